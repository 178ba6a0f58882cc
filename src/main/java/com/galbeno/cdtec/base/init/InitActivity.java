/*
 * Base activity that sends the user to the splash screen when the session state is -1 or when the
 * activity is being recreated from saved state. It then runs a fixed init sequence whose hooks the
 * subclasses fill in, in this order: getIntentData, initWidget, initData, initView, initListener,
 * afterViews.
 */
package com.galbeno.cdtec.base.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galbeno.cdtec.view.activity.MyUmengSplashMessageActivity;

import session.SessionManager;

/**
 * <p>描述：Activity初始类</p>
 */
public abstract class InitActivity extends AppCompatActivity {

    protected Context context;
    protected  Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved bundle means the framework restores no saved fragment
        // or view state here.
        super.onCreate(null);
        if (SessionManager.getInstance().getState()==-1)
        {
            startActivity(new Intent(this, MyUmengSplashMessageActivity.class));
            // finish() does not return from onCreate, so the layout and the hooks below still run
            // for this instance.
            finish();
        }
        if (savedInstanceState!=null){
            Intent intent = new Intent(this, MyUmengSplashMessageActivity.class);
            // NEW_TASK together with CLEAR_TASK drops the whole existing task, so the splash
            // replaces the restored screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
        }
        setContentView(getLayoutId());
        context = this;
        activity = this;
        getIntentData(savedInstanceState);
        initWidget();
        initData();
        initView();
        initListener();
        afterViews();
    }

    //获取布局文件ID
    protected abstract int getLayoutId();

    //布局加载后调用
    protected void afterViews() {

    }


    protected void getIntentData(Bundle savedInstanceState) {

    }

    //数据初始化
    protected abstract void initData();
    protected abstract void initWidget();
    protected void initListener(){}

    protected abstract void initView();

    protected void onViewInflated(View view) {
    }
    @Override
    public View onCreateView(View view, String name,
                             Context context, AttributeSet attrs) {
        // The first argument is the parent that the inflater passes, which can be null, not the
        // view being created.
        onViewInflated(view);
        return super.onCreateView(view, name, context, attrs);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        context=null;
        activity=null;
    }

}
