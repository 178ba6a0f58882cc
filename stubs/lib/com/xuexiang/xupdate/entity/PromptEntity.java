/*
 * Stand-in for XUpdate's PromptEntity (com.xuexiang.xupdate), not the library itself: XUpdate is not
 * served by any Maven registry, so this small class holds only the prompt settings the app's builder sets.
 */
package com.xuexiang.xupdate.entity;

/**
 * Prompt settings handed to the prompter together with the version.
 */
public class PromptEntity {

    private float mWidthRatio;
    private boolean mSupportBackgroundUpdate;

    public PromptEntity setWidthRatio(float widthRatio) {
        mWidthRatio = widthRatio;
        return this;
    }

    public PromptEntity setSupportBackgroundUpdate(boolean supportBackgroundUpdate) {
        mSupportBackgroundUpdate = supportBackgroundUpdate;
        return this;
    }
}
