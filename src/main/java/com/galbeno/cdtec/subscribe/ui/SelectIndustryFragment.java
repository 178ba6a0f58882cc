/*
 * Lets the user pick purchase categories parsed from the asset "industry.json", with the chosen
 * ones in an upper grid and every candidate in a lower one. initView reads the type label and the
 * pipe-separated preselected ids from the arguments and marks matching candidates. setupRecyclers
 * then wires two IndustryAdapters over selectedList and candidateList. Both lists hold the same
 * bean objects, and the click handlers set or clear a bean's select flag together with its
 * membership in selectedList. Confirming hands the joined ids and names, with the type, to
 * DialogCallback.
 */
package com.galbeno.cdtec.subscribe.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment;
import com.galbeno.cdtec.subscribe.bean.IndustryBean;

import util.JsonUtils;
import util.PrefFlagUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

import adapter.IndustryAdapter;

import callback.DialogCallback;

import com.google.gson.reflect.TypeToken;

//选择采购行业
public class SelectIndustryFragment extends BaseModelFragment {
	@BindView(R.id.tv_selected_conditions)
	TextView tvSelectedConditions;
	@BindView(R.id.recycler_selected)
	RecyclerView recyclerSelected;
	@BindView(R.id.tv_type)
	TextView tvType;
	@BindView(R.id.recycler_condition)
	RecyclerView recyclerCondition;
	private IndustryAdapter selectedAdapter;
	private IndustryAdapter candidateAdapter;
	private List<IndustryBean> selectedList = new ArrayList<>();
	private List<IndustryBean> candidateList = new ArrayList<>();
	private String[] codes;
	private String type;
	private DialogCallback callback;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_industry_select;
	}

	@Override
	protected void initView() {
		super.initView();
		Bundle arguments = getArguments();
		type = arguments.getString("bundle_Type");
		// "3|7" splits into ["3", "7"]; the pipe is escaped because split takes a regex.
		codes = arguments.getString("bundle_code").split("\\|");
		mTitleBar.setTitle("选择采购类别");
		tvSelectedConditions.setText("已选采购类别");
		tvType.setText("采购类别");

		Type listType = new TypeToken<List<IndustryBean>>() {
		}.getType();
		candidateList = JsonUtils.parseAssetJson(context, "industry.json", listType);
		// Because codes is the outer loop, selectedList starts in the order of the passed codes
		// rather than in asset order.
		for (String code : codes) {
			for (IndustryBean candi : candidateList) {

				if (PrefFlagUtil.isEqual(code, candi.getId())) {
					selectedList.add(candi);
					candi.setSelect(true);
				}
			}
		}

		// Runs after the lists are filled because the adapters are built over these list
		// references.
		setupRecyclers();
	}

	private void setupRecyclers() {
		recyclerSelected.setLayoutManager(new GridLayoutManager(context, 4));
		recyclerCondition.setLayoutManager(new GridLayoutManager(context, 4));

		selectedAdapter = new IndustryAdapter(context, selectedList, true);
		selectedAdapter.setOnItemClickListener(new ItemClickListener() {
			@Override
			protected void onItemClick(View view, int position) {
				// For removal from the upper grid, notifyItemRemoved and notifyItemRangeChanged
				// let the later chips rebind to their new positions.
				IndustryBean bean = selectedList.get(position);
				selectedAdapter.notifyItemRemoved(position);
				selectedList.remove(position);
				selectedAdapter.notifyItemRangeChanged(position, selectedList.size());

				// Every bean in selectedList was added from candidateList, so indexOf finds the
				// same object and its lower-grid chip is unmarked.
				IndustryBean can = candidateList.get(candidateList.indexOf(bean));
				can.setSelect(false);
				candidateAdapter.notifyItemChanged(candidateList.indexOf(bean));
			}
		});
		recyclerSelected.setAdapter(selectedAdapter);
		candidateAdapter = new IndustryAdapter(context, candidateList, false);
		candidateAdapter.setOnItemClickListener(new ItemClickListener() {
			@Override
			protected void onItemClick(View view, int position) {
				IndustryBean bean = candidateList.get(position);
				// A tapped candidate is removed from selectedList if present and otherwise
				// appended at the end; the flag flip below then matches the new membership.
				if (selectedList.contains(bean)) {
					int index = selectedList.indexOf(bean);
					selectedAdapter.notifyItemRemoved(index);
					selectedList.remove(index);
					selectedAdapter.notifyItemRangeChanged(index, selectedList.size());
				} else {
					selectedList.add(bean);
					selectedAdapter.notifyDataSetChanged();
				}
				bean.setSelect(!bean.isSelect());
				candidateAdapter.notifyDataSetChanged();

			}
		});
		recyclerCondition.setAdapter(candidateAdapter);

	}

	/**
	 * tv_type is bound here too but has no case, so its clicks do nothing.
	 */
	@OnClick({R.id.tv_type, R.id.tv_add})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_add:
				StringBuilder codes = new StringBuilder();
				StringBuilder names = new StringBuilder();
				for (IndustryBean bean : selectedList) {
					// Separators go before every item but the first. Example: beans (id 5, name A)
					// and (id 9, name B) give "5|9" and "A / B"; an empty selection sends two
					// empty strings.
					if (names.length() > 0) {
						codes.append("|");
						names.append(" / ");
					}
					codes.append(bean.getId());
					names.append(bean.getIndustry_name());
				}
				// Without a callback the result is dropped, and the screen still closes.
				if (callback != null) {
					callback.onSelected(type, names.toString(), codes.toString());
				}
				onTitleBarBack();
				break;
		}
	}

	public void setCallback(DialogCallback callback) {
		this.callback = callback;
	}
}
