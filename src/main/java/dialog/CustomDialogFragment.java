/*
 * Fragment dialog whose settings live in a DialogController and are filled in by the nested
 * builder. The builder collects values into DialogParams. createFragment copies them into the new
 * fragment's controller and hands over the bind and destroy listeners, then show or showOnlyOne
 * adds the fragment. When its view is created, the fragment lets the controller wire the standard
 * title, message and button views, then calls the bind listener so callers can fill in
 * layout-specific views. Lifecycle callbacks go to the optional pause/resume and destroy
 * listeners.
 */
package dialog;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.application.App;

import util.ScreenUtils;

import java.lang.reflect.Field;

/**
 * 自定义对话框
 */
public class CustomDialogFragment extends BaseDialogFragment implements Dismissable {
    /**
     * Kept with the builder values when the view is destroyed; onDestroyView only drops its view,
     * and onViewCreated binds the new one.
     */
    private DialogController controller;
    /**
     * Called from onViewCreated with the fragment, its root view and its layout ID; custom-view
     * dialogs never get it because their layout ID stays 0.
     */
    private Dismissable.OnBindViewListener bindListener;

    /**
     * The controller keeps this fragment only through a weak reference, so it does not keep the
     * fragment alive on its own.
     */
    public CustomDialogFragment() {
        this.controller = new DialogController(this);//将对话框引用传入
    }

    /**
     * Receives the fragment's onResume and onPause, each after the framework call has run.
     */
    public interface PauseResumeListener {
        void onDialogResume();

        void onDialogPause();
    }

    private PauseResumeListener pauseResumeListener;
    /**
     * Set by the builder's createFragment and told about the teardown before the framework's
     * onDestroy runs.
     */
    private Dismissable.OnDestroyListener destroyListener;

