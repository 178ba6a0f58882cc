/*
 * Shows the user's reading history as a paged list and lets them clear it. The title text gets a
 * clear icon and acts as a button that opens a confirmation dialog; confirming calls
 * presenter.clearReadHistory. A successful clear, reported in onRequestSuccess, empties the local
 * list and shows the empty view. Pages load through loadData, and onListResult uses only the
 * reading-history request id.
 */
package notice.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.base.BaseSubListFragment;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;
import com.galbeno.cdtec.view.dialog.gx.GXAlertDialog;

import adapter.ItemAdapter;
import listener.ItemClickListener;
import adapter.NoticeDetailsAdapter;
import presenter.SubscribePresenter;

import java.util.List;

public class ReadHistoryFragment extends BaseSubListFragment<NoticeDetailsBean> {

    SubscribePresenter presenter;

    @Override
    public void initData() {
        super.initData();
        // Created before loadData, which relies on it.
        presenter = new SubscribePresenter(getActivity(), this);
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("阅读历史");
        // Puts a clear icon after the title text with a 10-pixel gap and makes the whole title
        // clickable.
        TextView textView = mTitleBar.getTitleView();
        textView.setCompoundDrawablePadding(10);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_clear_black, 0);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });
        setEmptyText("还没有阅读历史");
    }

    public void clearHistory(){
        // Nothing is sent until the user confirms; confirming shows a loading dialog and asks the
        // presenter to clear the history, while the cancel button has no listener.
        new GXAlertDialog.Builder(context)
                .setTitle("是否清空阅读历史？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog("", true);
                        presenter.clearReadHistory();
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    @Override
    protected ItemAdapter<NoticeDetailsBean> createAdapter() {
        ItemAdapter<NoticeDetailsBean> adapter = new NoticeDetailsAdapter(getContext(), dataList);
        // Opens the tapped notice's details by report id; the cast needs the host activity to be a
        // ModelSupportActivity.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(View v, int position) {
                ((ModelSupportActivity) getActivity()).showSubDetails(dataList.get(position).getReportId());
            }
        });
        return adapter;
    }

    @Override
    protected void loadData() {
        presenter.loadReadHistory(pageIndex, pageSize);
    }

    @Override
    public void onListResult(int requestId, List<NoticeDetailsBean> data) {
        super.onListResult(requestId, data);
        // 3006：阅读历史列表请求
        if (requestId == SubscribePresenter.LOAD_READ_HISTORY) {
            onDataLoaded(data);
        }
    }

    @Override
    public void onRequestSuccess(int requestId, Object data) {
        super.onRequestSuccess(requestId, data);
        // 3007：清空阅读历史请求
        if (requestId == SubscribePresenter.CLEAR_READ_HISTORY) {
            // The local list is emptied only after the clear request succeeds; the adapter is then
            // notified so the empty text can show.
            dataList.clear();
            adapter.notifyDataSetChanged();
            updateEmptyView();
        }
    }

    @Override
    public void onRequestError(int requestId, String error) {
        super.onRequestError(requestId, error);
        // A failed page load goes back to the loaded page and ends the refresh as failed; any
        // other failed request is taken as the clear request and shows a delete-failed toast.
        if (requestId == SubscribePresenter.LOAD_READ_HISTORY) {
            backToLoadedPage();
            refreshLayout.finishRefresh(false);
        }else {
            showToast("删除失败");
        }
    }
}
