package guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.galbeno.cdtec.R;

/**
 * 新增订阅引导第二步：在关键词输入框下方提示填写关键词。
 */
public class KeywordGuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_hint, null);
        ((TextView) view.findViewById(R.id.tv_guide_hint)).setText("填写关键词（最多三个），为您推送含关键词的公告");
        return view;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_START;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
