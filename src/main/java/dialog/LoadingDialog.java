/*
 * Non-cancelable progress dialog that shows a message under the LoadingDialogTheme style. The
 * message may be set before or after onCreate: it is stored, and once onCreate has found the
 * message view, it is also pushed to that view. When built with an Activity, the dialog also pins
 * that activity's font scale to 1 and forwards back presses to the activity.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.galbeno.cdtec.R;

/**
 * 加载对话框
 */
public class LoadingDialog extends Dialog {
    private Context context;
    private Activity activity;
    /**
     * Kept so that a message set before onCreate is applied when the view is created.
     */
    private CharSequence message;
    private TextView messageView;

    public LoadingDialog(Context context) {
        this(context, context.getString(R.string.loading));
    }

    /**
     * Forces the configuration's font scale to 1 and sets scaledDensity equal to density, so sp
     * text sizes render like dp; on a density-3 screen, scaledDensity becomes 3. The change is
     * written into the context's resources, so it reaches everything that uses them, and the cast
     * requires an Activity.
     */
    protected void adjustFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        context.getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * 开启了取消
     */
    public void enableCancel() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置全部开启，并设置点击対话框是否关闭
     */
    public void setCancelableAll(boolean cancelAble) {
        setCancelable(cancelAble);
        setCanceledOnTouchOutside(cancelAble);
    }

    /**
     * 设置对话框显示文字
     */
    public void setMessageRes(int newMessageResId) {
        // Needs the context given at construction to resolve the string.
        this.message = context.getString(newMessageResId);
        if (messageView != null)
            messageView.setText(message);
    }

    /**
     * 设置对话框显示文字
     */
    public void setMessage(CharSequence newMessage) {
        this.message = newMessage;
        if (messageView != null)
            messageView.setText(message);
    }

    @Override
    public void onBackPressed() {
        // With an activity known, back goes to the activity instead of the dialog, so this path
        // does not cancel the dialog itself.
        if (activity != null)
            activity.onBackPressed();
        else
            super.onBackPressed();
    }

    /**
     * 构造方法中直接传activity
     */
    public LoadingDialog(Context activity, String message) {
        super(activity, R.style.LoadingDialogTheme);
        if (activity instanceof Activity) {
            adjustFontScale(activity);
            this.activity = (Activity) activity;
        }
        this.context = activity;
        this.message = message;
        // Both cancel paths start disabled; enableCancel or setCancelableAll turn them on.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        messageView = (TextView) findViewById(R.id.tv_loading_message);
        messageView.setText(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
