/*
 * Shared Component behind the six guide steps. A subclass fixes the text, anchor, alignment and y
 * offset in its constructor. getView inflates guide_hint and puts the text into tv_guide_hint. The
 * guide library reads the anchor, the fit position and the offsets to place that view, and
 * getXOffset returns 0 for every step.
 */
package guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.galbeno.cdtec.R;

/**
 * 引导提示：一段说明文字，按给定方位摆在被高亮的控件旁。
 */
abstract class HintComponent implements Component {

    private final String hint;
    private final int anchor;
    private final int fitPosition;
    private final int yOffset;

    HintComponent(String hint, int anchor, int fitPosition, int yOffset) {
        this.hint = hint;
        this.anchor = anchor;
        this.fitPosition = fitPosition;
        this.yOffset = yOffset;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_hint, null);
        ((TextView) view.findViewById(R.id.tv_guide_hint)).setText(hint);
        return view;
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    @Override
    public int getFitPosition() {
        return fitPosition;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}
