/*
 * Hooks the tv_cancellation view of the source to SafeSettingActivity.onViewClicked through a
 * debouncing listener. It keeps that view so unbind can detach the listener. No fields are bound,
 * so unbind clears only the target and the listener. A second call throws IllegalStateException.
 */
package com.galbeno.cdtec.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;

public class SafeSettingActivity_ViewBinding implements Unbinder {
    private SafeSettingActivity target;

    private View cancellationView;

    public SafeSettingActivity_ViewBinding(final SafeSettingActivity target, View source) {
        this.target = target;

        // Throws if tv_cancellation is missing from source. The quoted text names the method in
        // that error.
        View tvCancellation = Utils.findRequiredView(source, R.id.tv_cancellation, "method 'onViewClicked'");
        cancellationView = tvCancellation;
        tvCancellation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SafeSettingActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listener drops its captured reference to the activity.
        cancellationView.setOnClickListener(null);
        cancellationView = null;
    }
}
