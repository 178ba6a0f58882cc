/*
 * Base for paged, pull-to-refresh list screens. A subclass supplies the adapter and loadData, and
 * loadData reads pageIndex to pick the page. Pull-to-refresh resets pageIndex to 1, and load-more
 * increments it. The subclass then reports back through onDataLoaded or onError, which close the
 * refresh indicators and switch between the list and the empty text.
 */
package com.galbeno.cdtec.subscribe.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import adapter.ItemAdapter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅列表基类
 */
public abstract class BaseSubListFragment<T> extends BaseModelFragment {
    @BindView(R.id.tv_null)
    public TextView tvNull;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Optional: the binding uses findOptionalViewAsType, so this is null in layouts without a
     * progress_bar.
     */
    @Nullable
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public ItemAdapter<T> adapter; //数据适配器
    /**
     * Not read here; subclasses pass it with their requests.
     */
    public int pageSize = 10; //分页参数
    /**
     * 1 means the first page; onDataLoaded treats 1 as a refresh that replaces dataList.
     */
    protected int pageIndex = 1; //分页参数
    public List<T> dataList = new ArrayList<>(); //数据列表

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_sub_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered before setupRecycler; both gestures end up in loadData.
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        setupRecycler();
    }

    /**
     * 更新空View显示
     */
    public void updateEmptyView() {
        if (dataList.size() > 0) {
            recycler.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);
        } else {
            recycler.setVisibility(View.GONE);
            tvNull.setVisibility(View.VISIBLE);
        }
    }

    //刷新监听
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            pageIndex++;
            loadData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pageIndex = 1;
            loadData();
        }
    };


    /**
     * 配置RecyclerView
     */
    private void setupRecycler() {
        adapter = createAdapter();
        //使用线形布局管理器
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }

    protected abstract void loadData();

    protected abstract ItemAdapter<T> createAdapter();

    public void setEmptyText(String msg) {
        tvNull.setText(msg);
    }

    /**
     * On page 1 the old rows are dropped, and load-more is re-enabled in case an earlier empty
     * page turned it off. The refresh header closes after 500 ms.
     */
    public void onDataLoaded(List data) {
        if (pageIndex == 1) {
            dataList.clear();
            refreshLayout.finishRefresh(500);
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        // An empty page calls finishLoadMoreWithNoMoreData(). On page 1 the list then stays
        // cleared and the empty text is shown.
        if (data.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Later pages are appended, so dataList holds every page loaded since the last refresh.
        dataList.addAll(data);
        updateEmptyView();
        adapter.notifyDataSetChanged();
    }

    /**
     * After a failed load: a load-more goes back to the page it was on, so the next one asks for it
     * again. Page 1 stays 1.
     */
    protected void backToLoadedPage() {
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * 列表请求结果，code为请求码
     */
    public void onListResult(int code, List<T> data) {
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        // The page goes back first so the retry asks for the same page. For example, a failure on
        // page 3 sets pageIndex to 2, and the next load-more asks for 3 again. Both finish calls
        // run because either gesture may have been active.
        backToLoadedPage();
        refreshLayout.finishLoadMore(false);//传入false表示加载失败
        refreshLayout.finishRefresh(false);//传入false表示刷新失败
        updateEmptyView();
        hideLoading();
    }
}
