/*
 * Shows platform entries fetched by PlatformPresenter in a pull-to-refresh list. It loads them
 * once in initData and again on each pull. The presenter answers through showPlatformList, which
 * swaps the adapter data and ends the refresh. On failure it answers through onFailure, which
 * shows the message and ends the refresh as failed. Tapping a row opens that row's description
 * text as a URI with ACTION_VIEW.
 */
package com.galbeno.cdtec.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.bean.PlatformBean;
import com.galbeno.cdtec.app.widget.GXSmartRefreshLayout;
import com.galbeno.cdtec.base.activity.BaseActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import contract.PlatformListView;

import app.presenter.PlatformPresenter;

public class PlatformListActivity extends BaseActivity<PlatformPresenter> implements PlatformListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    PlatformAdapter adapter;
    @BindView(R.id.refresh_layout)
    GXSmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PlatformAdapter();
        recyclerView.setAdapter(adapter);
        // Load-more is switched off, so a pull-down refresh or the first load is the only thing
        // that fetches.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPlatforms();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        loadPlatforms();
    }

    @Override
    protected void initPresenter() {
        presenter = new PlatformPresenter(activity, this);
    }

    @Override
    public void showPlatformList(List<PlatformBean> platformBeans) {
        // setNewData replaces the whole list rather than appending, so repeated refreshes never
        // duplicate rows.
        adapter.setNewData(platformBeans);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        showMessage(msg);
        // finishRefresh(false) ends the refresh header in its failed state. Without a finish call
        // the header would keep spinning.
        refreshLayout.finishRefresh(false);
    }

    /**
     * Both the first load and every pull go through here.
     */
    private void loadPlatforms() {
        presenter.getPlatformList();
    }

    /**
     * Static, so the adapter keeps no reference to the activity; it starts activities through its
     * own getContext().
     */
    static class PlatformAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {
        public PlatformAdapter() {
            super(R.layout.item_platform_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlatformBean item) {
            // The description fills the second label and also serves as the link target below.
            helper.setText(R.id.config_value, item.getConfigValue())
                    .setText(R.id.config_description, item.getDescription());
            // Item views are reused across rows, so a fresh listener is set on every bind. Each
            // listener captures the item it was bound with.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //通过URI和uri生成一个默认行为的intent
                    Uri uri = Uri.parse(item.getDescription());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    //使用intent启动一个界面
                    getContext().startActivity(intent);
                }
            });
        }
    }


}
