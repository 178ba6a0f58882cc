/*
 * A right-side dialog that fills the screen height and lets the user pick areas from a list of
 * stairs, each holding cities, shown in a RecyclerView through ConditionAdapter. Clicks arrive in
 * onCityClick, which changes only each city's in-dialog flag (selectedPreviewDialog) and then
 * refreshes the adapter. show resets those flags from each city's selectedPreview. The reset
 * button puts selectType back on the first city, and the confirm button copies the in-dialog flags
 * into selectType before dismissing. The list is held by reference, so the caller sees every flag
 * change on the same objects.
 */
package com.galbeno.cdtec.subscribe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.bean.ConditionSecondBean;
import com.galbeno.cdtec.app.bean.ConditionStairBean;

import java.util.ArrayList;
import java.util.List;

import adapter.ConditionAdapter;

public class MoreAreaDialog extends Dialog {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ConditionAdapter adapter;
    private List<ConditionStairBean> stairBeans = new ArrayList<>();

    /**
     * stairBeans must hold at least one stair whose city list is not empty, because initRecycler
     * marks the first city of the first stair; an empty list fails with an index error. The
     * ButterKnife binding has to run before initRecycler, since only the binding sets recycler.
     */
    public MoreAreaDialog(Context context, List<ConditionStairBean> stairBeans) {
        super(context, R.style.RightSheetDialog);
        this.stairBeans = stairBeans;
        Window window = this.getWindow();
        window.setGravity(Gravity.RIGHT);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_more_area, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Sets the window height to the display height in pixels, so the sheet spans the screen
        // vertically.
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        Point size = new Point();
        d.getSize(size);
        p.height = size.y;
        window.setAttributes(p);
        initRecycler();
    }

    private void initRecycler() {
        // The first city of the first stair is the root entry that onCityClick treats as the
        // choice for all areas; it starts out marked in selectedPreview.
        stairBeans.get(0).getCities().get(0).setSelectedPreview(true);
        adapter = new ConditionAdapter(getContext(), stairBeans, 3, this::onCityClick);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }

    /**
     * 城市点击
     */
    private void onCityClick(ConditionSecondBean bean, int stair) {
        // rootBean is the first city of the first stair; the code keeps a selected root and any
        // other selection mutually exclusive.
        ConditionSecondBean rootBean = stairBeans.get(0).getCities().get(0);
        if (bean.equals(rootBean)) {//点击的是全部
            // When the root is clicked, it toggles the root and clears the in-dialog flag of every
            // other city in every stair.
            for (ConditionStairBean stairBean : stairBeans) {
                List<ConditionSecondBean> secondBeans = stairBean.getCities();
                for (ConditionSecondBean secondBean : secondBeans) {
                    if (bean.equals(secondBean)) {
                        bean.setSelectedPreviewDialog(!bean.isSelectedPreviewDialog());
                    } else {
                        secondBean.setSelectedPreviewDialog(false);
                    }
                }
            }
        } else {
            // Any other click clears the root first and then works only inside the stair at index
            // stair.
            rootBean.setSelectedPreviewDialog(false);
            List<ConditionSecondBean> secondBeans = stairBeans.get(stair).getCities();
            int number = secondBeans.indexOf(bean);
            //如果一级地区被点击
            if (number == 0) {
                // The stair's first entry, the first-level area, toggles and clears all of its
                // siblings.
                for (ConditionSecondBean secondBean : secondBeans) {
                    if (bean.equals(secondBean)) {
                        bean.setSelectedPreviewDialog(!bean.isSelectedPreviewDialog());
                    } else {
                        secondBean.setSelectedPreviewDialog(false);
                    }
                }
            } else {
                // When a child is clicked, the stair's first entry is cleared and the child
                // toggled. Because entry 0 was just cleared, count covers only the children.
                secondBeans.get(0).setSelectedPreviewDialog(false);
                bean.setSelectedPreviewDialog(!bean.isSelectedPreviewDialog());
                int count = 0;
                for (ConditionSecondBean secondBean : secondBeans) {
                    if (secondBean.isSelectedPreviewDialog()) {
                        count++;
                    }
                }
                // When every child is selected, the selection collapses to the first entry.
                // Example: a stair of 4 entries (the first entry plus 3 children) with 2 children
                // selected; selecting the third gives count 3 == 4 - 1, so entry 0 becomes
                // selected and the 3 children are cleared.
                if (count == secondBeans.size() - 1) {
                    for (int i = 0; i < secondBeans.size(); i++) {
                        if (i == 0) {
                            secondBeans.get(i).setSelectedPreviewDialog(true);
                        } else {
                            secondBeans.get(i).setSelectedPreviewDialog(false);
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        // Restores the in-dialog flags on each show, so changes left unconfirmed the last time are
        // dropped when the dialog reopens.
        super.show();
        restorePreviewSelection();
        adapter.notifyDataSetChanged();
    }

    /**
     * 确定后调用，由使用方展示已选地区
     */
    public void applyPendingSelection() {
    }

    /**
     * 将dialog选中的城市状态重置为已选状态
     */
    private void restorePreviewSelection() {
        for (ConditionStairBean stairBean : stairBeans) {
            List<ConditionSecondBean> secondBeans = stairBean.getCities();
            for (ConditionSecondBean secondBean : secondBeans) {
                secondBean.setSelectedPreviewDialog(secondBean.isSelectedPreview());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 将所有街道的选中状态置为false,仅选中第一项
     */
    public void selectDefaultType() {
        // Works on selectType directly rather than on the in-dialog flags, so the change does not
        // wait for confirm.
        for (ConditionStairBean stairBean : stairBeans) {
            List<ConditionSecondBean> secondBeans = stairBean.getCities();
            for (ConditionSecondBean secondBean : secondBeans) {
                secondBean.setSelectType(false);
            }
        }
        stairBeans.get(0).getCities().get(0).setSelectType(true);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_reset, R.id.tv_drawer_affirm})
    public void onClick(View view) {
        switch (view.getId()) {
            //重置
            case R.id.tv_reset:
                selectDefaultType();
                break;
            //确定
            case R.id.tv_drawer_affirm:
                // Commits first so that applyPendingSelection sees the new selectType values, then
                // dismisses.
                commitPreviewSelection();
                applyPendingSelection();
                dismiss();
                break;
        }
    }

    /**
     * 将dialog选中街道变为已选街道
     */
    private void commitPreviewSelection() {
        for (ConditionStairBean stairBean : stairBeans) {//将dialog选择的值变成已选的值
            List<ConditionSecondBean> secondBeans = stairBean.getCities();
            for (ConditionSecondBean secondBean : secondBeans) {
                secondBean.setSelectType(secondBean.isSelectedPreviewDialog());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
