/*
 * Base for fragment-hosted dialogs whose content, size, position, dim, animation and cancel rules
 * come from abstract getters that subclasses answer. onCreateView picks the content: a layout ID
 * above zero wins, otherwise the custom view is used. onViewCreated removes the title and applies
 * the cancel rules. onStart, which runs after both, styles the window. The inflated or supplied
 * view is kept in rootView so that subclasses can reach it through getRootView.
 */
package dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * DialogFragment基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 子类重写该方法，返回自定义视图，布局ID无效时使用
     */
    protected abstract View getCustomView();

    /**
     * 子类重写该方法，如果该方有值，优先使用, 否则使用自定义视图
     */
    protected abstract int getLayoutId();

    /**
     * 返回动画的style，不设置返回0，或者小于0
     */
    protected abstract int getAnimStyle();

    /**
     * 子类重写该方法，设置Dialog的宽度，不设置返回0，或者小于0
     */
    protected abstract int getWidth();

    /**
     * 子类重写该方法，设置Dialog的高度，不设置返回0，或者小于0
     */
    protected abstract int getHeight();

    /**
     * 子类重写该方法，点击dialog以外是否关闭
     */
    protected abstract boolean isCanceledOnTouchOutside();

    /**
     * 子类重写该方法，dialog的背景昏暗度，取值0到1
     */
    public abstract float getDimAmount();

    /**
     * 子类重写该方法，设置Dialog的位置，取值，请参考Gravity类中的常量
     */
    protected abstract int getGravity();

    /**
     * Stays null when getLayoutId is not positive and getCustomView returns null, and then the
     * fragment has no view.
     */
    private View rootView = null;

    /**
     * The custom view is asked for twice, so a subclass should return the same instance on each
     * call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else if (getCustomView() != null) {
            rootView = getCustomView();
        }
        return rootView;
    }

    protected View getRootView() {
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent background lets the content layout draw its own shape and corners instead
        // of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        if (getAnimStyle() > 0) {
            window.setWindowAnimations(getAnimStyle());
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Sizes of zero or below fall back to WRAP_CONTENT; for example, getWidth returning 0 and
        // getHeight returning 600 give a content-wide window 600 pixels tall.
        if (getWidth() > 0) {
            params.width = getWidth();
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.dimAmount = getDimAmount();
        params.gravity = getGravity();
        // The changed attributes only take effect once they are handed back through setAttributes.
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The cancel flags are read from the subclass each time the view is created, so
            // changes made before showing are honoured.
            dialog.setCancelable(isCancelable());
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // Returning true swallows the back key press, so back does nothing when the
                    // dialog is not cancelable; otherwise the key goes on to the default handling.
                    return keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_DOWN
                            && !isCancelable();
                }
            });
        }
    }
}
