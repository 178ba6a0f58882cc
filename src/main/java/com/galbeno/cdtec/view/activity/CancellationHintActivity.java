/*
 * Cancellation notice screen with a fixed layout. Its only action, the btn_login button, opens
 * PhoneVerificationActivity without finishing this screen, so Back returns here.
 */
package com.galbeno.cdtec.view.activity;

import android.view.View;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.activity.BaseActivity;

import web.PublicWebView;
import web.WebPresenter;

public class CancellationHintActivity extends BaseActivity implements PublicWebView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_hint;
    }

    @Override
    protected void initPresenter() {
        presenter = new WebPresenter(activity,this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The listener is set directly. If the layout lacks btn_login, findViewById returns null
        // and this line throws.
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PhoneVerificationActivity.class);
            }
        });
    }
}
