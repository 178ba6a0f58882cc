/*
 * Hosts a bottom bar with three tabs that swap a notice page, a subscription page and a personal
 * page into the sub_body container, and item 1 is selected at start. A MainPresenter is created
 * once. When this host becomes visible, it passes onVisible on to whichever tab fragment the bar
 * currently shows.
 */
package com.galbeno.cdtec.subscribe.ui;

import android.widget.ImageView;

import butterknife.BindView;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment;
import com.galbeno.cdtec.subscribe.ui.fragment.MeFragment;
import com.galbeno.cdtec.subscribe.ui.fragment.NoticeFragment;
import com.galbeno.cdtec.subscribe.ui.fragment.SubscribeFragment;
import com.galbeno.cdtec.subscribe.widget.BottomBar;

import statusbar.StatusBarUtil;

import presenter.MainPresenter;

public class SubscribeMainFragment extends BaseModelFragment {
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;

    @BindView(R.id.iv_sub_experience)
    ImageView ivSubExperience;

    private MainPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_main;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // The null check keeps a single presenter if initPresenter runs more than once.
        if (presenter == null) {
            presenter = new MainPresenter(activity, this);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // No tab may be current yet, so the call is skipped in that case. The cast needs the
        // current tab to be a BaseModelFragment, which NoticeFragment and MeFragment are.
        if(bottomBar.getCurrentFragment()!=null){
            ((BaseModelFragment) bottomBar.getCurrentFragment()).onVisible();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        StatusBarUtil.setLightMode(getActivity(),false);
        // New tab fragments are built on every initView call, so a recreated view gets fresh
        // instances rather than reusing the old ones.
        NoticeFragment fragmentBulletin = new NoticeFragment();
        SubscribeFragment mSubscribeFragment = new SubscribeFragment();
        MeFragment fragmentMe = new MeFragment();
        bottomBar.setContainerId(R.id.sub_body)
                .addItem(fragmentBulletin,"全部公告",R.drawable.tab_notice_normal,R.drawable.tab_notice_selected)
                .addItem(mSubscribeFragment,"订阅",R.drawable.tab_subscribe_normal,R.drawable.tab_subscribe_selected)
                .addItem(fragmentMe,"我的",R.drawable.tab_me_normal,R.drawable.tab_me_selected)
                .build();
        bottomBar.setSelItem(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
