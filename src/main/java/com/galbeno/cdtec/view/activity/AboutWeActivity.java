/*
 * About screen that shows the installed version name, read at runtime, after a "Version:" prefix;
 * tvVersion is assigned by AboutWeActivity_ViewBinding.
 */
package com.galbeno.cdtec.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.activity.BaseActivity;

import web.PublicWebView;
import web.WebPresenter;

import utils.AppUtils;

/**
 * @Describe 关于我们界面
 */
public class AboutWeActivity extends BaseActivity implements PublicWebView {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initPresenter() {
        presenter = new WebPresenter(activity,this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Unlike the settings screen's fixed string, this label comes from
        // AppUtils.getVersionName.
        tvVersion.setText("Version:" + AppUtils.getVersionName(this));
    }
}
