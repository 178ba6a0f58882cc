/*
 * Shows a paged list of notices for one subscription group and lets the user narrow it by keyword
 * chip, publish-time popup and a drawer of area and industry filters, or switch to another group.
 * onReadArguments picks the current subscription from the arguments, builds the drawer adapters
 * and fills chips and options; onPageReady creates the presenter and loads page one. Every filter
 * change only updates fields such as keywords, startTime/endTime, selectedAreaNoFilter and
 * selectedIndustryNo, then calls reloadList, and loadData passes those fields to the presenter.
 * Drawer choices have two layers: live checked flags, and temporary flags that hold the confirmed
 * state.
 */
package com.galbeno.cdtec.subscribe.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.bean.ConditionSecondBean;
import com.galbeno.cdtec.app.bean.ConditionStairBean;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.base.BaseSubListFragment;
import com.galbeno.cdtec.subscribe.bean.IndustryBean;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;
import com.galbeno.cdtec.subscribe.bean.ScreenBean;
import com.galbeno.cdtec.subscribe.bean.SubscribeBean;
import com.galbeno.cdtec.subscribe.bean.TerraceBean;
import com.galbeno.cdtec.subscribe.dialog.MoreAreaDialog;

import util.JsonUtils;
import util.PrefFlagUtil;

import adapter.ItemAdapter;

import listener.ItemClickListener;

import adapter.NoticeDetailsAdapter;

import adapters.GroupAdapter;
import adapters.ScreenAdapter;
import adapters.TimeAdapter;

import presenters.SubListPresenter;

import com.google.gson.reflect.TypeToken;

