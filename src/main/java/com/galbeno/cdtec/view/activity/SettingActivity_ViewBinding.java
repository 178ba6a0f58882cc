/*
 * Hooks the logout view of the source to SettingActivity.onViewClicked through a debouncing
 * listener, keeping that view so unbind can remove the listener. The two switches are not bound
 * here. unbind clears the target and listener, and a second call throws IllegalStateException.
 */
package com.galbeno.cdtec.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View logoutView;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Throws if the logout id is absent from source. The quoted text names the method in that
        // error.
        View logoutButton = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
        logoutView = logoutButton;
        logoutButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Detaching the listener releases its captured reference to the activity.
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
