/*
 * Base fragment for the app's pages: it inflates the subclass layout, binds views with ButterKnife
 * and, when the layout has a title bar, sizes it to the status bar and wires its back button and
 * second action. One loading dialog is created lazily and reused across show and hide calls. The
 * LogoutView callbacks get empty defaults, so subclasses override only the ones they need.
 */
package com.galbeno.cdtec.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.TitleBar;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;

import dialog.LoadingDialog;

import fragment.BaseFragment;

import java.util.List;

import statusbar.StatusBarUtil;

import toast.ToastUtils;

import utils.AppBarActionHelper;

import view.LogoutView;

/**
 * 类描述：Fragment基类
 */
public abstract class BaseModelFragment extends BaseFragment implements LogoutView {
    /**
     * Optional binding: a layout without R.id.title_bar leaves this null, which is why initViews
     * checks it before use.
     */
    @Nullable
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    public Bundle arguments;
    protected LoadingDialog loadingDialog;

    /**
     * 事件处理
     */
    private TitleBar.TitleBarClickListener titleBarListener = new TitleBar.TitleBarClickListener() {
        @Override
        public void onLeftClick() {
            onTitleBarBack();
        }

        @Override
        public void onRightClick() {
        }
    };




    @Override
    protected void initViews() {
        // The layout is inflated without a parent, and ButterKnife binds against rootView, so
        // binding must follow the inflate.
        rootView = layoutInflater.inflate(getLayoutId(), null);
        arguments = getArguments();
        ButterKnife.bind(this, rootView);
        if (mTitleBar != null) {
            mTitleBar.setViewHeight(StatusBarUtil.getStatusBarHeight(context));
            mTitleBar.setTitleBarClick(titleBarListener);
            mTitleBar.setBackgroundResource(R.color.main);
            mTitleBar.setAppBarActionListener(new TitleBar.AppBarActionListener() {
                @Override
                public void onFirstAction() {
                }

                @Override
                public void onSecondAction() {
                    // The second action passes this page's pageUrl to the shared
                    // AppBarActionHelper singleton.
                    AppBarActionHelper.getInstance().handle(pageUrl);
                }
            });
        }
    }


    /**
     * The host activity must be a ModelSupportActivity; any other host makes this cast throw
     * ClassCastException.
     */
    public void onTitleBarBack() {
        ((ModelSupportActivity) getActivity()).goBack();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // This runs on every resume, so the status bar style is applied again whenever the page
        // comes back.
        StatusBarUtil.setStatusBar(getActivity(), true, true, true);
    }

    @Override
    protected void onFragmentPause() {
    }


    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        // Only the focused view's window token can close the keyboard; with no focused view,
        // nothing happens.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 默认加载对话框
     */
    protected void showDefaultLoadingDialog() {
        showLoadingDialog("", true);
    }


    /**
     * 带提醒信息的加载对话框
     */
    protected void showLoadingDialog(String message, boolean isCancel) {
        // The dialog is created once and kept, so repeated calls show the same dialog instead of
        // stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        // A null or empty message keeps the dialog's previous text, so showDefaultLoadingDialog
        // after a custom message still shows that message.
        if (!TextUtils.isEmpty(message)) {
            loadingDialog.setMessage(message);
        }
        loadingDialog.setCancelableAll(isCancel);
        loadingDialog.show();
    }

    @Override
    public void onSuccess(int pageIndex, Object data) {

    }

    @Override
    public void onFailure(int pageIndex, String msg) {

    }

    @Override
    public void hideLoading() {
        // Returns early when no dialog has been created yet.
        if (loadingDialog==null) return;
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onListSuccess(int code, List data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
