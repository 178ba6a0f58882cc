/*
 * Binds the activity and a LogoutView in the base presenter; it defines no requests.
 */
package presenter;

import android.app.Activity;

import base.BasePresenter;

import view.LogoutView;

/**
 * “我的”页面的Presenter。
 */
public class MePresenter extends BasePresenter<LogoutView> {

    public MePresenter(Activity activity, LogoutView view) {
        super(activity, view);
    }
}
