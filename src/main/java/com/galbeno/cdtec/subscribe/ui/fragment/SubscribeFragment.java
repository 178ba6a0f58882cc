/*
 * Shows the signed-in user's subscription list and lets them add, edit, open or delete entries.
 * Data comes from a SubscribeListPresenter, whose callbacks (loaded, finished, failed, deleted)
 * update the list, the pull-to-refresh indicator and the add button. A tap on an item records its
 * position and then branches on the tapped view's id: delete asks for confirmation before calling
 * the presenter, while edit and any other view open another fragment in the host
 * ModelSupportActivity. The list is reloaded when the presenter is created, on every resume and
 * after an edit is saved. On the first visit for each user id, a guide overlay highlights the add
 * button.
 */
package com.galbeno.cdtec.subscribe.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.binioter.guideview.GuideBuilder;
import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.base.BaseSubListFragment;
import com.galbeno.cdtec.subscribe.bean.SubscribeBean;
import com.galbeno.cdtec.subscribe.ui.AddSubscribeFragment;
import com.galbeno.cdtec.subscribe.ui.SubListFragment;
import com.galbeno.cdtec.view.dialog.gx.GXAlertDialog;

import util.PrefFlagUtil;
import util.SpUtils;

import guide.AddGuideStep;

import adapter.ItemAdapter;

import java.io.Serializable;
import java.util.List;

import com.google.gson.Gson;

import adapter.SubscribeAdapter;

import contract.SubscribeView;

import presenter.SubscribeListPresenter;

import guide.SubListGuideStep;

import listener.ItemClickListener;

public class SubscribeFragment extends BaseSubListFragment<SubscribeBean> implements SubscribeView {

