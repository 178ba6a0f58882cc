/*
 * Fixes the keyword hint: below the target, start-aligned, with a y offset of 10.
 */
package guide;

import com.binioter.guideview.Component;

/**
 * 新增订阅引导第二步：在关键词输入框下方提示填写关键词。
 */
public class KeywordGuideComponent extends HintComponent {

    public KeywordGuideComponent() {
        super("填写关键词（最多三个），为您推送含关键词的公告", Component.ANCHOR_BOTTOM, Component.FIT_START, 10);
    }
}
