/*
 * Types into the notice search box and follows the results through paging, a narrower query of two
 * space-separated words, marking the opened row as read, and the empty-input case. The search runs
 * on the text change alone, with no button tapped.
 */
package com.galbeno.cdtec.subscribe.ui;

import static com.galbeno.cdtec.subscribe.MainScreen.shown;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.StandIn;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.MainScreen;
import com.galbeno.cdtec.subscribe.ui.fragment.NoticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SeekNoticeFragmentTest {

    @Test
    public void typedWordsSearchPagedAndOpenedRowIsMarkedRead() {
        MainScreen.logIn("13900000061");
        ModelSupportActivity activity = MainScreen.open();
        MainScreen.tapTab(activity, 0);
        MainScreen.tap(shown(activity, NoticeFragment.class).getView().findViewById(R.id.tv_seek));
        SeekNoticeFragment seek = shown(activity, SeekNoticeFragment.class);
        EditText input = seek.getView().findViewById(R.id.et_input);

        input.setText("公告");
        StandIn.waitFor(() -> seek.dataList.size() == 10);
        MainScreen.loadMore(seek.refreshLayout);
        // The first page holds ten rows, and loading more adds an eleventh.
        StandIn.waitFor(() -> seek.dataList.size() == 11);

        input.setText("成都 工程");
        StandIn.waitFor(() -> seek.dataList.size() == 1);
        assertEquals("成都市污水处理厂扩建工程招标公告", seek.dataList.get(0).getTitle());

        MainScreen.tap(seek.recycler.findViewHolderForAdapterPosition(0).itemView);
        StandIn.waitFor(() -> "01".equals(seek.dataList.get(0).getIsRead()));
        // Opening the row marks it read as "01" and its count becomes "1".
        assertEquals("1", seek.dataList.get(0).getCountNum());

        activity.onBackPressed();
        input.setText("");
        StandIn.waitFor(() -> seek.dataList.isEmpty() && seek.tvNull.isShown());
        MainScreen.pullToRefresh(seek.refreshLayout);
        // A refresh with an empty box gives a prompt instead of running a search.
        StandIn.waitFor(() -> "请输入项目名称进行搜索".equals(ShadowToast.getTextOfLatestToast()));
    }
}
