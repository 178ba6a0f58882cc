/*
 * Connects SubscribeFragment's layout to its code. After the base binding, it finds the
 * R.id.tv_add view, stores it as the fragment's tvAdd TextView and sends its clicks to the
 * fragment's onClick. findRequiredView and castView throw if the id is missing or the view is not
 * a TextView.
 */
package com.galbeno.cdtec.subscribe.ui.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.base.BaseSubListFragment_ViewBinding;

public class SubscribeFragment_ViewBinding extends BaseSubListFragment_ViewBinding {
    private SubscribeFragment target;

    private View tvAddView;

    public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
        super(target, source);
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        // A DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not push the
        // add screen twice.
        this.tvAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }
}
