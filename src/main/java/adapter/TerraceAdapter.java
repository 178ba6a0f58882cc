/*
 * Binds the platform strip, where each platform chip takes its colours from colour resources
 * according to its isSelect flag. select rewrites the flags of all beans and redraws the strip. As
 * a result, at most one chip is highlighted after a call to select.
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.bean.TerraceBean;

import java.util.List;

/**
 * 平台横条：每个平台一个标签，select(position)后只有该平台高亮。
 */
public class TerraceAdapter extends ItemAdapter<TerraceBean> {

    public TerraceAdapter(Context context, List<TerraceBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_terrace;
    }

    @Override
    protected void bindItem(ViewHolder holder, TerraceBean item, int position) {
        TextView tvName = holder.getView(R.id.tv_terrace_name);
        tvName.setText(item.getPlatformShortname());
        tvName.setSelected(item.isSelect());
        // Background and text colours come from resources, so they can be themed without code
        // changes.
        tvName.setBackgroundColor(ContextCompat.getColor(context,
                item.isSelect() ? R.color.terrace_selected_bg : R.color.terrace_normal_bg));
        tvName.setTextColor(ContextCompat.getColor(context,
                item.isSelect() ? R.color.terrace_selected_text : R.color.terrace_normal_text));
    }

    /**
     * 选中第position个平台，其余取消选中
     */
    public void select(int position) {
        // For example, select(2) with four platforms leaves only index 2 set; an out-of-range
        // position clears all of them.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelect(i == position);
        }
        // A full refresh is used because the previously selected position is not tracked.
        notifyDataSetChanged();
    }
}
