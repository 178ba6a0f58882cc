/*
 * Binds publish-time options as popup rows where only one can be checked. selectItem rewrites
 * every bean's flag, and the checked row gets red text.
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
 * 发布时间选项（单选），选中项着色。
 */
public class TimeAdapter extends ItemAdapter<ScreenBean> {

    public TimeAdapter(Context context, List<ScreenBean> dataList) {
        super(context, dataList);
    }

    /**
     * 只选中position一项
     */
    public void selectItem(int position) {
        // For example, selectItem(1) with three options leaves only index 1 checked; an
        // out-of-range position clears them all.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_popup_row;
    }

    @Override
    protected void bindItem(ViewHolder holder, ScreenBean item, int position) {
        TextView tvRow = holder.getView(R.id.tv_row_name);
        tvRow.setText(item.getContent());
        tvRow.setSelected(item.isChecked());
        tvRow.setTextColor(Color.parseColor(item.isChecked() ? "#E60012" : "#333333"));
    }
}
