/*
 * Binds one subscription card with its name, update count, keywords, areas and categories. The
 * delete and edit buttons report clicks as themselves, while a tap on the rest of the card reports
 * the item view, so the listener tells them apart by view id.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.bean.SubscribeBean;

import java.util.List;

/**
 * 订阅列表：名称、更新条数、关键词、地区、采购类别；删除（del）与编辑（edit）以自身报告点击，
 * 点条目其余部分以条目报告点击。
 */
public class SubscribeAdapter extends ItemAdapter<SubscribeBean> {

    public SubscribeAdapter(Context context, List<SubscribeBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_subscribe;
    }

    @Override
    protected void bindItem(ViewHolder holder, SubscribeBean item, int position) {
        TextView tvName = holder.getView(R.id.tv_sub_name);
        TextView tvUpdate = holder.getView(R.id.tv_sub_update);
        TextView tvKeywords = holder.getView(R.id.tv_sub_keywords);
        TextView tvArea = holder.getView(R.id.tv_sub_area);
        TextView tvIndustry = holder.getView(R.id.tv_sub_industry);
        tvName.setText(item.getGroupName());
        // An empty or null update count is shown as zero, so a null count reads 更新0条.
        tvUpdate.setText("更新" + (TextUtils.isEmpty(item.getUpdateNum()) ? "0" : item.getUpdateNum()) + "条");
        // Keywords are joined with 、; TextUtils.join needs a non-null value from getKeyArray.
        tvKeywords.setText("关键词：" + TextUtils.join("、", item.getKeyArray()));
        tvArea.setText("地区：" + item.getAreaNameStr());
        tvIndustry.setText("采购类别：" + item.getIndustryNameStr());
        // Each button is given the holder, so its click carries the card's current adapter
        // position just like a click on the whole card.
        setClickTarget(holder.getView(R.id.del), holder);
        setClickTarget(holder.getView(R.id.edit), holder);
    }
}
