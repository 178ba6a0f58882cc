/*
 * Popup window configured through a builder. CustomPopupBuilder collects settings into
 * PopupParams, and build creates the popup and applies the params to its PopupController, which
 * sets the content view, size, touch behaviour, window alpha and animation. build then hands the
 * content view to the show listener and to ViewUtils.adaptView. Size queries come from the content
 * view's measured size, and dismiss restores the activity window's alpha.
 */
package dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import util.ViewUtils;

public class CustomPopup extends PopupWindow {

    final PopupController controller;

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the activity window alpha to fully opaque on every dismiss, undoing any dimming
        // applied through setWindowAlpha.
        controller.setWindowAlpha(1f);
    }

    private CustomPopup(Context context) {
        this.controller = new PopupController(context, this);
    }

    @Override
    public int getHeight() {
        // Measured sizes are 0 until the content view has been through a measure pass, for example
        // before the popup is first shown.
        return controller.contentView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return controller.contentView.getMeasuredWidth();
    }

    /**
     * 构建器
     */
    public static class CustomPopupBuilder {

        private final PopupController.PopupParams params;

        private OnPopupShowListener listener;

        public CustomPopupBuilder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        /**
         * 创建弹窗
         */
        public CustomPopup build() {

            CustomPopup mPopupWindow = new CustomPopup(params.context);

            params.apply(mPopupWindow.controller);

            //回调出去
            if (listener != null && params.layoutRes != 0) {
                // Only layout-based popups get the callback, with the newly inflated content view
                // and its layout ID, so callers can find and fill its children before the popup is
                // returned.
                listener.onPopupShow(mPopupWindow.controller.contentView, params.layoutRes);
            }

            ViewUtils.adaptView(mPopupWindow.controller.contentView);
            return mPopupWindow;
        }

        /**
         * 设置动画
         */
        public CustomPopupBuilder setAnimationStyle(int animStyle) {
            params.animationEnabled = true;
            params.animationStyle = animStyle;
            return this;
        }

        /**
         * 设置内容布局
         */
        public CustomPopupBuilder setContentLayout(int layoutRes) {
            // Clearing customView matters because PopupParams.apply prefers a custom view over a
            // layout.
            params.customView = null;
            params.layoutRes = layoutRes;
            return this;
        }

        /**
         * 设置显示大小
         */
        public CustomPopupBuilder setSize(int width, int height) {
            // If either value is 0, both are ignored and the popup wraps its content.
            params.width = width;
            params.height = height;
            return this;
        }

        /**
         * 设置外部是否可点击
         */
        public CustomPopupBuilder setOutsideTouchable(boolean touchable) {
            params.outsideTouchable = touchable;
            return this;
        }
    }

    public interface OnPopupShowListener {
        void onPopupShow(View contentView, int layoutResId);
    }
}
