/*
 * Shows the subscription screens as a stack of fragments in one frame layout. The main
 * subscription fragment sits at the bottom and detail fragments are added on top of it. Each add
 * goes both to the fragment manager and to the fragments list, and the back key pops the last one.
 * When only the bottom fragment is left, back closes the activity. Startup also runs an update
 * check, and its force-close callback finishes the activity.
 */
package com.galbeno.cdtec.subscribe;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.activity.BaseNotTitleActivity;
import com.galbeno.cdtec.http.update.DTUpdateManager;
import com.galbeno.cdtec.subscribe.ui.SubDetailsFragment;
import com.galbeno.cdtec.subscribe.ui.SubscribeMainFragment;

import java.util.ArrayList;
import java.util.List;

import web.PublicWebView;
import web.WebPresenter;

public class ModelSupportActivity extends BaseNotTitleActivity<WebPresenter> implements PublicWebView {

    /**
     * Mirrors the order of fragment adds, so the last element is the visible top; onBackPressed
     * and isTopFragment rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_model_support;
    }

    @Override
    protected void initPresenter() {
        presenter = new WebPresenter(activity,this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Must be set before showMainFragment, which begins a transaction on it.
        fragmentManager = getSupportFragmentManager();
        showMainFragment();

        //app更新
        DTUpdateManager dtUpdateManager = new DTUpdateManager(context, true, new DTUpdateManager.OnForceCloseListener() {
            @Override
            public void onForceClose() {
                finish();
            }
        });
        dtUpdateManager.update();
    }

    /**
     * Pushes any fragment onto the stack. It adds rather than replaces, so lower fragments stay
     * attached underneath.
     */
    public void addFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragments.add(fragment);
        fragmentTransaction.add(R.id.frame_layout, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // With only the main fragment left, back closes the activity instead of leaving an empty
        // frame.
        if (fragments.size() > 1) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The top fragment is removed from the manager before it is dropped from the list, and
            // onResume is then called on the fragment now on top.
            fragmentTransaction.remove(fragments.get(fragments.size() - 1)).commit();
            fragments.remove(fragments.size() - 1);
            if(fragments.size() > 0){
                // Fragments are added, not replaced, so the one underneath never left the resumed
                // state; its onResume is invoked by hand so it can refresh when it is shown again.
                fragments.get(fragments.size() - 1).onResume();
            }
        } else {
            finish();
        }
    }

    public void showMainFragment() {
        SubscribeMainFragment subscribeMainFragment = new SubscribeMainFragment();
        fragments.add(subscribeMainFragment);
        fragmentManager.beginTransaction().add(R.id.frame_layout, subscribeMainFragment).commit();
    }

    /**
     * The id reaches SubDetailsFragment as its argument under the key "bundle_id".
     */
    public void showSubDetails(String bundleId) {
        Fragment fragment = new SubDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_id", bundleId);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragments.add(fragment);
        fragmentTransaction.add(R.id.frame_layout, fragment).commit();
    }

    /**
     * Needs a non-empty list, which holds once initWidget has added the main fragment; on an empty
     * list get(-1) throws.
     */
    public boolean isTopFragment(Fragment f) {
        return fragments.get(fragments.size() - 1).equals(f);
    }

    /**
     * Behaves exactly like the back key, including closing the activity when only the main
     * fragment is left.
     */
    public void goBack() {
        onBackPressed(); //模拟点击返回键
    }
}