    @Override
    public void onDestroy() {
        if (destroyListener != null) {
            destroyListener.onDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Because the controller stores the bound root in the same field it returns as the custom
        // view, clearing it here also clears any builder-supplied custom view.
        super.onDestroyView();
        if (controller != null) {
            controller.setRootView(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pauseResumeListener != null) {
            pauseResumeListener.onDialogPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pauseResumeListener != null) {
            pauseResumeListener.onDialogResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (controller == null) {
            controller = new DialogController(this);//将对话框引用传入
        }
        // Binding sets the controller's root and fills the title, message and buttons before the
        // bind listener sees the view, so the listener can override those values.
        controller.bind(view);

        // getRootView is the view that BaseDialogFragment kept from onCreateView.
        if (bindListener != null && getLayoutId() != 0 && getRootView() != null) {
            bindListener.onBind(this, getRootView(), getLayoutId());
        }
    }

    /**
     * 添加展示
     */
    @Override
    public void show(FragmentManager manager, String tag) {

        // Sets DialogFragment's private dismissed and shown-by-me flags through reflection, then
        // adds the fragment with commitAllowingStateLoss so that showing after the activity saved
        // its state does not throw. If the fields are missing or inaccessible, the catch falls
        // back to the framework show.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            Class dfClass = Class.forName("android.app.DialogFragment");
            //dismissed = false
            Field dismissedField = dfClass.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.setBoolean(this, false);

            //shownByMe = true
            Field shownByMeField = dfClass.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.setBoolean(this, true);
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            super.show(manager, tag);
        }
    }

    /**
     * Each setting getter reads the controller, so the values the builder copied in at creation
     * drive BaseDialogFragment.
     */
    @Override
    protected int getAnimStyle() {
        return controller.getAnimStyle();
    }

    @Override
    protected int getHeight() {
        return controller.getHeight();
    }

    @Override
    protected View getCustomView() {
        return controller.getCustomView();
    }

    @Override
    protected int getWidth() {
        return controller.getWidth();
    }

    @Override
    public float getDimAmount() {
        return controller.getDimAmount();
    }

    @Override
    protected int getGravity() {
        return controller.getGravity();
    }

    @Override
    protected int getLayoutId() {
        return controller.getLayoutId();
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return controller.isCanceledOnTouchOutside();
    }

    /**
     * Public because it overrides DialogFragment's isCancelable; the value is the builder's
     * setDismissOnBack setting, which also decides whether the back key is swallowed.
     */
    @Override
    public boolean isCancelable() {
        return controller.isCancelable();
    }

    /**
     * Collects settings into a DialogParams; each setter returns the builder for chaining, and a
     * new fragment is made on each show call.
     */
    public static class CustomDialogBuilder {

        private DialogController.DialogParams params;
        private Dismissable.OnBindViewListener bindListener;
        private Dismissable.OnDestroyListener destroyListener;

        /**
         * A context that is not an Activity is replaced by App's current activity, because the
         * fragment manager and the screen-size lookups need an Activity.
         */
        public CustomDialogBuilder(Context context) {
            if (!(context instanceof Activity)) {
                context = App.getCurrentActivity();
            }
            params = new DialogController.DialogParams();
            params.fragmentManager = ((Activity) context).getFragmentManager();
            params.context = context;
        }

        private boolean isOnlyTagShowing() {
            params.fragmentManager.beginTransaction();
            //是否正在显示
            return params.fragmentManager.findFragmentByTag("only_Tag") != null;
        }

        /**
         * applyTo throws IllegalArgumentException when params hold neither a positive layout ID
         * nor a custom view, which is why both show methods may run applyDefaults first.
         */
        private CustomDialogFragment createFragment() {
            CustomDialogFragment fragment = new CustomDialogFragment();

            params.applyTo(fragment.controller);

            fragment.bindListener = bindListener;
            fragment.destroyListener = destroyListener;
            return fragment;
        }

        /**
         * 未设置布局时的默认参数
         */
        private void applyDefaults() {

            // Gives a bottom sheet spanning the full screen width with content height, dim 0.5 and
            // both kinds of cancel enabled, using the default layout.
            params.cancelable = true;
            params.cancelOnTouchOutside = true;
            params.gravity = Gravity.BOTTOM;

            params.layoutId = R.layout.layout_dialog_default;
            params.dimAmount = 0.5F;

            params.width = ScreenUtils.getScreenWidth((Activity) params.context);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        /**
         * 显示对话框
         */
        public CustomDialogFragment show() {
            if (params.layoutId <= 0 && params.customView == null) {
                applyDefaults();
            }
            // The fragment is built before the context checks, so a caller still gets an unshown
            // instance when the context is null or the activity is finishing.
            CustomDialogFragment fragment = createFragment();
            if (params.context == null) {
                return fragment;
            }
            if (params.context instanceof Activity && ((Activity) params.context).isFinishing()) {
                return fragment;
            }
            // The dialogTag fragment is not looked up first, so repeated calls stack dialogs;
            // showOnlyOne is the variant that checks.
            fragment.show(params.fragmentManager, "dialogTag");
            return fragment;
        }

        /**
         * Keeps one dialog under the fixed tag only_Tag. Returns null when one is already found;
         * otherwise it works like show.
         */
        public CustomDialogFragment showOnlyOne() {
            if (params.layoutId <= 0 && params.customView == null) {
                applyDefaults();
            }
            CustomDialogFragment fragment = createFragment();
            if (params.context == null) {
                return fragment;
            }
            if (params.context instanceof Activity && ((Activity) params.context).isFinishing()) {
                return fragment;
            }
            // The check runs after the fragment is created, so when null is returned the new
            // instance is simply dropped.
            if (isOnlyTagShowing()) {
                return null;
            }
            fragment.show(params.fragmentManager, "only_Tag");
            return fragment;
        }

        /**
         * 设置Dialog的动画
         */
        public CustomDialogFragment.CustomDialogBuilder setStyle(int styleResId) {
            params.animStyle = styleResId;
            return this;
        }

        /**
         * 设置绑定监听器
         */
        public CustomDialogFragment.CustomDialogBuilder setOnBindViewListener(Dismissable.OnBindViewListener bindListener) {
            this.bindListener = bindListener;
            return this;
        }

        /**
         * 设置是否可点击返回键关闭
         */
        public CustomDialogFragment.CustomDialogBuilder setDismissOnBack(boolean cancel) {
            // Sets the cancelable flag; false makes BaseDialogFragment swallow the back key.
            params.cancelable = cancel;
            return this;
        }

        /**
         * 设置点击外部是否关闭
         */
        public CustomDialogFragment.CustomDialogBuilder setCancelable(boolean cancelable) {
            // Only the touch-outside flag changes here; back-key behaviour is set by
            // setDismissOnBack.
            params.cancelOnTouchOutside = cancelable;
            return this;
        }

        /**
         * 设置布局
         */
        public CustomDialogFragment.CustomDialogBuilder setLayoutId(int layoutId) {
            params.layoutId = layoutId;
            return this;
        }

        /**
         * 设置显示位置 如居中
         */
        public CustomDialogFragment.CustomDialogBuilder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        /**
         * Needs an Activity context; on a 1080-pixel-wide screen, 0.5 gives a width of 540 pixels,
         * with any fraction truncated.
         */
        public CustomDialogFragment.CustomDialogBuilder setWidthPercent(float percent) {
            params.width=(int) (ScreenUtils.getScreenWidth((Activity) params.context) * percent);
            return this;
        }

        public CustomDialogFragment.CustomDialogBuilder setHeightPercent(float percent) {
            // The height is taken as a fraction of the screen width: on a 1080-pixel-wide screen,
            // 0.5 gives 540 pixels.
            params.height=
                    (int) (ScreenUtils.getScreenWidth((Activity) params.context) * percent);
            return this;
        }
    }
}
