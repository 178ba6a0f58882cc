/*
 * Base activity for screens that have a TitleBar and an MVP presenter. getIntentData requires
 * initPresenter to set the presenter. initWidget sets the content view, measures the status bar,
 * builds the loading dialog and wires the title bar. The lifecycle callbacks are forwarded to the
 * presenter while it is non-null. The title bar's left click goes back and its second action opens
 * WebHelper.
 */
package com.galbeno.cdtec.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.TitleBar;
import com.galbeno.cdtec.base.init.InitActivity;

import dialog.LoadingDialog;

import mvp.BasePresenter;
import mvp.LogoutView;

import statusbar.StatusBarUtil;

import toast.ToastUtils;

import helper.WebHelper;

import java.util.List;

/**
 * BaseActivity
 *
 * 基本activity类，各个activity应继承此类
 */
public abstract class BaseActivity<P extends BasePresenter> extends InitActivity
        implements LogoutView, TitleBar.TitleBarClickListener, TitleBar.AppBarActionListener {
    /**
     * MVP的P
     */
    protected P presenter;
    /**
     * 加载对话框显示类
     */
    protected LoadingDialog loadingDialog;
    /**
     * 状态栏高度值
     */
    protected int statusBarHeight;
    /**
     * 标题栏
     */
    public TitleBar titleBar;

    /**
     * 检查P
     */
    private void checkPresenter() {
        if (presenter == null) {
            throw new IllegalStateException("please init mPresenter in initPresenter() method ");
        }
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        // initPresenter must assign presenter before the check, otherwise IllegalStateException
        // is thrown.
        initPresenter();
        // Fails fast with IllegalStateException if initPresenter left presenter null.
        checkPresenter();
        super.getIntentData(bundle);
    }

    /**
     * 初始化MVP的P
     */
    protected abstract void initPresenter();

    @Override
    protected void initWidget() {
        setContentView(getLayoutId());
        //初始化时获取 status bar 高度
        statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        loadingDialog = new LoadingDialog(context);
        initTitleBar();
        // Binding comes after setContentView so that the views it looks up already exist.
        ButterKnife.bind(this);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
    }

    /**
     * 跳转页面,同传参数
     *
     * @param clz 所跳转的目的Activity类
     * @param finished true 销毁当前Activity，false不销毁当前Activity
     * @param bundle 参数
     */
    public void openActivityWithExtras(Class<?> clz, boolean finished, Bundle bundle) {
        Intent in = new Intent(this, clz);
        if (bundle != null) {
            in.putExtras(bundle);
        }
        startActivity(in);
        // finish runs after startActivity, so the new screen is launched before this one closes.
        if (finished) {
            finish();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS asks the system not to hide a keyboard that was shown explicitly.
            // Nothing happens when no view has focus.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化标题栏，注意，一定要使用这个id: {@link R.id#title_bar}否则会出错
     */
    protected void initTitleBar() {
        // Layouts used with this class must contain a TitleBar with id title_bar. Without one, the
        // status bar is still styled and then IllegalArgumentException is thrown.
        titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setTitleBarClick(this);
            titleBar.setViewHeight(statusBarHeight);
            titleBar.setAppBarActionListener(this);
            StatusBarUtil.setStatusBar(this, true, true, true);
        } else {
            StatusBarUtil.setStatusBar(this, true, true, true);
            throw new IllegalArgumentException("the layout does not contain TitleBar or The TitleBar Id");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.onCreate();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (presenter != null) {
            presenter.onDestroy();
        }
        // Clearing the field stops the onPause and onResume guards from calling a destroyed
        // presenter.
        presenter = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    /**
     * 显示加载Dialog
     */
    public void showLoadingDialog(String msg, boolean isOutsideTouchable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }

        // A null or empty message falls back to R.string.loading.
        if (!TextUtils.isEmpty(msg)) {
            loadingDialog.setMessage(msg);
        } else {
            loadingDialog.setMessageRes(R.string.loading);
        }
        // The flag is inverted before it is passed, so true for isOutsideTouchable passes false to
        // setCancelableAll.
        loadingDialog.setCancelableAll(!isOutsideTouchable);
        loadingDialog.show();
    }

    @Override
    public void onResult(int status, Object msg) {

    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onListResult(int code, List list) {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected abstract int getLayoutId();

    @Override
    public void onLeftClick() {
        // The title bar's left button behaves like the system back action.
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onFirstAction() {

    }

    @Override
    public void onSecondAction() {
        // The second app-bar action opens WebHelper with this activity's context.
        WebHelper.getInstance().open(context);
    }

    /**
     * 打开Activity
     *
     * @param clz 所跳转的目的Activity类
     */
    public void openActivity(Class<?> clz) {
        // Starts the activity with no extras and keeps the current one open.
        openActivityWithExtras(clz, false, null);
    }

}
