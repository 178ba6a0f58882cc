/*
 * Stand-in for GuideView (com.binioter.guideview), not the library itself: it is not served by any
 * Maven registry, so the app's first-time guides run on this small replacement with only the members
 * the app uses.
 */
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A full-window overlay that dims the activity except a rounded hole around the target, shows the
 * components beside the hole, and goes away on a touch.
 */
public class Guide {

    private final View mTargetView;
    private final int mAlpha;
    private final int mCornerDp;
    private final int mPaddingDp;
    private final GuideBuilder.OnVisibilityChangedListener mListener;
    private final List<Component> mComponents;
    private MaskView mMaskView;

    Guide(View targetView, int alpha, int cornerDp, int paddingDp,
          GuideBuilder.OnVisibilityChangedListener listener, List<Component> components) {
        mTargetView = targetView;
        mAlpha = alpha;
        mCornerDp = cornerDp;
        mPaddingDp = paddingDp;
        mListener = listener;
        mComponents = components;
    }

    /**
     * Lays the overlay over the activity's window; does nothing while it is already shown.
     */
    public void show(Activity activity) {
        if (mMaskView != null) {
            return;
        }
        mMaskView = new MaskView(activity);
        for (Component component : mComponents) {
            View view = component.getView(activity.getLayoutInflater());
            view.setTag(component);
            mMaskView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mMaskView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mListener != null) {
            mListener.onShown();
        }
    }

    /**
     * Takes the overlay away and tells the listener; does nothing when it is not shown.
     */
    public void dismiss() {
        if (mMaskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mMaskView.getParent();
        if (parent != null) {
            parent.removeView(mMaskView);
        }
        mMaskView = null;
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    @SuppressLint("ViewConstructor")
    private class MaskView extends FrameLayout {

        private final float mDensity;
        private final RectF mHole = new RectF();
        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            mDensity = context.getResources().getDisplayMetrics().density;
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // The hole: the target's place in this view, grown by the padding.
            int[] self = new int[2];
            int[] target = new int[2];
            getLocationInWindow(self);
            mTargetView.getLocationInWindow(target);
            float padding = mPaddingDp * mDensity;
            mHole.set(target[0] - self[0] - padding, target[1] - self[1] - padding,
                    target[0] - self[0] + mTargetView.getWidth() + padding,
                    target[1] - self[1] + mTargetView.getHeight() + padding);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                float x = fit(component.getFitPosition(), width);
                float y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_TOP:
                        y = mHole.top - height;
                        break;
                    case Component.ANCHOR_OVER:
                        y = mHole.top;
                        break;
                    default:
                        y = mHole.bottom;
                        break;
                }
                // kept inside the overlay, so a view beside a target at the screen's edge is not cut off
                int childLeft = Math.max(0, Math.min(Math.round(x + component.getXOffset() * mDensity),
                        right - left - width));
                int childTop = Math.round(y + component.getYOffset() * mDensity);
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }

        /**
         * Left edge of a view of the given width, lined up with the hole as the fit says.
         */
        private float fit(int fitPosition, int width) {
            if (fitPosition == Component.FIT_START) {
                return mHole.left;
            } else if (fitPosition == Component.FIT_END) {
                return mHole.right - width;
            }
            return (mHole.left + mHole.right - width) / 2;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(Color.argb(mAlpha, 0, 0, 0));
            float corner = mCornerDp * mDensity;
            canvas.drawRoundRect(mHole, corner, corner, mClearPaint);
            canvas.restoreToCount(layer);
            super.dispatchDraw(canvas);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
