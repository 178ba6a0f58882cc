/*
 * A ScrollView whose height is capped by a maxHeight attribute read at construction, 50 pixels
 * when the attribute is absent. onMeasure replaces the incoming height spec with an at-most spec
 * of that value, so the view can be shorter but never taller. The parent's own height limit is not
 * used.
 */
package com.galbeno.cdtec.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.galbeno.cdtec.R;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.widget_MaxHeightScrollView);
        maxHeight = array.getDimensionPixelSize(R.styleable.widget_MaxHeightScrollView_maxHeight, 50);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
