/*
 * Shows the stored avatar URL and phone number at the top of a menu, and sizes the title bar to
 * the status bar height. Clicks on six menu entries reach onClick through the bound listeners, and
 * a switch on the view id chooses the destination. Four entries open activities or the phone
 * dialer. The other two add in-app fragments through the host ModelSupportActivity.
 */
package com.galbeno.cdtec.subscribe.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.RoundAngleImageView;
import com.galbeno.cdtec.app.widget.TitleBar;
import com.galbeno.cdtec.base.fragment.BaseModelFragment;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.view.activity.AboutSettingActivity;
import com.galbeno.cdtec.view.activity.PlatformListActivity;
import com.galbeno.cdtec.view.activity.SettingActivity;

import utils.ImageLoader;
import util.SpUtils;

import statusbar.StatusBarUtil;

import presenter.MePresenter;

import notice.fragment.CollectedNoticeFragment;
import notice.fragment.ReadHistoryFragment;

/**
 *  我的
 */
public class MeFragment extends BaseModelFragment {
    @BindView(R.id.img_pic)
    RoundAngleImageView imgPic;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.me_title_bar)
    TitleBar mTitleBar;

    /**
     * Assigned in initView rather than initPresenter, so it is only set once the view has been
     * built.
     */
    private MePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
    }

    @Override
    public void onMessage(int tag, Object message) {
        super.onMessage(tag, message);
    }

    @Override
    protected void initView() {
        super.initView();
        // The title bar's height is set to the status bar height read from the activity.
        mTitleBar.setViewHeight(StatusBarUtil.getStatusBarHeight(activity));

        // Both values come from SharedPreferences-backed storage under fixed keys, and the default
        // avatar resource is passed along with the stored URL.
        ImageLoader.load(context, SpUtils.getString(context, "sp_user_headportraiturl"), R.mipmap.icon_avatar_default, imgPic);
        tvUserName.setText(SpUtils.getString(context, "sp_user_phone"));
        presenter = new MePresenter(activity, this);

    }

    @OnClick(value = {R.id.tv_nav_setting, R.id.tv_nav_call, R.id.tv_nav_feedback,R.id.tv_nav_liulan,R.id.tv_nav_about,R.id.tv_nav_pingtai})
    public void onClick(View view) {
        // Every id named in the OnClick annotation has a case here; a view id with no case would
        // fall through and do nothing.
        switch (view.getId()) {

            case R.id.tv_nav_setting: //设置
                startActivity(new Intent(context, SettingActivity.class));
                break;

            case R.id.tv_nav_call:   //咨询服务
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getContext().getString(R.string.service_phone)));
                // NEW_TASK is set because the intent is started through the Context returned by
                // getContext() instead of through the fragment.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                break;

            // Requires the object returned by getActivity() to be a ModelSupportActivity, or the cast throws
            // ClassCastException. The tv_nav_liulan case relies on the same thing.
            case R.id.tv_nav_feedback: //推荐收藏
                ((ModelSupportActivity) getActivity()).addFragment(new CollectedNoticeFragment());
                break;

            case R.id.tv_nav_pingtai: //选择平台
                startActivity(new Intent(context, PlatformListActivity.class));
                break;
            case R.id.tv_nav_about: //关于
                startActivity(new Intent(context, AboutSettingActivity.class));
                break;
            case R.id.tv_nav_liulan: //通知记录
                ((ModelSupportActivity) getActivity()).addFragment(new ReadHistoryFragment());
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
