/*
 * Builds and shows an alert dialog with an optional icon, title, message and up to two buttons.
 * Callers fill one AlertParams through the chained Builder setters. build then constructs the
 * dialog and copies those params onto its bound views, hiding each view whose value is empty, and
 * show also displays it. Button taps go through onClick, which dismisses the dialog before calling
 * the matching stored listener. applyParams dereferences every bound view field, so they must
 * already be set when build calls it.
 */
package com.galbeno.cdtec.view.dialog.gx;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.MediumBoldTextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import base.BaseDialog;

public class GXAlertDialog extends BaseDialog {
    /**
     * Kept so onClick can reach the listeners after applyParams has run.
     */
    private AlertParams params;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.message_tv)
    TextView mMessageView;
    @BindView(R.id.divider)
    View mDividerView;
    @BindView(R.id.tv_negative)
    MediumBoldTextView mNegativeButton;
    @BindView(R.id.tv_positive)
    MediumBoldTextView mPositiveButton;

    /**
     * Private, so dialogs are only made through Builder.build.
     */
    private GXAlertDialog(Context context) {
        super(context, R.style.MDDialog2
        );
    }

    /**
     * Mutable holder the Builder fills. Defaults are no icon (0), not cancelable and a message
     * colour resolved from text_color, and Builder has no setter that changes messageColor.
     */
    private static class AlertParams {
        public int iconResId = 0;
        public CharSequence title;
        public CharSequence message;
        public int messageColor;
        public CharSequence positiveText;
        public int positiveTextColor;
        public CharSequence negativeText;
        public int negativeTextColor;
        public boolean cancelable = false;


        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        Context context;

        public AlertParams(Context context) {
            this.context = context;
            // Resolved up front, so a message shown without any colour setting still gets
            // text_color.
            messageColor = ContextCompat.getColor(context, R.color.text_color);
        }
    }

    private void applyParams(AlertParams params) {
        this.params = params;
        // An icon id of 0 means no icon, so the image view is removed from the layout instead of
        // loading a drawable.
        if (params.iconResId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(ResourcesCompat.getDrawable(params.context.getResources(), params.iconResId, null));
        }
        mTitleView.setText(params.title);
        mMessageView.setText(params.message);
        mMessageView.setTextColor(params.messageColor);
        mPositiveButton.setText(params.positiveText);
        mNegativeButton.setText(params.negativeText);
        // TextUtils.isEmpty treats null and "" alike, so a title that was never set and an empty
        // one both hide the view.
        mTitleView.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        mMessageView.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        mPositiveButton.setVisibility(TextUtils.isEmpty(params.positiveText) ? View.GONE : View.VISIBLE);
        mNegativeButton.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        // The divider follows the negative text, so a dialog with only a positive button shows no
        // separator.
        mDividerView.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        mPositiveButton.setTextColor(params.positiveTextColor);
        mNegativeButton.setTextColor(params.negativeTextColor);
        // One flag drives both back-key cancel and outside-touch cancel; with the default false,
        // only a button tap closes the dialog.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    @OnClick({R.id.tv_positive, R.id.tv_negative})
    public void onClick(View view) {
        // Dismissal comes first, so a listener runs after the dialog has been asked to close. The
        // which argument passed on is the clicked view's id, for example R.id.tv_positive.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_negative:
                if (params.negativeListener != null) {
                    params.negativeListener.onClick(this, view.getId());
                }
                break;
            case R.id.tv_positive:
                if (params.positiveListener != null) {
                    params.positiveListener.onClick(this, view.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every setter writes into the single AlertParams and returns this. Each build call makes a
     * new dialog that keeps a reference to that same params object.
     */
    public static class Builder {
        private final AlertParams params;

        public Builder(Context context) {
            params = new AlertParams(context);
        }


        public Builder setMessage(CharSequence message) {
            this.params.message = message;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.params.title = title;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // Resolves colorAccent to a colour value, which the three-argument overload stores as
            // is.
            return setPositiveButton(text, listener, ContextCompat.getColor(this.params.context, R.color.colorAccent));
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener,
                                         int textColor) {
            params.positiveText = text;
            params.positiveListener = listener;
            params.positiveTextColor = textColor;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // The text is read with getText at the moment the setter is called, so later locale or
            // resource changes do not affect it.
            return setPositiveButton(textId, listener, ContextCompat.getColor(this.params.context, R.color.colorAccent));
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener,
                                         int textColor) {
            params.positiveText = this.params.context.getText(textId);
            params.positiveListener = listener;
            params.positiveTextColor = textColor;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // Passes the resource id R.color.colorRed, not a resolved colour.
            return setNegativeButton(text, listener, R.color.colorRed);
        }

        /**
         * Here textColor is a color resource id resolved through ContextCompat.getColor. The positive overloads
         * store their textColor unchanged.
         */
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener, int textColor) {
            params.negativeText = text;
            params.negativeListener = listener;
            params.negativeTextColor = ContextCompat.getColor(this.params.context, textColor);
            return this;
        }

        public GXAlertDialog build() {
            // applyParams must run after construction, because it writes to the dialog's views.
            GXAlertDialog dialog = new GXAlertDialog(params.context);
            dialog.applyParams(params);
            return dialog;
        }

        public GXAlertDialog show() {
            // Each call builds a fresh dialog, so calling show twice gives two separate dialogs.
            GXAlertDialog alertDialog = build();
            alertDialog.show();
            return alertDialog;
        }
    }
}
