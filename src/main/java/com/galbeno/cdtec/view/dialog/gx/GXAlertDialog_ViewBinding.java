/*
 * Assigns GXAlertDialog's view fields from a source view and sends taps on both buttons to its
 * onClick through debouncing listeners. unbind clears those fields and removes the listeners, so
 * the dialog and the views stop referring to each other.
 */
package com.galbeno.cdtec.view.dialog.gx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.MediumBoldTextView;

public class GXAlertDialog_ViewBinding implements Unbinder {
    private GXAlertDialog target;

    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View negativeButtonView, positiveButtonView;

    public GXAlertDialog_ViewBinding(GXAlertDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is missing or the view has the
        // wrong type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mMessageView'", TextView.class);
        target.mDividerView = Utils.findRequiredView(source, R.id.divider, "field 'mDividerView'");
        // The negative button is found once, cast for the field and then reused as the click
        // source.
        view = Utils.findRequiredView(source, R.id.tv_negative, "field 'mNegativeButton' and method 'onClick'");
        target.mNegativeButton = Utils.castView(view, R.id.tv_negative, "field 'mNegativeButton'", MediumBoldTextView.class);
        this.negativeButtonView = view;
        // The debouncing listener drops repeat taps that come in quick succession, so onClick and
        // dismiss are not run twice for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_positive, "field 'mPositiveButton' and method 'onClick'");
        target.mPositiveButton = Utils.castView(view, R.id.tv_positive, "field 'mPositiveButton'", MediumBoldTextView.class);
        this.positiveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking a local copy and nulling the field makes a second unbind call do nothing.
        GXAlertDialog target = this.target;
        if (target != null) {
            this.target = null;

            target.imageView = null;
            target.mTitleView = null;
            target.mMessageView = null;
            target.mDividerView = null;
            target.mNegativeButton = null;
            target.mPositiveButton = null;

            // Removing the listeners stops later taps from reaching a target whose fields are now
            // null.
            this.negativeButtonView.setOnClickListener(null);
            this.negativeButtonView = null;
            this.positiveButtonView.setOnClickListener(null);
            this.positiveButtonView = null;

        }
    }
}
