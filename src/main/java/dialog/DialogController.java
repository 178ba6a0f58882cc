/*
 * Holds one dialog's settings and wires its standard views. DialogParams is filled by the builder
 * and copied in by applyTo, and BaseDialogFragment then reads the settings through the
 * package-private getters. bind stores the dialog's root view, and setupViews finds the title,
 * message and two button views by ID and sets their text and visibility. Button clicks go to the
 * positive or negative listener together with the owning dialog, which is held weakly.
 */
package dialog;

import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.galbeno.cdtec.R;

public class DialogController {

    private int layoutId;
    private int width;
    private int height;
    /**
     * These initial values only hold until applyTo overwrites them with the DialogParams defaults.
     */
    private float dimAmount = 0.4F;
    private int gravity = Gravity.CENTER;
    private boolean cancelOnTouchOutside = true;
    private boolean cancelable;
    private int animStyle;
    private View customView;
    /**
     * Weak so that the controller does not keep the dialog alive; clicks that arrive after it is
     * collected are ignored.
     */
    private WeakReference<Dismissable> dialogRef;
    //回调
    private Dismissable.OnButtonClickListener positiveListener, negativeListener;
    private String title, message, positiveText, negativeText;
    //显示
    private boolean negativeVisible, positiveVisible;
    private Button positiveButton, negativeButton;

    DialogController(Dismissable dialog) {
        dialogRef = new WeakReference<>(dialog);
    }

    /**
     * Passes the stored fields back in, so texts and listeners set by applyTo reach the views;
     * setupViews does nothing if dialogView is null.
     */
    public void bind(View dialogView) {

        this.setRootView(dialogView);
        this.setupViews(positiveListener, negativeListener, title, message,
                negativeVisible, negativeText, positiveVisible, positiveText);
    }

    /**
     * 设置各元素
     */
    void setupViews(Dismissable.OnButtonClickListener okListener,
                    Dismissable.OnButtonClickListener cancelListener,
                    String title, String message,
                    boolean cancelVisible, String cancelText,
                    boolean okVisible, String okText) {
        // customView doubles as the bound root view, whether the content came from a layout or
        // from a custom view.
        View rootView = this.customView;
        if (rootView == null) {
            return;
        }
        this.negativeListener = cancelListener;
        this.positiveListener = okListener;
        positiveButton = (Button) rootView.findViewById(R.id.btn_positive);
        negativeButton = (Button) rootView.findViewById(R.id.btn_negative);

        // The positive button is left as laid out when its text is empty, while the negative
        // button is always set, so an empty or null negative text blanks its label.
        if (positiveButton != null && !TextUtils.isEmpty(okText)) {
            positiveButton.setVisibility(okVisible ? View.VISIBLE : View.GONE);
            positiveButton.setText(okText);
            positiveButton.setOnClickListener(clickListener);
        }
        if (negativeButton != null) {
            negativeButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
            negativeButton.setText(cancelText);
            negativeButton.setOnClickListener(clickListener);
        }
        TextView tvTitle = (TextView) rootView.findViewById(R.id.dialog_title);
        TextView tvMessage = (TextView) rootView.findViewById(R.id.dialog_message);

        if (tvTitle != null) {
            // Title and message are hidden when empty or null and shown otherwise.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            tvTitle.setText(title);
        }
        if (tvMessage != null) {
            tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            tvMessage.setText(message);
        }
    }

    /**
     * One listener serves both buttons and compares the clicked view with the buttons found by the
     * last setupViews, so after a rebind only the new buttons respond.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == negativeButton) {
                //Ref null
                if (dialogRef.get() == null) {
                    return;
                }
                if (negativeListener != null) {
                    negativeListener.onClick(dialogRef.get());
                }
            } else if (v == positiveButton) {
                if (dialogRef.get() == null) {
                    return;
                }
                if (positiveListener != null) {
                    positiveListener.onClick(dialogRef.get());
                }
            }
        }
    };

    float getDimAmount() {
        return dimAmount;
    }

    public int getGravity() {
        return gravity;
    }

    int getLayoutId() {
        return layoutId;
    }

    boolean isCancelable() {
        return cancelable;
    }

    boolean isCanceledOnTouchOutside() {
        return cancelOnTouchOutside;
    }

    /**
     * Also replaces the view returned by getCustomView, since both use the same field; passing
     * null clears it.
     */
    public void setRootView(View view) {
        this.customView = view;
    }

    void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    int getAnimStyle() {
        return animStyle;
    }

    int getHeight() {
        return height;
    }

    View getCustomView() {
        return customView;
    }

    int getWidth() {
        return width;
    }

    /**
     * 存储构造参数
     */
    public static class DialogParams {
        /**
         * These defaults differ from the controller's: dim 0.5 and no dismissal on outside touches
         * unless set.
         */
        float dimAmount = 0.5F;
        public int gravity = Gravity.CENTER;
        boolean cancelOnTouchOutside = false;
        boolean cancelable = true;
        int layoutId, width, height;
        int animStyle;
        //客户自定义视图
        View customView;
        Context context;
        //回调
        Dismissable.OnButtonClickListener positiveListener, negativeListener;
        String title, message, positiveText, negativeText;
        //显示
        boolean negativeVisible, positiveVisible;
        FragmentManager fragmentManager;

        /**
         * 将参数应用到控制器
         */
        void applyTo(DialogController controller) {
            controller.dimAmount = this.dimAmount;
            controller.gravity = this.gravity;
            controller.cancelOnTouchOutside = this.cancelOnTouchOutside;
            controller.cancelable = this.cancelable;
            controller.animStyle = this.animStyle;

            // Texts, visibility flags and listeners are copied as they are, even when null.
            controller.title = this.title;
            controller.message = this.message;
            controller.positiveText = this.positiveText;
            controller.negativeText = this.negativeText;
            controller.positiveVisible = this.positiveVisible;
            controller.negativeVisible = this.negativeVisible;

            controller.positiveListener = this.positiveListener;
            controller.negativeListener = this.negativeListener;
            // A positive layout ID wins over a custom view; with neither set, the call throws
            // before width and height are copied.
            if (layoutId > 0) {
                controller.setLayoutId(layoutId);
            } else if (customView != null) {
                controller.customView = customView;
            } else {
                throw new IllegalArgumentException("Dialog View can't be null");
            }
            // Only positive sizes are copied, so WRAP_CONTENT or 0 leaves the controller at 0,
            // which BaseDialogFragment treats as wrap content.
            if (height > 0) {
                controller.height = this.height;
            }
            if (width > 0) {
                controller.width = this.width;
            }
        }
    }
}
