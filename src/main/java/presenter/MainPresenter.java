/*
 * Binds the activity and a BaseModelFragment view in the base presenter and defines no requests of
 * its own.
 */
package presenter;

import android.app.Activity;

import com.galbeno.cdtec.base.fragment.BaseModelFragment;

import base.BasePresenter;

/**
 * 主界面（底部三个标签页）的Presenter。
 */
public class MainPresenter extends BasePresenter<BaseModelFragment> {

    public MainPresenter(Activity activity, BaseModelFragment view) {
        super(activity, view);
    }
}
