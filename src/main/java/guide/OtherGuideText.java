/*
 * Fixes the region and category hint: above the target, centred, with a y offset of -10.
 */
package guide;

import com.binioter.guideview.Component;

/**
 * 新增订阅引导第三步：在其他条件区域上方提示选择地区和采购类别。
 */
public class OtherGuideText extends HintComponent {

    public OtherGuideText() {
        super("在这里选择地区和采购类别，公告更精准", Component.ANCHOR_TOP, Component.FIT_CENTER, -10);
    }
}
