/*
 * Shows notices in tabs, one NoticeListFragment per bulletin type, above a horizontal strip of
 * platforms. ConditionPresenter loads the platforms. onDataLoaded joins their codes into the
 * static platformCodes, puts a blank entry first, selects it and posts PlatformSelectedEvent.
 * Tapping a platform stores its code in the static selectedPlatformCode before posting a sticky
 * event, so receivers read the code from that field. The fragment registers with EventBus in
 * initView and unregisters in onDestroyView, and it reloads the platforms on ConditionChangedEvent
 * or a RELOAD message.
 */
package com.galbeno.cdtec.subscribe.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.bean.AdvertisingBean;
import com.galbeno.cdtec.app.widget.tablayout.TabLayout;
import com.galbeno.cdtec.base.fragment.BaseModelFragment;
import com.galbeno.cdtec.customView.NoScrollViewPager;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.bean.NoticeBean;
import com.galbeno.cdtec.subscribe.bean.ScreenBean;
import com.galbeno.cdtec.subscribe.bean.TerraceBean;
import com.galbeno.cdtec.subscribe.ui.SeekNoticeFragment;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.TerraceAdapter;

import callback.DialogCallback;

import presenter.ConditionPresenter;

import statusbar.StatusBarUtil;

import noticelist.NoticeListFragment;

import event.ConditionChangedEvent;
import event.PlatformSelectedEvent;

import pager.ViewPagerAdapter;

/**
 * 全部公告
 */
public class NoticeFragment extends BaseModelFragment implements DialogCallback {
    private final String tag = "NoticeFragment";
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    @BindView(R.id.recycler_terrace)
    RecyclerView recyclerTerrace;

    /**
     * Static, so the value is shared by every instance and every reader of this class. The events
     * posted below carry no data, so receivers must read this field.
     */
    public static String selectedPlatformCode = "";//选中的平台Code值
    /**
     * Pipe-joined codes from the latest platform load, for example "A|B" for codes A and B. It
     * stays null until the first load finishes.
     */
    public static String platformCodes;//平台Code值

    private TerraceAdapter terraceAdapter;
    private List<AdvertisingBean> advertisingList = new ArrayList<>();
    /**
     * The adapter is given this same list object. onDataLoaded changes it in place (clear, then
     * add) rather than replacing it, so the adapter sees the new items.
     */
    private List<TerraceBean> terraceList = new ArrayList<>();

    private ConditionPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    private void initTerraceList() {
        terraceAdapter = new TerraceAdapter(context, terraceList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerTerrace.setLayoutManager(layoutManager);
        recyclerTerrace.setAdapter(terraceAdapter);
        // Click positions index terraceList directly. Position 0 is the blank TerraceBean added in
        // onDataLoaded, and every loaded platform sits one place later than in the loaded data.
        terraceAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(View itemView, int position) {

                // The code is stored before the event is posted, so any subscriber that runs reads
                // the new value.
                selectedPlatformCode = terraceList.get(position).getPlatformCode();

                // Sticky, so a subscriber that registers later still gets the most recent
                // selection. The initial selection in onDataLoaded is posted non-sticky.
                EventBus.getDefault().postSticky(new PlatformSelectedEvent());
                terraceAdapter.select(position);
            }
        });
    }
    private void initViewPager() {

        List<String> tabTitle = new ArrayList<>();//tab数据列表
        // Each bulletin type adds one page and one tab title at the same index. The page gets the
        // type id as the "bundle_id" argument.
        List<ScreenBean> bulletinTypes = new ScreenBean().getBulletinTypes();
        List<Fragment> mFragmentList = new ArrayList<>();//fragment数据列表
        for (ScreenBean b : bulletinTypes) {
            Bundle bd = new Bundle();
            bd.putString("bundle_id", b.getId());
            Fragment fragment = new NoticeListFragment();
            fragment.setArguments(bd);
            mFragmentList.add(fragment);
            tabTitle.add(b.getContent());
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter<>(getParentFragmentManager(), mFragmentList, tabTitle);
        mTabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onDataLoaded(int requestCode, List data) {
        super.onDataLoaded(requestCode, data);
        // Request 1001 goes to handleNoticeList; LOAD_PLATFORMS rebuilds the platform strip.
        if (requestCode == 1001) {//公告列表
            handleNoticeList(data);
        } else if (requestCode == ConditionPresenter.LOAD_PLATFORMS) {//平台列表
            StringBuilder codes = new StringBuilder();
            // The unchecked cast needs the presenter to deliver TerraceBean items for
            // LOAD_PLATFORMS. A "|" goes only between codes, so codes X, Y and Z give "X|Y|Z", and
            // an empty list gives "".
            for (TerraceBean terraceBean : (List<TerraceBean>) data) {
                if (codes.length() > 0)codes.append("|");
                codes.append(terraceBean.getPlatformCode());
            }
            platformCodes = codes.toString();
            terraceList.clear();
            // A blank TerraceBean goes first, so two loaded platforms make three entries. The
            // initial selection is that blank entry, whose code is whatever the no-argument
            // constructor leaves.
            terraceList.add(new TerraceBean());
            terraceList.addAll(data);
            selectedPlatformCode = terraceList.get(0).getPlatformCode();
            EventBus.getDefault().post(new PlatformSelectedEvent());
            // Needs initTerraceList to have run already; otherwise terraceAdapter is still null
            // when the platform data arrives.
            terraceAdapter.select(0);

        }
    }

    private void handleNoticeList(List<NoticeBean> data) {

    }


    @Override
    public void onDestroyView() {
        // Undoes the registration made in initView, so a destroyed view no longer receives
        // ConditionChangedEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    public void initPresenter() {
        super.initPresenter();

        presenter = new ConditionPresenter(activity, this);
        // Loading starts as soon as the presenter exists, and the results come back through
        // onDataLoaded.
        presenter.loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so the isRegistered check lets
        // initView run again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // mTitleBar is not declared in this class, so it comes from the base fragment.
        mTitleBar.setViewHeight(StatusBarUtil.getStatusBarHeight(activity));
        initTerraceList();
        initViewPager();
    }

    /**
     * 刷新平台列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPlatform(ConditionChangedEvent message) {
        //查询平台
        presenter.loadData();
    }

    @Override
    public void onSelected(String flag, String name, String code) {
        // Only the "NoticeSetting" flag triggers any action; the loading dialog is shown before
        // the setting code is sent to the presenter.
        if("NoticeSetting".equals(flag)){
            showLoadingDialog("",true);
            presenter.applySetting(code);
        }
    }
    @OnClick(value = {R.id.tv_seek})
    public void onClick(View view) {
        switch (view.getId()) {
            // The cast on the next line needs the host to be a ModelSupportActivity; any other
            // host throws ClassCastException.
            case R.id.tv_seek:
                ((ModelSupportActivity) getActivity()).addFragment(new SeekNoticeFragment());
                break;
        }
    }

    @Override
    public void onMessage(int tag, Object message) {
        super.onMessage(tag, message);
        // A RELOAD message from the presenter re-runs the platform load, which goes through
        // onDataLoaded again.
        if (tag == ConditionPresenter.RELOAD) {//重新加载
            presenter.loadData();
        }
    }
}
