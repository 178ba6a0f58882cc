/*
 * Safety settings screen whose only handled tap, on the cancellation entry, opens
 * CancellationHintActivity through openActivity. It reuses WebPresenter with the PublicWebView
 * contract, and nothing here calls the presenter.
 */
package com.galbeno.cdtec.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.activity.BaseActivity;

import web.PublicWebView;
import web.WebPresenter;

public class SafeSettingActivity extends BaseActivity<WebPresenter> implements PublicWebView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @OnClick({R.id.tv_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancellation:
                openActivity(CancellationHintActivity.class);
                break;
        }
    }

    @Override
    protected void initPresenter() {
        // The activity is passed both as the context and as the view.
        presenter = new WebPresenter(this, this);
    }
}
