/*
 * Loads one page of notices for a subscription, filtered by keywords, platform, area, industry and
 * time values, and reports the records to the fragment under code 2031. attachView has to be
 * called to tie the presenter to the view's lifecycle: it registers an observer that calls
 * onDestroy when the view is destroyed. On success loading is hidden and the page's records go to
 * onDataLoaded; on failure the message is shown and also passed to onError with the same code.
 */
package presenters;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.galbeno.cdtec.base.fragment.BaseModelFragment;
import com.galbeno.cdtec.http.ExceptionHelper;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.http.MyResourceSubscriber;
import com.galbeno.cdtec.http.RxUtil;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;
import com.galbeno.cdtec.subscribe.bean.base.PagingBean;

import base.BasePresenter;

/**
 * 一个订阅下的公告列表（分页、筛选），结果经BaseModelFragment回传。
 */
public class SubListPresenter extends BasePresenter<BaseModelFragment> {

    /**
     * 公告列表的请求码
     */
    public static final int LOAD_NOTICES = 2031;

    public SubListPresenter(Activity activity, BaseModelFragment view) {
        super(activity, view);
    }

    /**
     * 跟随页面的生命周期：页面销毁时取消未完成的请求
     */
    public void attachView() {
        // Each call adds another observer, so calling attachView twice makes onDestroy run twice
        // on destruction.
        view.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Only ON_DESTROY leads to cleanup; every other lifecycle event is ignored.
                    onDestroy();
                }
            }
        });
    }

    /**
     * 订阅下的公告：成功回调onDataLoaded(2031, List&lt;NoticeDetailsBean&gt;)，失败回调onError(2031, 原因)
     */
    public void loadNotices(int pageIndex, int pageSize, String keywords, String selectedKeywords, String platformCode,
                            String areaNo, String industryNo, String startTime, String endTime, String createTime) {
        // All ten arguments are forwarded in order; pageIndex and pageSize select the page.
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService()
                .subscribeNoticeList(pageIndex, pageSize, keywords, selectedKeywords, platformCode, areaNo, industryNo, startTime, endTime, createTime)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new MyResourceSubscriber<PagingBean<NoticeDetailsBean>>() {
                    @Override
                    public void onNext(PagingBean<NoticeDetailsBean> page) {
                        view.hideLoading();
                        view.onDataLoaded(LOAD_NOTICES, page.records);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is computed once, so showMessage and onError receive the
                        // same text.
                        String message = ExceptionHelper.handleException(e);
                        view.showMessage(message);
                        view.onError(LOAD_NOTICES, message);
                    }
                }));
    }
}
