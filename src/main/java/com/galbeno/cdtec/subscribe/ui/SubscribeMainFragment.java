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
    @BindView(2131230805)
    BottomBar bottomBar;

    @BindView(2131230902)
    ImageView ivSubExperience;

    private MainPresenter presenter;

    @Override
    protected int getLayoutId() {
        return 2131427405;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Builds the presenter only once, even if initPresenter runs again.
        if (presenter == null) {
            presenter = new MainPresenter(activity, this);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Passes visibility on to the tab fragment shown now. There is none before a tab is
        // selected.
        if(bottomBar.getCurrentFragment()!=null){
            ((BaseModelFragment) bottomBar.getCurrentFragment()).onVisible();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        StatusBarUtil.setLightMode(getActivity(),false);
        NoticeFragment frgmentBulletin = new NoticeFragment();
        SubscribeFragment mSubscribeFragment = new SubscribeFragment();
        MeFragment frgmentMe = new MeFragment();
        // Items are added in the order notices, subscribe, me. setSelItem(1) depends on that
        // order, so reordering the addItem calls changes the opening tab.
        bottomBar.setContainerId(R.id.sub_body)
                .addItem(frgmentBulletin,"全部公告",2131165342,2131165343)
                .addItem(mSubscribeFragment,"订阅",2131165344,2131165345)
                .addItem(frgmentMe,"我的",2131165340,2131165341)
                .build();
        bottomBar.setSelItem(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
