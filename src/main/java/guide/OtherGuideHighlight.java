/*
 * Places the label over the highlighted area itself, start-aligned, with no offset.
 */
package guide;

import com.binioter.guideview.Component;

/**
 * 新增订阅引导第三步：在其他条件区域上标出它的名称。
 */
public class OtherGuideHighlight extends HintComponent {

    public OtherGuideHighlight() {
        super("其他条件", Component.ANCHOR_OVER, Component.FIT_START, 0);
    }
}
