/*
 * Four lifecycle callbacks that a page presenter receives, mirroring the hosting activity's own
 * callbacks.
 */
package mvp;

/**
 * 页面生命周期转给Presenter：BaseActivity与BaseNotTitleActivity把自己的onCreate、onResume、onPause、
 * onDestroy依次交给它。
 */
public interface BasePresenter {

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