    private SubscribeListPresenter presenter;
    /**
     * Read from preferences in onInitView. Only the exact value "01" picks showSubscribeGuide; any
     * other value, including null, picks showAddGuide.
     */
    private String subscribeStatus;
    /**
     * Set only by a delete tap, and sent to the presenter once the dialog is confirmed.
     */
    private String selectedId;
    /**
     * Written on every item tap. onItemDeleted removes the row at this index, so it must still
     * point at the row whose id was sent for deletion.
     */
    private int selectedPosition;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // The presenter has to exist before loadData runs, because loadData calls it without a
        // null check.
        presenter = new SubscribeListPresenter(activity, this);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the list shows changes made on screens opened from here.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        subscribeStatus = SpUtils.getString(context, "sp_user_subscribeStatus");
        // Only pull-to-refresh is left, because loadData takes no page argument and
        // loadSubscriptions fills the whole list at once.
        refreshLayout.setEnableLoadMore(false);
        // Posted so the check runs after tvAdd has been attached and laid out, since the guide
        // highlights tvAdd's bounds on screen.
        tvAdd.post(new Runnable() {
            @Override
            public void run() {
                // The flag key is the stored user id followed by "subscribe", so the guide is
                // tracked separately for each user who signs in on the device.
                if (!PrefFlagUtil.isFirstTime(getActivity(), SpUtils.getString(context, "sp_user_id") + "subscribe"))
                    return;
                if ("01".equals(subscribeStatus)) {
                    showSubscribeGuide();
                } else {
                    showAddGuide();
                }
            }
        });

    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        // The editor gets an empty SubscribeBean as JSON under "bundle_object", the same key the
        // edit branch fills with an existing bean. setListFragment gives the editor a reference
        // back to this list.
        AddSubscribeFragment fragment = new AddSubscribeFragment();
        fragment.setListFragment(this);
        Bundle bundle = new Bundle();
        SubscribeBean model = new SubscribeBean();
        bundle.putString("bundle_object", new Gson().toJson(model));
        fragment.setArguments(bundle);
        ((ModelSupportActivity) getActivity()).addFragment(fragment);
    }

    @Override
    protected void loadData() {
        presenter.loadSubscriptions();
    }

    @Override
    public void onRequestFinished(int requestCode, Object response) {
        // Runs for any request code and ends the refresh spinner whether a load or a delete
        // finished.
        refreshLayout.finishRefresh();
    }

    /**
     * 编辑页保存成功后调用，重新加载订阅列表
     */
    @Override
    public void onResult(int requestCode, Object response) {
        loadData();
    }

    @Override
    public void onDataLoaded(int requestCode, List list) {
        super.onDataLoaded(requestCode, list);
        // Other request codes pass only through the base class handling. A successful list load
        // fills the rows and shows the add button.
        if (requestCode == SubscribeListPresenter.LOAD_SUBSCRIPTIONS) {
            // Calls the base class's one-argument overload, which takes the list without a request
            // code.
            onDataLoaded(list);
            showAddButton();
        }
    }

    @Override
    protected ItemAdapter createAdapter() {
        ItemAdapter<SubscribeBean> adapter = new SubscribeAdapter(getContext(), dataList);
        // Every item tap, whichever child view was hit, goes to itemClickListener.
        adapter.setOnItemClickListener(itemClickListener);
        return adapter;
    }


    @Override
    public void onRequestFailed(int requestCode, String error) {
        super.onRequestFailed(requestCode, error);
        // A failed delete only shows a toast and leaves the list and refresh state unchanged. Any
        // other failure ends the refresh as unsuccessful and still shows the add button, so adding
        // stays possible with no list.
        if (requestCode == SubscribeListPresenter.DELETE_SUBSCRIPTION)
            showToast("删除失败");
        else {
            refreshLayout.finishRefresh(false);
            showAddButton();
        }
    }

    @Override
    public void onItemDeleted(int requestCode, Object response) {
        super.onItemDeleted(requestCode, response);
        if (requestCode == SubscribeListPresenter.DELETE_SUBSCRIPTION) {
            // Guards against an empty list, where removing selectedPosition would throw.
            if (dataList.size() < 1) {
                return;
            }
            adapter.notifyItemRemoved(selectedPosition);
            dataList.remove(selectedPosition);
            // Rebinds the rows from the removed index onward so each row's position matches its
            // new index. For example, removing index 1 from 4 rows leaves 3, and this rebinds
            // positions 1 to 3.
            adapter.notifyItemRangeChanged(selectedPosition, dataList.size());
            updateEmptyView();
        }
    }

    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        protected void onItemClick(View view, int position) {
            // Stored for every branch, though only the delete path reads it later, in
            // onItemDeleted.
            selectedPosition = position;
            final SubscribeBean bean = dataList.get(position);
            Bundle bundle = new Bundle();
            Fragment fragment;
            switch (view.getId()) {
                // Nothing is sent yet. The request goes out only when the dialog's positive button
                // is pressed.
                case R.id.del:
                    selectedId = bean.getId();
                    showDeleteDialog();
                    break;
                case R.id.edit:
                    fragment = new AddSubscribeFragment();
                    ((AddSubscribeFragment) fragment).setListFragment(SubscribeFragment.this);
                    // The flag is cleared on the list's own bean object before it is written to
                    // JSON, so the change also stays in dataList.
                    bean.setNow(false);
                    bundle.putString("bundle_object", new Gson().toJson(bean));
                    fragment.setArguments(bundle);
                    ((ModelSupportActivity) getActivity()).addFragment(fragment);
                    break;
                default:
                    // Covers every view id other than del and edit. The cast to Serializable needs
                    // dataList's runtime class to implement it, or a ClassCastException is thrown.
                    fragment = new SubListFragment();
                    bundle.putInt("bundle_position", position);
                    bundle.putSerializable("bundle_object", (Serializable) dataList);
                    fragment.setArguments(bundle);
                    ((ModelSupportActivity) getActivity()).addFragment(fragment);
            }
        }
    };

    private void showDeleteDialog() {
        new GXAlertDialog.Builder(context).setTitle("是否删除此条订阅信息").setPositiveButton("确定"
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading dialog stays up until the presenter reports back through
                        // onItemDeleted or onRequestFailed.
                        showLoadingDialog("", true);
                        presenter.deleteSubscription(selectedId);
                    }
                }).setNegativeButton("取消", null).show();

    }

    /**
     * Matches showSubscribeGuide in every setting except the step component: this one adds
     * SubListGuideStep. Both show and dismiss callbacks are empty, so nothing follows when the
     * overlay closes.
     */
    public void showAddGuide() {
        new GuideBuilder()
                .setTargetView(tvAdd)
                .setAlpha(150)
                .setHighTargetCorner(80)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                })
                .addComponent(new SubListGuideStep())
                .createGuide()
                .show(getActivity());
    }

    /**
     * The same overlay on tvAdd, but with AddGuideStep as its component.
     */
    public void showSubscribeGuide() {
        new GuideBuilder()
                .setTargetView(tvAdd)
                .setAlpha(150)
                .setHighTargetCorner(80)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                })
                .addComponent(new AddGuideStep())
                .createGuide()
                .show(getActivity());
    }

    private void showAddButton() {
        // Called after a successful list load and after a failed one.
        tvAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
