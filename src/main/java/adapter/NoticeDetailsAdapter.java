/*
 * Binds one notice row: industry icon, title, bulletin type, platform name and creation time, all
 * taken from the bean. The title turns grey only when the read flag equals "01". Any other value,
 * null included, keeps the dark text, because equals is called on the constant.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;

import java.util.List;

/**
 * 公告列表：行业图标、标题、公告类型、平台与发布时间；已读的标题变灰。
 */
public class NoticeDetailsAdapter extends ItemAdapter<NoticeDetailsBean> {

    public NoticeDetailsAdapter(Context context, List<NoticeDetailsBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_notice_details;
    }

    @Override
    protected void bindItem(ViewHolder holder, NoticeDetailsBean item, int position) {
        ImageView ivIndustry = holder.getView(R.id.iv_item_industry);
        TextView tvTitle = holder.getView(R.id.tv_item_title);
        TextView tvType = holder.getView(R.id.tv_item_type);
        TextView tvPlatform = holder.getView(R.id.tv_item_platform);
        TextView tvTime = holder.getView(R.id.tv_item_time);
        // getIndustryNoImage must return a drawable resource id, because it is passed straight to
        // setImageResource.
        ivIndustry.setImageResource(item.getIndustryNoImage());
        tvTitle.setText(item.getTitle());
        // "01"：已读
        tvTitle.setTextColor(Color.parseColor("01".equals(item.getIsRead()) ? "#999999" : "#333333"));
        tvType.setText(item.getBulletinTypeStr());
        tvPlatform.setText(item.getPlatformName());
        tvTime.setText(item.getBulletinCreateTime());
    }
}
