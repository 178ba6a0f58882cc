/*
 * Shows a two-level region picker. The outer list has one row per province, and each row holds its
 * own grid of that province's cities. Binding a row builds a fresh CityAdapter for that province.
 * A tap on a city is passed to the OnCityClickListener given at construction, along with the
 * province row's position. A city's highlight is read from its preview-dialog selection flag only
 * when the city is bound, so callers change the flag and then rebind to update the grid.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.bean.ConditionSecondBean;
import com.galbeno.cdtec.app.bean.ConditionStairBean;

import java.util.List;

import listener.ItemClickListener;

/**
 * 两级地区：每个省一行，标题下是该省城市的网格（spanCount列）。城市按对话框中的选中状态
 * （isSelectedPreviewDialog）显示，点击时回调城市和它所在省的位置。
 */
public class ConditionAdapter extends ItemAdapter<ConditionStairBean> {
    /**
     * Number of grid columns for every province's city grid, passed straight to GridLayoutManager.
     */
    private final int spanCount;
    private final OnCityClickListener cityClickListener;

    public ConditionAdapter(Context context, List<ConditionStairBean> dataList, int spanCount, OnCityClickListener cityClickListener) {
        super(context, dataList);
        this.spanCount = spanCount;
        this.cityClickListener = cityClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_condition_stair;
    }

    @Override
    protected void bindItem(ViewHolder holder, ConditionStairBean item, final int position) {
        TextView tvName = holder.getView(R.id.tv_stair_name);
        RecyclerView recyclerCities = holder.getView(R.id.recycler_cities);
        tvName.setText(item.getDistrict_name());
        final List<ConditionSecondBean> cities = item.getCities();
        // A new city adapter and listener are made on every bind, so a recycled row never keeps
        // the previous province's cities.
        CityAdapter cityAdapter = new CityAdapter(context, cities);
        cityAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(View view, int cityPosition) {
                // cityPosition indexes this province's cities list, while position is the outer
                // row captured when this row was bound.
                cityClickListener.onCityClick(cities.get(cityPosition), position);
            }
        });
        recyclerCities.setLayoutManager(new GridLayoutManager(context, spanCount));
        // Scroll gestures on the inner grid are not sent on as nested scrolls, leaving scrolling
        // to the outer list.
        recyclerCities.setNestedScrollingEnabled(false);
        recyclerCities.setAdapter(cityAdapter);
    }

    /**
     * 城市点击：bean为城市，stair为所在省的位置
     */
    public interface OnCityClickListener {
        void onCityClick(ConditionSecondBean bean, int stair);
    }

    /**
     * 一个省的城市
     */
    static class CityAdapter extends ItemAdapter<ConditionSecondBean> {

        CityAdapter(Context context, List<ConditionSecondBean> dataList) {
            super(context, dataList);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_condition_city;
        }

        @Override
        protected void bindItem(ViewHolder holder, ConditionSecondBean item, int position) {
            TextView tvCity = holder.getView(R.id.tv_city_name);
            boolean selected = item.isSelectedPreviewDialog();
            tvCity.setText(item.getDistrict_name());
            tvCity.setSelected(selected);
            // These are the same selected and unselected colours that IndustryAdapter and
            // ScreenAdapter use for their chips.
            tvCity.setTextColor(Color.parseColor(selected ? "#E60012" : "#333333"));
            tvCity.setBackgroundColor(Color.parseColor(selected ? "#FDE6E7" : "#F5F5F5"));
        }
    }
}
