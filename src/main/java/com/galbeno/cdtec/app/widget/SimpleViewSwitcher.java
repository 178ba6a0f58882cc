/*
 * Frame that holds exactly one child; setView swaps the child for a new one that fills the frame.
 */
package com.galbeno.cdtec.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 只放一个子View的容器，setView替换其内容（刷新头部的进度圈）
 */
public class SimpleViewSwitcher extends FrameLayout {

    public SimpleViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        // Old content is removed first, so repeated calls never stack views.
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
