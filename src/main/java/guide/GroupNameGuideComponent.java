package guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.galbeno.cdtec.R;

/**
 * 新增订阅引导第一步：在订阅名称下方提示填写名称。
 */
public class GroupNameGuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_hint, null);
        ((TextView) view.findViewById(R.id.tv_guide_hint)).setText("给订阅起个名字，方便区分不同的订阅");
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
