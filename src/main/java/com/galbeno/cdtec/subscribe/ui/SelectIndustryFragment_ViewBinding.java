/*
 * Binds four views into the fragment's fields and sends clicks on tv_type and tv_add to the
 * fragment's single onClick. Butterknife's required lookups throw, naming the field or method, if
 * an id is missing from the layout. Both listeners are DebouncingOnClickListener, which ignores
 * further clicks until the main thread re-enables it, so a quick double tap on confirm calls
 * onClick only once.
 */
package com.galbeno.cdtec.subscribe.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;

public class SelectIndustryFragment_ViewBinding extends BaseModelFragment_ViewBinding {
    private SelectIndustryFragment target;
    private View tvTypeView;
    private View confirmView;

    public SelectIndustryFragment_ViewBinding(final SelectIndustryFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvSelectedConditions = Utils.findRequiredViewAsType(source, R.id.tv_selected_conditions, "field 'tvSelectedConditions'", TextView.class);
        target.recyclerSelected = Utils.findRequiredViewAsType(source, R.id.recycler_selected, "field 'recyclerSelected'", RecyclerView.class);
        View view;
        // One lookup serves both the tvType field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        tvTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerCondition = Utils.findRequiredViewAsType(source, R.id.recycler_condition, "field 'recyclerCondition'", RecyclerView.class);

        // tv_add gets only a listener; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        confirmView = view;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }
}
