/*
 * Binds the advertising dialog's image view by looking it up in the given source view and casting
 * it, while unbind does nothing.
 */
package com.galbeno.cdtec.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.RoundAngleImageView;

public class AdvertisingDialog_ViewBinding implements Unbinder {

    public AdvertisingDialog_ViewBinding(AdvertisingDialog dialog, View source) {
        // Butter Knife fails with the quoted description if image_view is absent or not a
        // RoundAngleImageView.
        RoundAngleImageView img = Utils.castView(Utils.findRequiredView(source, R.id.image_view, "field 'img' and method 'onClick'"), R.id.image_view,
                "field 'img'", RoundAngleImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
