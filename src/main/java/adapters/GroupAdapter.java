/*
 * Lists subscription names in a popup and highlights the row whose index equals selectedPosition.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.bean.SubscribeBean;

import java.util.List;

import adapter.ItemAdapter;

/**
 * 订阅切换列表，selectedPosition为当前订阅。
 */
public class GroupAdapter extends ItemAdapter<SubscribeBean> {
    /**
     * Public and written directly by callers; it starts at 0, so the first row is highlighted
     * until it is set. The highlight is only read at bind time, so a change shows after the
     * adapter is notified.
     */
    public int selectedPosition;

    public GroupAdapter(Context context, List<SubscribeBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_popup_row;
    }

    @Override
    protected void bindItem(ViewHolder holder, SubscribeBean item, int position) {
        TextView tvRow = holder.getView(R.id.tv_row_name);
        tvRow.setText(item.getGroupName());
        tvRow.setSelected(position == selectedPosition);
        tvRow.setTextColor(Color.parseColor(position == selectedPosition ? "#E60012" : "#333333"));
    }
}
