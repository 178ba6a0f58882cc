/*
 * Template base for the app's fragments: a subclass builds rootView in initViews and overrides
 * only the empty hooks it needs. The result callbacks (onDataLoaded, onRequestSuccess, onError and
 * the rest) do nothing here, so a presenter can report to any subclass, and each page handles just
 * the codes it asked for.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import toast.ToastUtils;

/**
 * 类描述：Fragment顶层基类。onCreateView经initViews()得到根布局；布局建好后依次调用
 * onReadArguments、initView、onInitView、initPresenter、onPageReady、initData、initListener，
 * 所以控件先于Presenter就绪，参数先于页面加载读出。onResume/onPause转给onFragmentResume/
 * onFragmentPause，页面显示时（恢复或取消隐藏）调用onVisible。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 宿主Activity，以及它的几个Context名字（同一个对象）
     */
    protected Activity activity;
    /**
     * activity, context and mContext are filled in onAttach and stay null until the fragment is
     * attached.
     */
    protected Context context;
    protected Context mContext;
    /**
     * 页面参数，即getArguments()
     */
    protected Bundle bundle;
    /**
     * Kept from onCreateView so that initViews, which takes no parameters, can inflate its layout.
     */
    protected LayoutInflater layoutInflater;
    protected View rootView;
    /**
     * 标题栏第二个按钮要处理的页面地址
     */
    protected String pageUrl;
    /**
     * 本页面在宿主页面栈中的标识（即本Fragment）
     */
    protected final Fragment fragmentTag = this;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        this.context = context;
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        // Read before initViews so layout building can use it; it is null when the fragment was
        // created without arguments.
        bundle = getArguments();
        // If initViews leaves rootView null, the fragment has no view and the framework skips
        // onViewCreated, so none of the setup hooks below run.
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initPresenter must come before initData, because subclasses such as NoticeListFragment
        // start requests through their presenter in initData; listeners are attached last.
        onReadArguments();
        initView();
        onInitView();
        initPresenter();
        onPageReady();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onFragmentResume runs on every resume, but onVisible runs only when the fragment is not
        // hidden, because a hidden fragment still resumes along with its host.
        onFragmentResume();
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing the fragment triggers onVisible; hiding it calls no hook and does not pause
        // it.
        if (!hidden) {
            onVisible();
        }
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 生成rootView
     */
    protected abstract void initViews();

    protected void onReadArguments() {
    }

    protected void initView() {
    }

    protected void onInitView() {
    }

    public void initPresenter() {
    }

    public void onPageReady() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * 页面显示给用户
     */
    public void onVisible() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    /**
     * 页面间消息，tag区分消息
     */
    public void onMessage(int tag, Object message) {
    }

    /**
     * 列表请求结果，code为请求码
     */
    public void onDataLoaded(int code, List data) {
    }

    public void onRequestSuccess(int code, Object data) {
    }

    public void onItemDeleted(int code, Object data) {
    }

    public void onError(int code, String message) {
    }

    public void onRequestFailed(int code, String message) {
    }

    public void onRequestError(int code, String message) {
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
