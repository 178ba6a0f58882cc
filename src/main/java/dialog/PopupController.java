/*
 * Applies popup settings to a PopupWindow and dims its host activity. PopupParams gathers the
 * builder's values, and apply pushes them in a fixed order: content view first, then size, then
 * touch and focus, then optional window alpha and optional animation. The resulting content view
 * is kept in contentView, which CustomPopup reads for its measured size and hands to the show
 * listener.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupController {

    /**
     * Must be an Activity whenever setWindowAlpha runs, because that method casts it.
     */
    private Context context;
    private PopupWindow popupWindow;
    private Window window;

    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }


    /**
     * Null until applyContentView runs; after that, it holds the inflated layout or the supplied
     * custom view.
     */
    View contentView;
    private View customView;
    private int layoutRes;

    /**
     * A layout is inflated with no parent, so its root's layout parameters are dropped and the
     * popup size comes from applySize.
     */
    private void applyContentView() {
        if (layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        } else if (customView != null) {
            contentView = customView;
        }
        popupWindow.setContentView(contentView);
    }

    /**
     * A transparent background is set along with the flags; the same flag drives focusability, so
     * a popup that closes on outside touches also takes focus and key input.
     */
    private void applyTouchable(boolean touchable) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(touchable);
        popupWindow.setFocusable(touchable);
    }

    /**
     * Width and height apply together or not at all: setSize(300, 0) gives a popup that wraps its
     * content in both directions.
     */
    private void applySize(int width, int height) {
        if (width == 0
                || height == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    /**
     * Alpha applies to the whole activity window, so 0.5 makes the screen behind the popup half
     * transparent; CustomPopup.dismiss sets it back to 1.
     */
    void setWindowAlpha(float alpha) {
        window  = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * Each content setter clears the other source, so applyContentView picks the right one.
     */
    public void setContentLayout(int layoutRes) {
        this.customView = null;
        this.layoutRes = layoutRes;
        applyContentView();
    }

    public void setContentView(View contentView) {
        this.customView = contentView;
        this.layoutRes = 0;
        applyContentView();
    }

    private void setAnimationStyle(int animStyle) {
        popupWindow.setAnimationStyle(animStyle);
    }

    static class PopupParams {

        public Context context;

        public View customView;

        public int layoutRes;

        public int width;
        public int height;
        public boolean outsideTouchable = true;
        public boolean animationEnabled;
        public int animationStyle;
        /**
         * Alpha is applied only when alphaEnabled is true, so the default alpha of 0 has no effect
         * on its own.
         */
        public boolean alphaEnabled;
        public float alpha;


        public PopupParams(Context context) {
            this.context = context;
        }


        public void apply(PopupController controller) {

            // A custom view wins over a layout; with neither set, the popup cannot be built.
            if (customView != null) {
                controller.setContentView(customView);
            } else if (layoutRes != 0) {
                controller.setContentLayout(layoutRes);
            } else {
                throw new IllegalArgumentException("PopupView's contentView is null");
            }

            controller.applySize(width, height);

            controller.applyTouchable(outsideTouchable);

            if (alphaEnabled) {
                controller.setWindowAlpha(alpha);
            }

            if (animationEnabled) {
                controller.setAnimationStyle(animationStyle);
            }

        }
    }
}
