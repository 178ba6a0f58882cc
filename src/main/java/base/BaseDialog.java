/*
 * Builds every dialog on the alert layout and binds ButterKnife in the constructor, so a
 * subclass's bound views are ready right after new.
 */
package base;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

import com.galbeno.cdtec.R;

/**
 * 对话框基类：构造时就放入提示框布局并绑定ButterKnife，子类的控件在new之后即可使用。
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The content view must be set before binding, because ButterKnife looks up the views in
        // it.
        setContentView(R.layout.dialog_gx_alert);
        ButterKnife.bind(this);
    }
}
