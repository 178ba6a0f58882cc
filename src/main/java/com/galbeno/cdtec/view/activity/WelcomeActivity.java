/*
 * Shows a swipeable guide of full-page images. On the last page a start button opens
 * ModelSupportActivity when logged in or LoginActivity otherwise, then finishes this screen. The
 * image views are built once in onCreate and kept in pageViews. The inner pager adapter reads that
 * list for both count and pages, so adding a resource to GUIDE_IMAGE_RES adds a page. Back is
 * swallowed for the whole screen.
 */
package com.galbeno.cdtec.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.application.App;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.youth.banner.util.LogUtils;

import util.WindowUtils;

import java.util.ArrayList;

/**
 * 欢迎页
 */

public class WelcomeActivity extends Activity implements View.OnClickListener {

    private ViewPager viewPager;
    private ImageView startButton;

    /**
     * Index of the selected page, updated in onPageSelected.
     */
    private int currentPage = 0;
    /**
     * One guide page per entry, shown in this order.
     */
    private static final int[] GUIDE_IMAGE_RES = {R.mipmap.welcome_l, R.mipmap.welcome_2};
    private ArrayList<ImageView> pageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        WindowUtils.setup(this);
        pageViews = new ArrayList<ImageView>();
        for (int imageRes : GUIDE_IMAGE_RES) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(imageRes);
            pageViews.add(imageView);
        }

        // Visibility changes only in onPageSelected, which ViewPager does not call for the initial
        // page 0, so the starting state comes from the layout.
        startButton = (ImageView) findViewById(R.id.bt_experience);
        startButton.setOnClickListener(this);

        //数据适配器
        PagerAdapter pagerAdapter = new ImagePagerAdapter();
        viewPager = (ViewPager) findViewById(R.id.vp_welcome);
        //设置适配器
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d("position:" + position);
                currentPage = position;
                // With two images only position 1 shows the button. Swiping back to 0 hides it
                // again.
                if (position == pageViews.size() - 1) {
                    startButton.setVisibility(View.VISIBLE);
                } else {
                    startButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.d("state:" + state);
            }
        });

    }

    /**
     * 开始体验
     */
    private void enterNextScreen() {
        if (App.getInstance().isLoggedIn()) {
            // 已经登录 直接进模型筛选页
            startActivity(new Intent(this, ModelSupportActivity.class));
        } else {
            // 未登录
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing means back from the next screen does not return to the guide.
        finish();  // 启动新页面后，将欢迎页面finish掉
    }

    /*
    拦截back键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes both the down and up events of the back key, so back never closes this screen.
        // Other keys pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { // 拦截back键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_experience:
                enterNextScreen();
                break;
        }
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the ImageView itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in pageViews and is attached again by
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the stored view rather than creating one. A page must be detached before it
            // can be added again.
            ImageView imageView = pageViews.get(position);
            container.addView(imageView);
            return imageView;
        }
    }
}
