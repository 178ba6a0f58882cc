/*
 * Draws two opposite 90-degree arcs that turn 10 degrees per frame while started. Each onDraw
 * schedules the next frame, and stop makes onDraw return early, which ends the loop and leaves the
 * view blank.
 */
package com.galbeno.cdtec.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galbeno.cdtec.R;

/**
 * 加载中的转圈：两段圆弧绕中心旋转，start开始，stop停止并清空
 */
public class RotateLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float strokeWidth;
    /**
     * Start angle in degrees, always kept within 0 to 359 by the modulo.
     */
    private float angle;
    private boolean started;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp in pixels, so at density 2 the stroke is 6px.
        strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ContextCompat.getColor(context, R.color.green));
    }

    public void start() {
        started = true;
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc box is inset by the stroke width, so the round-capped stroke stays inside the
        // view.
        arcBounds.set(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        canvas.drawArc(arcBounds, angle, 90, false, paint);
        // The second arc starts 180 degrees on, so at angle 30 the arcs cover 30 to 120 and 210 to
        // 300.
        canvas.drawArc(arcBounds, angle + 180, 90, false, paint);
        // 每帧转10度
        angle = (angle + 10) % 360;
        // The next frame is only asked for from a started draw, so the animation needs no separate
        // timer.
        postInvalidateOnAnimation();
    }
}
