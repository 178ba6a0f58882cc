/*
 * After the base binding, looks up the required tv_selected_conditions text view into a local that
 * no field receives. It then executes throw null, so the constructor ends with a
 * NullPointerException.
 */
package com.galbeno.cdtec.subscribe.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment_ViewBinding;

public class SelectDitchFragment_ViewBinding extends BaseModelFragment_ViewBinding {
    public SelectDitchFragment_ViewBinding(SelectDitchFragment target, View source) {
        super(target, source);


        TextView tvSelectedConditions = Utils.findRequiredViewAsType(source, R.id.tv_selected_conditions, "field 'tvSelectedConditions'", TextView.class);
        throw null;
    }
}
