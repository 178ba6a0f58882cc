/*
 * Stand-in for GuideView (com.binioter.guideview), not the library itself: it is not served by any
 * Maven registry, so the app's first-time guides run on this small replacement with only the members
 * the app uses.
 */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of one guide: the target to highlight, the dimming, the hole's shape and the
 * components shown beside it.
 */
public class GuideBuilder {

    private View mTargetView;
    private int mAlpha = 150;
    private int mCornerDp;
    private int mPaddingDp;
    private OnVisibilityChangedListener mListener;
    private final List<Component> mComponents = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        mTargetView = targetView;
        return this;
    }

    /**
     * Opacity of the dimming, 0 (none) to 255 (black).
     */
    public GuideBuilder setAlpha(int alpha) {
        mAlpha = Math.max(0, Math.min(alpha, 255));
        return this;
    }

    /**
     * Corner radius of the highlighted hole, in dp.
     */
    public GuideBuilder setHighTargetCorner(int corner) {
        mCornerDp = corner;
        return this;
    }

    /**
     * Room left around the target inside the hole, in dp.
     */
    public GuideBuilder setHighTargetPadding(int padding) {
        mPaddingDp = padding;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        mListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        mComponents.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(mTargetView, mAlpha, mCornerDp, mPaddingDp, mListener, new ArrayList<>(mComponents));
    }

    /**
     * Told when the guide appears and when it goes.
     */
    public interface OnVisibilityChangedListener {

        void onShown();

        void onDismiss();
    }
}
