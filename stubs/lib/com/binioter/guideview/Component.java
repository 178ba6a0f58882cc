/*
 * Stand-in for GuideView (com.binioter.guideview), not the library itself: it is not served by any
 * Maven registry, so the app's first-time guides run on this small replacement with only the members
 * the app uses.
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown by a guide next to its highlighted target.
 */
public interface Component {

    /** The view goes below the target. */
    int ANCHOR_BOTTOM = 3;
    /** The view goes above the target. */
    int ANCHOR_TOP = 4;
    /** The view goes over the target, its top on the target's top. */
    int ANCHOR_OVER = 5;

    /** The view's left edge lines up with the target's left edge. */
    int FIT_START = 16;
    /** The view's right edge lines up with the target's right edge. */
    int FIT_END = 32;
    /** The view is centred horizontally on the target. */
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    /**
     * One of the ANCHOR_* values.
     */
    int getAnchor();

    /**
     * One of the FIT_* values.
     */
    int getFitPosition();

    /**
     * Horizontal shift in dp, after placing.
     */
    int getXOffset();

    /**
     * Vertical shift in dp, after placing.
     */
    int getYOffset();
}
