/*
 * Fills PhoneVerificationActivity's four view fields from the given source view. Clicks on the
 * code and submit views are routed to onViewClicked through debouncing listeners. The binding
 * keeps the target and both clickable views, so unbind can null the fields and detach the
 * listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.galbeno.cdtec.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;

public class PhoneVerificationActivity_ViewBinding implements Unbinder {
    private PhoneVerificationActivity target;

    private View submitView;
    private View codeView;

    /**
     * Each lookup throws if its id is missing from source or the view has the wrong class. The
     * quoted text names the field in that error.
     */
    public PhoneVerificationActivity_ViewBinding(final PhoneVerificationActivity target, View source) {
        this.target = target;
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);

        // Found as a plain View so one instance serves both the field cast and the click listener.
        View tvSubmit = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(tvSubmit, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = tvSubmit;
        // The debouncing listener filters rapid repeat taps before calling doClick. It only
        // forwards the view, and onViewClicked tells the two views apart by id.
        tvSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvCode = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
        target.mTvCode = Utils.castView(tvCode, R.id.tv_code, "field 'mTvCode'", TextView.class);
        codeView = tvCode;
        tvCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneVerificationActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail at the null check above.
        this.target = null;

        target.mTvPhone = null;
        target.mEdCode = null;
        target.mTvSubmit = null;
        target.mTvCode = null;

        // Detaching the listeners drops their captured reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        codeView.setOnClickListener(null);
        codeView = null;
    }
}
