/*
 * Fixes the add-button hint: above the target, end-aligned, with a y offset of -10.
 */
package guide;

import com.binioter.guideview.Component;

/**
 * 订阅列表引导（已有订阅时）：在添加按钮上方提示继续添加订阅。
 */
public class AddGuideStep extends HintComponent {

    public AddGuideStep() {
        super("点击这里，继续添加新的订阅", Component.ANCHOR_TOP, Component.FIT_END, -10);
    }
}
