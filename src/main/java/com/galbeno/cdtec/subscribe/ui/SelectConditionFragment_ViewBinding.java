/*
 * Fills the fragment's recyclerCondition and tvAdd fields from the inflated layout after the base
 * binding runs. findRequiredViewAsType throws, naming the quoted field, if either view is missing
 * or of another type.
 */
package com.galbeno.cdtec.subscribe.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;

public class SelectConditionFragment_ViewBinding extends BaseModelFragment_ViewBinding {
    private SelectConditionFragment target;

    public SelectConditionFragment_ViewBinding(SelectConditionFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerCondition = Utils.findRequiredViewAsType(source, R.id.recycler_condition, "field 'recyclerCondition'", RecyclerView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    }
}
