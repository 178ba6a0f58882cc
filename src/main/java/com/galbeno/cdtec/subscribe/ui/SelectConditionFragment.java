/*
 * Shows provinces loaded through ConditionPresenter as a four-column toggle grid headed by an
 * extra entry with an empty code, and returns the choice through DialogCallback. initView builds
 * the adapter and its click handlers, initPresenter starts the load, and onDataLoaded marks the
 * codes from "bundle_code", prepends the extra entry and fills the adapter. Each toggle or reset
 * recomputes the codes and names that the confirm button sends. Selecting the extra entry clears
 * all others, and selecting any other entry clears it.
 */
package com.galbeno.cdtec.subscribe.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.bean.ConditionSecondBean;
import com.galbeno.cdtec.base.fragment.BaseModelFragment;
import com.galbeno.cdtec.subscribe.adapter.SelectConditionAdapter;

import java.util.List;

import callback.DialogCallback;

import presenter.ConditionPresenter;

public class SelectConditionFragment extends BaseModelFragment {

	@BindView(R.id.recycler_condition)
	RecyclerView recyclerCondition;
	@BindView(R.id.tv_add)
	TextView tvAdd;
	private SelectConditionAdapter adapter;
	private ConditionPresenter presenter;
	/**
	 * Null until the first updateSelectedText after loading, which is how the confirm handler
	 * knows whether anything was loaded.
	 */
	private String selectedCodes;

	private String selectedNames;

	private DialogCallback callback;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_condition_select;
	}

	@Override
	public void initPresenter() {
		super.initPresenter();
		presenter = new ConditionPresenter(getActivity(), this);
		presenter.loadProvinces();
	}

	@Override
	public void onDataLoaded(int what, List data) {
		super.onDataLoaded(what, data);
		// split takes a regex, so the pipe is escaped; "11|32" gives ["11", "32"].
		String[] codes = bundle.getString("bundle_code").split("\\|");
		ConditionSecondBean all = new ConditionSecondBean();
		all.setProvinceName("全国");
		all.setProvinceCode("");
		// With no codes passed in, only the extra entry starts selected; otherwise each loaded
		// province whose code is in the list is marked and the extra entry stays unselected.
		if (TextUtils.isEmpty(bundle.getString("bundle_code"))) {
			all.setSelect(true);
		} else {
			for (ConditionSecondBean bean : (List<ConditionSecondBean>) data) {
				for (String code : codes) {
					if (code.equals(bean.getProvinceCode())) {
						bean.setSelect(true);
						break;
					}
				}
			}
		}
		// Inserted after matching so that index 0 is always the extra entry, which the click and
		// reset handlers rely on.
		data.add(0, all);
		adapter.setNewData(data);
		updateSelectedText();
	}

	@Override
	protected void initView() {
		super.initView();

		recyclerCondition.setLayoutManager(new GridLayoutManager(context, 4));
		adapter = new SelectConditionAdapter();
		recyclerCondition.setAdapter(adapter);
		//item的点击事件监听
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Flips the tapped item and then applies the exclusivity rule. Deselecting changes
				// nothing else, so zero selections can result. Example: with the extra entry
				// selected, tapping index 3 selects it and clears index 0.
				SelectConditionFragment.this.adapter.getItem(position)
						.setSelect(!(SelectConditionFragment.this.adapter.getItem(position).isSelect()));
				if (position == 0 && SelectConditionFragment.this.adapter.getItem(position).isSelect()) {
					for (int i = 0; i < SelectConditionFragment.this.adapter.getData().size(); i++) {
						if (i != 0) {
							SelectConditionFragment.this.adapter.getItem(i).setSelect(false);
						}
					}
				} else {
					if (SelectConditionFragment.this.adapter.getItem(position).isSelect()) {
						SelectConditionFragment.this.adapter.getItem(0).setSelect(false);
					}
				}
				// Refreshes the whole list because one tap can change many items.
				SelectConditionFragment.this.adapter.notifyDataSetChanged();
				updateSelectedText();
			}
		});
		tvAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before the provinces have loaded nothing is chosen, and the form keeps its region.
				if (callback != null && selectedCodes != null) {
					callback.onSelected("地区", selectedNames, selectedCodes);
				}
				// Goes back whether or not a callback received the result.
				onTitleBarBack();
			}
		});
		mTitleBar.getRightText().setText("取消选择");
		mTitleBar.getRightText().setVisibility(View.VISIBLE);
		// Resets to only the extra entry selected; the size check skips that step while the list
		// is still empty.
		mTitleBar.getRightText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0; i < adapter.getData().size(); i++) {
					if (i != 0) {
						adapter.getItem(i).setSelect(false);
					}
				}
				if (adapter.getData().size() > 0) {
					adapter.getItem(0).setSelect(true);
				}
				adapter.notifyDataSetChanged();
				updateSelectedText();
			}
		});
	}

	/**
	 * Walks the items in display order, joining codes with "|" and names with " / ", and counts
	 * the matches. Example: index 2 (code "11", name A) and index 5 (code "32", name B) give
	 * "11|32", "A / B" and a count of 2 on the button. With only the extra entry selected the
	 * codes are "", but its name and a count of 1 still appear.
	 */
	private void updateSelectedText() {
		selectedCodes = "";
		int count = 0;
		StringBuilder codes = new StringBuilder();
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < adapter.getData().size(); i++) {
			if (adapter.getItem(i).isSelect()) {
				if (codes.length() > 0) {
					codes.append("|");
				}
				if (names.length() > 0) {
					names.append(" / ");
				}
				codes.append(adapter.getItem(i).getProvinceCode());
				names.append(adapter.getItem(i).getProvinceName());
				count++;
			}
		}
		selectedCodes = codes.toString();
		selectedNames = names.toString();
		tvAdd.setText("确定" + (count > 0 ? String.format("(已选%d个)", count) : ""));
	}

	public void setCallback(DialogCallback callback) {
		this.callback = callback;
	}
}
