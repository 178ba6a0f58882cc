/*
 * Binds ConditionSecondBean items to item_select_condition rows, showing the province name and
 * marking the chosen row through the view's selected state.
 */
package com.galbeno.cdtec.subscribe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.bean.ConditionSecondBean;

/**
 * 省份条件筛选
 */
public class SelectConditionAdapter extends BaseQuickAdapter<ConditionSecondBean, BaseViewHolder> {

    public SelectConditionAdapter() {
        super(R.layout.item_select_condition);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConditionSecondBean bean) {
        baseViewHolder.setText(R.id.tv_item, bean.getProvinceName());
        // Set on every bind because rows are recycled; otherwise a reused row would keep the
        // previous item's selection.
        baseViewHolder.itemView.setSelected(bean.isSelect());
    }
}
