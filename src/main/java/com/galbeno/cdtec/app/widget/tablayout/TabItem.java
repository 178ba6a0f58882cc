/*
 * A view that only carries text, an icon and a layout id; its constructor just forwards the
 * attributes to View.
 */
package com.galbeno.cdtec.app.widget.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public final class TabItem extends View {
    CharSequence text;
    Drawable icon;
    int customLayout;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
