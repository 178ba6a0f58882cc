/*
 * Pages through the notices of one bulletin type by calling ConditionPresenter.searchNotice with
 * an empty search text and the platform code held in NoticeFragment.selectedPlatformCode. Paging
 * state and the list itself (pageIndex, pageSize, dataList, onDataLoaded) come from
 * BaseSubListFragment. This class supplies the request, filters results by request code and opens
 * details on click.
 */
package noticelist;

import android.view.View;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.base.BaseSubListFragment;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;
import com.galbeno.cdtec.subscribe.ui.fragment.NoticeFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.ItemAdapter;
import adapter.NoticeDetailsAdapter;

import event.PlatformSelectedEvent;

import listener.ItemClickListener;

import presenter.ConditionPresenter;

/**
 * 全部公告下一种公告类型（参数"bundle_id"）的公告列表：按NoticeFragment里选中的平台分页加载，
 * 平台切换（PlatformSelectedEvent）时从第一页重新加载。
 */
public class NoticeListFragment extends BaseSubListFragment<NoticeDetailsBean> {
    private ConditionPresenter presenter;
    private String bulletinType;//公告类型

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read in initView, which BaseFragment runs before initPresenter and initData, so the
        // first loadData already has the type; the fragment needs arguments to be set.
        bulletinType = bundle.getString("bundle_id");
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new ConditionPresenter(activity, this);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
        // The check avoids a second registration, which EventBus rejects, and it pairs with the
        // unregister in onDestroyView. Because the subscriber is sticky, registering delivers the
        // last posted PlatformSelectedEvent at once, which reloads from page 1.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void loadData() {
        // The platform code is read at call time, so a reload picks up a changed selection.
        presenter.searchNotice(pageIndex, pageSize, "", NoticeFragment.selectedPlatformCode, bulletinType);
    }

    @Override
    public void onListSuccess(int requestCode, List data) {
        super.onListSuccess(requestCode, data);
        // Other request codes from the shared presenter are ignored.
        if (requestCode == ConditionPresenter.SEARCH_NOTICE) {
            onDataLoaded(data);
        }
    }

    @Override
    protected ItemAdapter<NoticeDetailsBean> createAdapter() {
        NoticeDetailsAdapter adapter = new NoticeDetailsAdapter(getContext(), dataList);
        // The host activity must be a ModelSupportActivity; a click opens the details for the id
        // at that position in dataList.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(View view, int position) {
                ((ModelSupportActivity) getActivity()).showSubDetails(dataList.get(position).getId());
            }
        });
        return adapter;
    }

    /**
     * 平台切换：按新的平台从第一页加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPlatformSelected(PlatformSelectedEvent event) {
        // Resetting to 1 before loadData makes the request start over instead of continuing from
        // the current page.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
