/*
 * Binds filter chips where any number can be checked at once. toggleSelect flips one bean and
 * redraws only that chip, and colours follow each bean's isChecked flag.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.bean.ScreenBean;

import java.util.List;

import adapter.ItemAdapter;

/**
 * 筛选条件标签（可多选），按isChecked着色。
 */
public class ScreenAdapter extends ItemAdapter<ScreenBean> {

    public ScreenAdapter(Context context, List<ScreenBean> dataList) {
        super(context, dataList);
    }

    /**
     * 切换一项的选中状态
     */
    public void toggleSelect(int position) {
        // The bean is changed in place, so the caller's list sees the new state, and other chips
        // keep theirs.
        ScreenBean bean = dataList.get(position);
        bean.setChecked(!bean.isChecked());
        notifyItemChanged(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_screen_chip;
    }

    @Override
    protected void bindItem(ViewHolder holder, ScreenBean item, int position) {
        TextView tvChip = holder.getView(R.id.tv_chip_name);
        tvChip.setText(item.getContent());
        tvChip.setSelected(item.isChecked());
        tvChip.setTextColor(Color.parseColor(item.isChecked() ? "#E60012" : "#333333"));
        tvChip.setBackgroundColor(Color.parseColor(item.isChecked() ? "#FDE6E7" : "#F5F5F5"));
    }
}
