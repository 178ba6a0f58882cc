/*
 * A SmartRefreshLayout that installs a new GXRefreshHeader as its pull-down header in its only
 * constructor, so every instance built from XML or with an attribute set uses that header.
 */
package com.galbeno.cdtec.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GXSmartRefreshLayout extends SmartRefreshLayout {
    public GXSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 自定义下拉刷新的样式
        setRefreshHeader(new GXRefreshHeader(context));
    }
}