import dialog.CustomPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SubListFragment extends BaseSubListFragment<NoticeDetailsBean> {

  @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
  @BindView(R.id.ll_keywords) LinearLayout llKeywords;
  /**
   * The side panel that toggleDrawer opens and closes inside drawerLayout.
   */
  @BindView(R.id.drawer_panel) LinearLayout frameLayout;
  @BindView(R.id.tv_drawer2) TextView tv_drawer2;
  @BindView(R.id.tv_drawer3) TextView tv_drawer3;
  @BindView(R.id.tv_screen) TextView tvScreen;
  /**
   * A CheckBox used as a label whose checked state tracks whether the time popup is open.
   */
  @BindView(R.id.tv_time) CheckBox tvTime;
  @BindView(R.id.tv_area_more) TextView tv_area_more;
  @BindView(R.id.tv_keywords1) TextView tvKeywords1;
  @BindView(R.id.tv_keywords2) TextView tvKeywords2;
  @BindView(R.id.tv_keywords3) TextView tvKeywords3;
  @BindView(R.id.recycler2) RecyclerView recycler2;
  @BindView(R.id.recycler3) RecyclerView recycler3;
  @BindView(R.id.img_arrow2) ImageView img_arrow2;
  @BindView(R.id.img_arrow3) ImageView img_arrow3;
  /**
   * imgOpenList holds the two expand arrows; pitchOnText holds the drawer's two summary labels.
   */
  @BindViews(value = {R.id.img_arrow2, R.id.img_arrow3}) List<ImageView> imgOpenList;
  /**
   * Up to three keyword chips; refreshKeywords fills them in order, and each chip's plain tag
   * holds a Boolean selected flag that onKeyClick reads.
   */
  @BindViews(value = {R.id.tv_keywords1, R.id.tv_keywords2, R.id.tv_keywords3})
  List<TextView> keyViewList;
  @BindViews(value = {R.id.tv_drawer2, R.id.tv_drawer3})
  List<TextView> pitchOnText;

  /**
   * Both adapters render the visible subsets selectedAreaList and selectedIndustryList, so
   * changing those lists and notifying is enough to redraw a grid.
   */
  private ScreenAdapter areaAdapter, industryAdapter;
  /**
   * The selected subscription group: its keywords, area codes, industry codes, platform code and
   * create time drive every query. Picking another group replaces it.
   */
  private SubscribeBean currentSubscribe; //泳道对象
  private TextView titleView;
  private CustomPopup timePopup;
  private CustomPopup groupPopup;
  private List<SubscribeBean> subscribeList = new ArrayList<>();
  private List<ScreenBean> industryScreenList = new ArrayList<>();
  private List<ScreenBean> areaScreenList = new ArrayList<>();
  private List<ScreenBean> terraceList = new ArrayList<>();  //平台
  /**
   * All area options built from the subscription's codes; selectedAreaList is the displayed slice
   * of it (the first six, or all when expanded).
   */
  private List<ScreenBean> areaList = new ArrayList<>();    //全部区域
  private List<ScreenBean> selectedAreaList = new ArrayList<>();  //已选区域
  private List<ScreenBean> selectedIndustryList = new ArrayList<>();//已选行业
  private SubListPresenter presenter;
  private MoreAreaDialog moreAreaDialog;
  /**
   * Province and city tree parsed from district.json; it is used for area filtering when the
   * subscription has no area codes.
   */
  private List<ConditionStairBean> conditionList = new ArrayList<>();
  /**
   * Query state sent by loadData. startTime and endTime stay null until a time option is picked;
   * selectedAreaNo is only an intermediate used while building selectedAreaNoFilter.
   */
  private String startTime, endTime, keywords, selectedKeywords, selectedAreaNoFilter, selectedIndustryNo, selectedAreaNo;
  /**
   * Index into subscribeList read from the arguments; it also seeds the group popup's highlighted
   * row.
   */
  private int groupPosition;

  /**
   * Every filter change ends here. The page index is reset to 1 so the load starts again from the
   * first page rather than appending to the current one.
   */
  private void reloadList() {
    //重置条数
    pageIndex = 1;
    showDefaultLoadingDialog();
    loadData();
  }

  /**
   * Clears check marks, the two drawer summaries and the more-area dialog's choice, then restores
   * the area and industry filters to the subscription's full codes. It leaves temporary flags and
   * city selections alone and does not reload; the list changes only when reloadList runs.
   */
  private void resetSelection() {
    for (ScreenBean areaItem : areaScreenList) {
      areaItem.setChecked(false);
    } //区域全部
    for (ScreenBean areaItem : selectedAreaList) {
      areaItem.setChecked(false);
    }//区域已选
    for (ScreenBean industryItem : industryScreenList) {
      industryItem.setChecked(false);
    } //行业
    for (TextView textView : pitchOnText) {
      textView.setText("");
    }
    if (moreAreaDialog != null) {
      moreAreaDialog.selectDefaultType();
    }
    selectedAreaNoFilter = currentSubscribe.getAreaNo();
    selectedIndustryNo = currentSubscribe.getIndustryNo();
    areaAdapter.notifyDataSetChanged();
    industryAdapter.notifyDataSetChanged();
  }

  /**
   * Comma-joins the names of items whose temporary (confirmed) flag is set, ignoring the live
   * checked flag. For example, with A and C confirmed out of [A, B, C] it returns "A,C", and it
   * returns "" when none is confirmed.
   */
  private String joinTemporaryContents(List<ScreenBean> beanList) {
    StringBuilder contentBuilder = new StringBuilder();
    for (ScreenBean item : beanList) {
      if (!item.isTemporaryState()) {
        continue;
      }
      if (contentBuilder.length() > 0) {
        contentBuilder.append(",");
      }
      contentBuilder.append(item.getContent());
    }
    return contentBuilder.toString();
  }

  /**
   * Pipe-joins the district codes of every city whose live select flag is set, across all
   * provinces; two selected cities with codes c1 and c2 give "c1|c2". It returns "" when nothing
   * is selected.
   */
  private String joinSelectedCityCodes() {
    StringBuilder areaNoBuilder = new StringBuilder();
    for (ConditionStairBean province : conditionList) {
      for (ConditionSecondBean city : province.getCities()) {
        if (!city.isSelect()) {
          continue;
        }
        if (areaNoBuilder.length() > 0) {
          areaNoBuilder.append("|");
        }
        areaNoBuilder.append(city.getDistrict_code());
      }
    }
    return areaNoBuilder.toString();
  }

  /**
   * Uses the preview flag that saveTemporaryState copies from select, so the summary shows
   * confirmed cities only.
   */
  private String joinSelectedCityNames() {
    StringBuilder areaNameBuilder = new StringBuilder();
    for (ConditionStairBean province : conditionList) {
      for (ConditionSecondBean city : province.getCities()) {
        if (!city.isSelectedPreview()) {
          continue;
        }
        if (areaNameBuilder.length() > 0) {
          areaNameBuilder.append(",");
        }
        areaNameBuilder.append(city.getDistrict_name());
      }
    }
    return areaNameBuilder.toString();
  }

  /**
   * Each adapter is created once over its visible-subset list, but the click listeners are set on
   * every call. A tap toggles the item, then rewrites that group's drawer summary from the items'
   * temporary flags.
   */
  private void setupAdapters() {
    if (areaAdapter == null) {
      areaAdapter = new ScreenAdapter(context, selectedAreaList);
    }
    if (industryAdapter == null) {
      industryAdapter = new ScreenAdapter(context, selectedIndustryList);
    }
    areaAdapter.setOnItemClickListener(new ItemClickListener() {
      @Override protected void onItemClick(View itemView, int position) {
        areaAdapter.toggleSelect(position);
        tv_drawer2.setText(joinTemporaryContents(selectedAreaList));
      }
    });
    industryAdapter.setOnItemClickListener(new ItemClickListener() {
      @Override protected void onItemClick(View itemView, int position) {
        industryAdapter.toggleSelect(position);
        // With no industry codes the options come from the asset file, so the summary is taken
        // from the full option list instead of the visible slice.
        List<ScreenBean> tempList = PrefFlagUtil.isEmptyValue(currentSubscribe.getIndustryNo()) ? industryScreenList : selectedIndustryList;
        tv_drawer3.setText(joinTemporaryContents(tempList));
      }
    });
    setupGrid(recycler2, areaAdapter);
    setupGrid(recycler3, industryAdapter);
  }

  private void setupGrid(RecyclerView recyclerView, ScreenAdapter screenAdapter) {
    // Three columns per row, so the six items shown when collapsed fill two rows; nested scrolling
    // is turned off on the grid.
    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setAdapter(screenAdapter);
  }

  /**
   * The expand arrow appears only when there are more than six options: seven options show it, six
   * hide it. INVISIBLE keeps its layout space, and the icon is reset to the collapsed state.
   */
  private void updateArrowVisibility(ImageView arrowView, List<ScreenBean> beanList) {
    boolean show = beanList.size() > 6;
    arrowView.setImageResource(R.mipmap.icon_keywords_up);
    arrowView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Rebuilds the area and industry options for currentSubscribe. Both adapters are notified at the
   * end, so setupAdapters must already have run.
   */
  private void fillScreenLists() {
    selectedAreaList.clear();
    // With no area codes the grid and arrow are removed, and the entry that opens the city dialog
    // is shown instead.
    if (PrefFlagUtil.isEmptyValue(currentSubscribe.getAreaNo())) {
      recycler2.setVisibility(View.GONE);
      img_arrow2.setVisibility(View.GONE);
      tv_area_more.setVisibility(View.VISIBLE);
    } else {
      String[] areaIdArray = currentSubscribe.getAreaNo().split("\\|");
      String[] areaNameArray = currentSubscribe.getAreaNameArray();
      areaList.clear();
      // Ids split on "|" are paired with names by index and cut to the shorter array; "a|b|c" with
      // two names yields two options.
      int areaCount = areaIdArray.length < areaNameArray.length ? areaIdArray.length : areaNameArray.length;
      for (int i = 0; i < areaCount; i++) {
        areaList.add(new ScreenBean(areaNameArray[i], areaIdArray[i]));
      }
      // Shows min(size, 6) options at first: nine areas show the first six.
      selectedAreaList.addAll(areaList.subList(0, areaList.size() >= 6 ? 6 : areaList.size()));
      updateArrowVisibility(img_arrow2, areaList);
      recycler2.setVisibility(View.VISIBLE);
      tv_area_more.setVisibility(View.GONE);
    }
    selectedIndustryList.clear();
    industryScreenList.clear();
    if (PrefFlagUtil.isEmptyValue(currentSubscribe.getIndustryNo())) {
      // With no industry codes the options are read from the industry.json asset; otherwise they
      // are paired from the subscription's ids and names in the same way as the areas.
      Type type = new TypeToken<List<IndustryBean>>() {
      }.getType();
      List<IndustryBean> industryBeans = JsonUtils.parseAssetJson(context, "industry.json", type);
      // The first parsed entry is left out of the options.
      industryBeans.remove(0);
      for (IndustryBean bean : industryBeans) {
        industryScreenList.add(new ScreenBean(bean.getIndustry_name(), bean.getId()));
      }
    } else {
      String[] industryIdArray = currentSubscribe.getIndustryNo().split("\\|");
      String[] industryNameArray = currentSubscribe.getIndustryNameArray();
      int industryCount = industryNameArray.length < industryIdArray.length ? industryNameArray.length : industryIdArray.length;
      for (int i = 0; i < industryCount; i++) {
        industryScreenList.add(new ScreenBean(industryNameArray[i], industryIdArray[i]));
      }
    }
    updateArrowVisibility(img_arrow3, industryScreenList);
    selectedIndustryList.addAll(industryScreenList.subList(0, industryScreenList.size() < 6 ? industryScreenList.size() : 6));
    areaAdapter.notifyDataSetChanged();
    industryAdapter.notifyDataSetChanged();
  }

  /**
   * Resets the query to the subscription's full keywords, area codes and industry codes, then
   * redraws the chips and rebuilds the filter options.
   */
  private void refreshKeywords() {
    keywords = currentSubscribe.getKeywords();
    selectedAreaNoFilter = currentSubscribe.getAreaNo();
    selectedIndustryNo = currentSubscribe.getIndustryNo();
    // The whole keyword row is hidden when the subscription has no keywords.
    llKeywords.setVisibility(currentSubscribe.getKeyArray().length > 0 ? View.VISIBLE : View.GONE);
    for (TextView keywordView : keyViewList) {
      keywordView.setVisibility(View.INVISIBLE);
      keywordView.setBackgroundResource(R.drawable.gray_border2);
    }
    for (ImageView imageView : imgOpenList) {
      // Both arrows start collapsed. Their click branch unboxes this tag, so it must be set before
      // either arrow can be tapped.
      imageView.setTag(R.id.view_tag_toggle, false);
    }
    // Bounded by both counts: five keywords fill only the three chips. Each shown chip starts
    // unselected.
    for (int i = 0; i < currentSubscribe.getKeyArray().length && i < keyViewList.size(); i++) {
      keyViewList.get(i).setText(currentSubscribe.getKeyArray()[i]);
      keyViewList.get(i).setVisibility(View.VISIBLE);
      keyViewList.get(i).setTag(false);
    }
    fillScreenLists();
  }

  /**
   * The popup and its adapter are built on first use and reused afterwards, so groupPosition seeds
   * the highlight only once. The title arrow points down while the popup is open, and
   * onGroupDismiss restores it.
   */
  private void showGroupPopup(View anchorView) {
    titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_keywords_down, 0);
    if (groupPopup == null) {
      groupPopup = new CustomPopup.
          CustomPopupBuilder(context)
          .setContentLayout(R.layout.pop_date_layout2)
          .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
          .setAnimationStyle(R.style.timePickerPopupWindowAnim)
          .setOutsideTouchable(true).build();
      View contentView = groupPopup.getContentView();
      groupPopup.setOnDismissListener(() -> onGroupDismiss());
      contentView.findViewById(R.id.iv_close).setOnClickListener(v -> onGroupCloseClick(v));
      GroupAdapter groupAdapter = new GroupAdapter(context, subscribeList);
      groupAdapter.selectedPosition = groupPosition;
      RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      recyclerView.setAdapter(groupAdapter);
      groupAdapter.setOnItemClickListener(new ItemClickListener() {
        @Override protected void onItemClick(View itemView, int position) {
          // Switching groups replaces currentSubscribe, then rebuilds chips and options, clears
          // all choices and reloads from page one, so no filter from the previous group carries
          // over.
          currentSubscribe = subscribeList.get(position);  //点击切换对应泳道数据
          titleView.setText(currentSubscribe.getGroupName());
          groupAdapter.selectedPosition = position;
          groupAdapter.notifyDataSetChanged();
          groupPopup.dismiss();
          refreshKeywords();  //刷新关键词数据数据
          for (ScreenBean screenBean : areaScreenList) {
            screenBean.setChecked(false);
          } //区域全部
          for (ScreenBean screenBean : selectedAreaList) {
            screenBean.setChecked(false);
          }//区域已选
          for (ScreenBean screenBean : industryScreenList) {
            screenBean.setChecked(false);
          } //行业
          resetSelection();
          reloadList();  //刷新列表数据
        }
      });
    }
    groupPopup.showAsDropDown(anchorView);
  }

  private void showMoreAreaDialog() {
    if (moreAreaDialog == null) {
      // Created once over conditionList. Its applyPendingSelection hook writes the confirmed city
      // names into the area summary.
      moreAreaDialog = new MoreAreaDialog(context, conditionList) {
        @Override public void applyPendingSelection() {
          tv_drawer2.setText(joinSelectedCityNames());
        }
      };
    }
    moreAreaDialog.show();
  }

  /**
   * Built once. The listeners capture the CheckBox from the first call, which is always tvTime.
   * Picking an option updates the label, closes the popup, stores the chosen range and reloads.
   */
  private void showTimePopup(CheckBox checkBox) {
    if (timePopup == null) {
      timePopup = new CustomPopup.
          CustomPopupBuilder(context)
          .setContentLayout(R.layout.pop_date_layout2)
          .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
          .setAnimationStyle(R.style.timePickerPopupWindowAnim)
          .setOutsideTouchable(true).build();
      View contentView = timePopup.getContentView();
      timePopup.setOnDismissListener(() -> resetTimeCheck(checkBox));
      contentView.findViewById(R.id.iv_close).setOnClickListener(v -> onTimeCloseClick(v));
      List<ScreenBean> timerList = new ScreenBean().getTimerList();
      TimeAdapter timeAdapter = new TimeAdapter(context, timerList);
      RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      recyclerView.setAdapter(timeAdapter);
      timeAdapter.setOnItemClickListener(new ItemClickListener() {
        @Override protected void onItemClick(View itemView, int position) {
          timeAdapter.selectItem(position);
          // Position 0 restores the default label in grey; any other position shows that option's
          // text in the primary color.
          checkBox.setText(position == 0 ? "发布时间" : timerList.get(position).getContent());
          checkBox.setTextColor(context.getResources().getColor(position == 0 ? R.color.dark_color99 : R.color.colorPrimary));
          checkBox.setChecked(false);
          timePopup.dismiss();
          // setTimer on the chosen option yields the start and end times, which loadData sends
          // from now on.
          ScreenBean screenBean = timerList.get(position).setTimer();
          //临时存储时间并刷新列表
          startTime = screenBean.getStartTime();
          endTime = screenBean.getEndTime();
          reloadList();
        }
      });
    }
    timePopup.showAsDropDown(checkBox);
  }

  private void toggleDrawer() {
    if (drawerLayout.isDrawerOpen(frameLayout)) {
      drawerLayout.closeDrawer(frameLayout);
    } else {
      drawerLayout.openDrawer(frameLayout);
    }
  }

  /**
   * Reverts live checks to the confirmed temporary flags, and city selections to their preview
   * flags. Taps made since the last confirm are dropped, so the screen step builds its filter from
   * confirmed choices only.
   */
  private void restoreChecked() {
    for (ScreenBean screenBean : areaScreenList) {
      screenBean.setChecked(screenBean.isTemporaryState());
    } //区域全部
    for (ScreenBean screenBean : selectedAreaList) {
      screenBean.setChecked(screenBean.isTemporaryState());
    }//区域已选
    for (ScreenBean screenBean : selectedIndustryList) {
      screenBean.setChecked(screenBean.isTemporaryState());
    } //行业已选
    for (ScreenBean screenBean : industryScreenList) {
      screenBean.setChecked(screenBean.isTemporaryState());
    } //行业全部
    for (ConditionStairBean province : conditionList) {
      for (ConditionSecondBean city : province.getCities()) {
        city.setSelect(city.isSelectedPreview());
      }
    }
    adapter.notifyDataSetChanged();
    areaAdapter.notifyDataSetChanged();
    industryAdapter.notifyDataSetChanged();
  }

  /**
   * The opposite direction to restoreChecked: copies live checks into the temporary flags and city
   * selections into the preview flags, then rewrites both summaries from the confirmed state.
   */
  private void saveTemporaryState() {
    for (ScreenBean screenBean : areaScreenList) {
      screenBean.setTemporaryState(screenBean.isChecked());
    } //区域全部
    for (ScreenBean screenBean : selectedAreaList) {
      screenBean.setTemporaryState(screenBean.isChecked());
    }//区域已选
    for (ScreenBean screenBean : industryScreenList) {
      screenBean.setTemporaryState(screenBean.isChecked());
    } //行业全部
    for (ScreenBean screenBean : selectedIndustryList) {
      screenBean.setTemporaryState(screenBean.isChecked());
    } //行业已选
    for (ConditionStairBean province : conditionList) {
      for (ConditionSecondBean city : province.getCities()) {
        city.setSelectedPreview(city.isSelect());
      }
    }
    List<ScreenBean> tempList = PrefFlagUtil.isEmptyValue(currentSubscribe.getIndustryNo()) ? industryScreenList : selectedIndustryList;
    tv_drawer3.setText(joinTemporaryContents(tempList));  //已选行业集
    // With no area codes the area choice comes from the city dialog, so its names are used instead
    // of the grid items.
    if (PrefFlagUtil.isEmptyValue(currentSubscribe.getAreaNo())) {
      tv_drawer2.setText(joinSelectedCityNames());
    } else {
      tv_drawer2.setText(joinTemporaryContents(selectedAreaList));
    }
    adapter.notifyDataSetChanged();
    areaAdapter.notifyDataSetChanged();
    industryAdapter.notifyDataSetChanged();
  }

  /**
   * The base class sees every result first. Notice results then go to the list overload; the other
   * handled type replaces terraceList with ScreenBean copies of each TerraceBean.
   */
  @Override public void onDataLoaded(int loadType, List dataList) {
    super.onDataLoaded(loadType, dataList);
    if (loadType == SubListPresenter.LOAD_NOTICES) {
      onDataLoaded(dataList);
    } else if (loadType == 2032) {
      ArrayList<TerraceBean> arrayList = (ArrayList<TerraceBean>) dataList;
      terraceList.clear();
      for (TerraceBean bean : arrayList) {
        terraceList.add(new ScreenBean(bean.getPlatformShortname(), bean.getPlatformCode()));
      }
    }
  }

  /**
   * Pipe-joins the ids of checked beans: checked ids 3 and 7 give "3|7". An empty result makes the
   * callers fall back to the subscription's own codes.
   */
  public String joinCheckedIds(List<ScreenBean> list) {
    StringBuilder idBuilder = new StringBuilder();
    for (ScreenBean bean : list) {
      if (!bean.isChecked()) {
        continue;
      }
      if (idBuilder.length() > 0) {
        idBuilder.append("|");
      }
      idBuilder.append(bean.getId());
    }
    return idBuilder.toString();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_sub_list;
  }

  /**
   * loadData calls the presenter, so the first load can only run after the presenter is created
   * and attached here.
   */
  @Override public void onPageReady() {
    super.onPageReady();
    presenter = new SubListPresenter(activity, this);
    presenter.attachView();
    reloadList();
  }

  @Override protected void onReadArguments() {
    super.onReadArguments();
    subscribeList = (List) arguments.getSerializable("bundle_object");
    groupPosition = arguments.getInt("bundle_position");
    // The arguments must hold a non-empty list and a valid index, since the current subscription
    // is read from them directly.
    currentSubscribe = subscribeList.get(groupPosition);
    mTitleBar.setTitle(currentSubscribe.getGroupName());
    titleView = mTitleBar.getTitleView();
    titleView.setCompoundDrawablePadding(10);
    titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_keywords_up, 0);
    titleView.setOnClickListener(v -> onTitleClick(v));

    // Adapters must exist before refreshKeywords, because fillScreenLists notifies both of them.
    setupAdapters();

    refreshKeywords();

    Type type = new TypeToken<List<ConditionStairBean>>() {
    }.getType();
    // Parsed last; it replaces the initial empty list before any area dialog or screen step reads
    // it.
    conditionList = JsonUtils.parseAssetJson(getContext(), "district.json", type);
  }

  @OnClick({R.id.tv_time, R.id.tv_screen, R.id.img_arrow2, R.id.img_arrow3, R.id.tv_area_more, R.id.tv_null, R.id.tv_reset, R.id.tv_drawer_affirm})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_time:
        // Checked while the popup is open; unchecked again by a pick or on dismiss.
        tvTime.setChecked(true);
        showTimePopup(tvTime);
        break;
      case R.id.tv_area_more:
        showMoreAreaDialog();
        break;
      case R.id.tv_reset:
        // Only clears the drawer; the list reloads when the user screens or confirms.
        resetSelection();
        break;
      case R.id.tv_screen:
        restoreChecked();
        // No subscription area codes means the dialog's selected cities supply the area filter. An
        // empty selection falls back to the subscription's value.
        if (PrefFlagUtil.isEmptyValue(currentSubscribe.getAreaNo())) {
          selectedAreaNo = joinSelectedCityCodes();
          selectedAreaNoFilter = PrefFlagUtil.isEmptyValue(selectedAreaNo) ? currentSubscribe.getAreaNo() : selectedAreaNo;
        } else {
          String areaParams = joinCheckedIds(selectedAreaList);
          selectedAreaNoFilter = PrefFlagUtil.isEmptyValue(areaParams) ? currentSubscribe.getAreaNo() : joinCheckedIds(selectedAreaList);
        }
        // When no industry is checked the filter reverts to all of the subscription's industries.
        // The same rule applies to areas above.
        selectedIndustryNo = PrefFlagUtil.isEmptyValue(joinCheckedIds(selectedIndustryList)) ? currentSubscribe.getIndustryNo() : joinCheckedIds(selectedIndustryList);
        reloadList();
        // The drawer is toggled after the reload is started, which closes it when it was open.
        toggleDrawer();
        break;
      case R.id.tv_drawer_affirm:
        // Confirm commits first, then reuses the screen path. Committing after the screen step
        // would let restoreChecked throw away the new choices.
        saveTemporaryState();
        onClick(tvScreen);
        break;
      case R.id.img_arrow2:   //全部区域
        // The tag flips between collapsed and expanded. With ten areas, expanding shows all ten
        // and collapsing shows six; the icon points down while expanded.
        boolean arrowTag = !(boolean) view.getTag(R.id.view_tag_toggle);
        view.setTag(R.id.view_tag_toggle, arrowTag);
        selectedAreaList.clear();
        selectedAreaList.addAll(areaList.subList(0, arrowTag ? areaList.size() : areaList.size() < 6 ? areaList.size() : 6));
        areaAdapter.notifyDataSetChanged();
        img_arrow2.setImageResource(!arrowTag ? R.mipmap.icon_keywords_up : R.mipmap.icon_keywords_down);
        break;
      case R.id.img_arrow3:   //全部行业
        // The industry arrow follows the same toggle rules over industryScreenList.
        boolean arrowTag2 = !(boolean) view.getTag(R.id.view_tag_toggle);
        view.setTag(R.id.view_tag_toggle, arrowTag2);
        selectedIndustryList.clear();
        selectedIndustryList.addAll(industryScreenList.subList(0, arrowTag2 ? industryScreenList.size() : industryScreenList.size() < 6 ? industryScreenList.size() : 6));
        industryAdapter.notifyDataSetChanged();
        img_arrow3.setImageResource(!arrowTag2 ? R.mipmap.icon_keywords_up : R.mipmap.icon_keywords_down);
        break;
    }
  }

  @Override protected void loadData() {
    SubscribeBean subscribeBean = currentSubscribe;
    // Platform code and create time always come from the current subscription; the other values
    // are the filter fields set by the handlers above.
    presenter.loadNotices(pageIndex, pageSize, keywords, selectedKeywords, subscribeBean.getPlatformCode(), selectedAreaNoFilter, selectedIndustryNo, startTime, endTime, subscribeBean.getCreateTime());
  }

  @Override protected ItemAdapter<NoticeDetailsBean> createAdapter() {
    NoticeDetailsAdapter adapter = new NoticeDetailsAdapter(getContext(), dataList);
    adapter.setOnItemClickListener(new ItemClickListener() {
      @Override protected void onItemClick(View itemView, int position) {
        // Sets the item's read value and redraws that row before opening details, so the list
        // reflects the visit. The host must be a ModelSupportActivity for the cast to hold.
        dataList.get(position).setIsRead("01");
        adapter.notifyItemChanged(position);
        ((ModelSupportActivity) getActivity()).showSubDetails(dataList.get(position).getId());
      }
    });
    return adapter;
  }

  /**
   * Single-choice chips. Tapping an unselected chip filters by its text alone; tapping the
   * selected chip restores the full keyword set; every other chip is reset. With chips A and B,
   * tapping A gives "A" and tapping A again restores all.
   */
  @OnClick(value = {R.id.tv_keywords1, R.id.tv_keywords2, R.id.tv_keywords3})
  void onKeyClick(TextView textView) {
    for (TextView keywordView : keyViewList) {
      if (textView.equals(keywordView)) { //选中状态
        boolean selectedState = (boolean) textView.getTag();
        if (selectedState) {  //全部监听关键词
          keywords = currentSubscribe.getKeywords();
          keywordView.setBackgroundResource(R.drawable.gray_border2);
        } else {
          keywords = textView.getText().toString();
          keywordView.setBackgroundResource(R.drawable.orange_border);
        }
        keywordView.setTag(!selectedState);
      } else {
        keywordView.setBackgroundResource(R.drawable.gray_border2);
        keywordView.setTag(false);
      }
    }
    reloadList();
  }

  private void onTitleClick(View v) {
    // The group popup drops down from the whole title bar, not just the title text.
    showGroupPopup(mTitleBar);
  }

  private void onGroupDismiss() {
    titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_keywords_up, 0);
  }

  private void onGroupCloseClick(View v) {
    groupPopup.dismiss();
  }

  /**
   * Static because it touches only the given CheckBox; it runs when the time popup is dismissed.
   */
  private static void resetTimeCheck(CheckBox ck) {
    ck.setChecked(false);
  }

  private void onTimeCloseClick(View v) {
    timePopup.dismiss();
  }
}
