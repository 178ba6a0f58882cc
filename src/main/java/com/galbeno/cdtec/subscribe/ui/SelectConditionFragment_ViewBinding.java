package com.galbeno.cdtec.subscribe.ui;

import a0.d_2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;

/**
 * Assigns the two views found by id in the source view to the fragment's fields, after the base
 * binding has run.
 */
public class SelectConditionFragment_ViewBinding extends BaseModelFragment_ViewBinding {
    private SelectConditionFragment target;

    public SelectConditionFragment_ViewBinding(SelectConditionFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerCondition = d_2.f(source, R.id.recycler_condition, "field 'recyclerCondition'", RecyclerView.class);
        target.tvAdd = d_2.f(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    }
}
