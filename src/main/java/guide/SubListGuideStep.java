/*
 * Fixes the empty-list hint: above the target, end-aligned, with a y offset of -10, the same
 * placement as AddGuideStep.
 */
package guide;

import com.binioter.guideview.Component;

/**
 * 订阅列表引导（还没有订阅时）：在添加按钮上方提示添加第一个订阅。
 */
public class SubListGuideStep extends HintComponent {

    public SubListGuideStep() {
        super("还没有订阅，点击这里添加订阅条件", Component.ANCHOR_TOP, Component.FIT_END, -10);
    }
}
