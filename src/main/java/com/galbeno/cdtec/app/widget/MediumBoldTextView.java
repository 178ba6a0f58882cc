/*
 * A TextView that draws its text thicker by stroking each glyph outline 0.3 pixels wide on top of
 * the fill. onDraw sets this style and width on the view's text paint before every draw, which
 * overrides any other style set on that paint.
 */
package com.galbeno.cdtec.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends AppCompatTextView {
    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 描边模拟中等加粗
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setStrokeWidth(0.3F);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
