package guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.galbeno.cdtec.R;

/**
 * 新增订阅引导第三步：在其他条件区域上标出它的名称。
 */
public class OtherGuideHighlight implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_hint, null);
        ((TextView) view.findViewById(R.id.tv_guide_hint)).setText("其他条件");
        return view;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_OVER;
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
        return 0;
    }
}
