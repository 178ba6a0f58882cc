/*
 * Base activity for screens without a title bar that still use an MVP presenter. Like
 * BaseActivity, it requires initPresenter to set the presenter during getIntentData and forwards
 * the lifecycle callbacks to it. It has no title-bar or status-bar setup.
 */
package com.galbeno.cdtec.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.galbeno.cdtec.base.init.InitActivity;

import dialog.LoadingDialog;

import mvp.BasePresenter;
import mvp.LogoutView;

import toast.ToastUtils;

import java.util.List;

/**
 * BaseNotTitleActivity
 *
 * 无标题栏的基类Activity
 */
public abstract class BaseNotTitleActivity<P extends BasePresenter> extends InitActivity implements LogoutView {
    /**
     * MVP的P
     */
    protected P presenter;
    /**
     * 加载对话框显示类
     */
    protected LoadingDialog loadingDialog;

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
        // IllegalStateException is thrown here if initPresenter did not assign presenter.
        checkPresenter();
        super.getIntentData(bundle);
    }

    protected abstract void initPresenter();

    @Override
    protected void initWidget() {
        setContentView(getLayoutId());
        // Binding must follow setContentView so that the bound views can be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void afterViews() {

    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Passes flag 0 where BaseActivity passes HIDE_NOT_ALWAYS; it only acts when some view
            // holds focus.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onResult(int status, Object t) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void onListResult(int code, List list) {

    }

    public void showLoadingDialog(String msg, boolean isOutsideTouchable) {
        if (loadingDialog == null) {
            // The dialog is created on first use, since initWidget here does not build one.
            loadingDialog = new LoadingDialog(context);
        }

        // A null or empty message leaves the dialog's current message as it was; unlike
        // BaseActivity there is no loading-text fallback.
        if (!TextUtils.isEmpty(msg)) {
            loadingDialog.setMessage(msg);
        }

        // The flag is inverted before it reaches setCancelableAll.
        loadingDialog.setCancelableAll(!isOutsideTouchable);

        loadingDialog.show();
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
        // After this the lifecycle guards skip the presenter.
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

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * 提示消息
     */
    public void showToast(int strId) {
        // Shows a toast from a string resource id rather than from text.
        ToastUtils.showTextRes(strId);
    }

    @Override
    protected abstract int getLayoutId();
}
