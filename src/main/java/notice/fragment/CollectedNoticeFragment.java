/*
 * Shows the user's collected notices as a paged list. initData creates the presenter and asks for
 * a page through loadData; the page comes back in onListResult, which passes it to onDataLoaded
 * only for the collected-notices request id. onResume starts again from page 1, so the list
 * reloads each time the screen comes back into view.
 */
package notice.fragment;

import android.view.View;

import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.base.BaseSubListFragment;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;

import adapter.ItemAdapter;
import listener.ItemClickListener;
import adapter.NoticeDetailsAdapter;
import presenter.SubscribePresenter;

import java.util.List;

public class CollectedNoticeFragment extends BaseSubListFragment<NoticeDetailsBean> {

    SubscribePresenter presenter;

    @Override
    public void initData() {
        super.initData();
        // The presenter must exist before loadData runs, since loadData calls it.
        presenter = new SubscribePresenter(getActivity(), this);
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("我的收藏");
        setEmptyText("还没有收藏");
    }

    @Override
    protected ItemAdapter<NoticeDetailsBean> createAdapter() {
        ItemAdapter<NoticeDetailsBean> adapter = new NoticeDetailsAdapter(getContext(), dataList);
        adapter.setOnItemClickListener(new ItemClickListener() {
            // Tapping a row opens that notice's details by its report id; the cast needs the host
            // activity to be a ModelSupportActivity.
            @Override
            protected void onItemClick(View v, int position) {
                ((ModelSupportActivity) getActivity()).showSubDetails(dataList.get(position).getReportId());
            }
        });
        return adapter;
    }

    @Override
    protected void loadData() {
        presenter.loadCollectedNotices(pageIndex, pageSize);
    }

    @Override
    public void onListResult(int requestId, List<NoticeDetailsBean> data) {
        super.onListResult(requestId, data);
        // 3005：收藏列表请求
        if (requestId == SubscribePresenter.LOAD_COLLECTED_NOTICES) {
            onDataLoaded(data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes this reload fetch the first page rather than the next one.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onRequestError(int requestId, String error) {
        super.onRequestError(requestId, error);
        // Runs for any failed request id, going back to the loaded page and ending load-more as
        // unsuccessful.
        backToLoadedPage();
        refreshLayout.finishLoadMore(false);
    }
}
