/*
 * Fixes the name hint: below the target, start-aligned, with a y offset of 10.
 */
package guide;

import com.binioter.guideview.Component;

/**
 * 新增订阅引导第一步：在订阅名称下方提示填写名称。
 */
public class GroupNameGuideComponent extends HintComponent {

    public GroupNameGuideComponent() {
        super("给订阅起个名字，方便区分不同的订阅", Component.ANCHOR_BOTTOM, Component.FIT_START, 10);
    }
}
