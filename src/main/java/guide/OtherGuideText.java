package guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.galbeno.cdtec.R;

/**
 * 新增订阅引导第三步：在其他条件区域上方提示选择地区和采购类别。
 */
public class OtherGuideText implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_hint, null);
        ((TextView) view.findViewById(R.id.tv_guide_hint)).setText("在这里选择地区和采购类别，公告更精准");
        return view;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -10;
    }
}
