/*
 * Binds industry chips for two uses. The same adapter shows either the list of chosen categories
 * or the list of candidates. The flag given at construction picks the mode for every chip in the
 * list.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.bean.IndustryBean;

import java.util.List;

/**
 * 采购类别标签。已选列表（isSelectedList）中的标签带删除标记；候选列表按是否选中着色。
 */
public class IndustryAdapter extends ItemAdapter<IndustryBean> {
    /**
     * When true, every chip is drawn highlighted with a trailing ×, whatever its own isSelect flag
     * says.
     */
    private final boolean isSelectedList;

    public IndustryAdapter(Context context, List<IndustryBean> dataList, boolean isSelectedList) {
        super(context, dataList);
        this.isSelectedList = isSelectedList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_screen_chip;
    }

    @Override
    protected void bindItem(ViewHolder holder, IndustryBean item, int position) {
        TextView tvChip = holder.getView(R.id.tv_chip_name);
        // In the candidate list the highlight follows the bean's isSelect flag, so for example an
        // unselected bean gets the grey colours.
        boolean highlighted = isSelectedList || item.isSelect();
        tvChip.setText(isSelectedList ? item.getIndustry_name() + " ×" : item.getIndustry_name());
        tvChip.setSelected(highlighted);
        tvChip.setTextColor(Color.parseColor(highlighted ? "#E60012" : "#333333"));
        tvChip.setBackgroundColor(Color.parseColor(highlighted ? "#FDE6E7" : "#F5F5F5"));
    }
}
