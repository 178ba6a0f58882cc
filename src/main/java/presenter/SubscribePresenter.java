/*
 * Sends subscription requests through the sub API service and reports each answer to the fragment
 * under a request code, so one view can tell the calls apart. Every method builds the same chain:
 * the service call, RxUtil's scheduler transform, a result-unwrapping transform, then a subscriber
 * handed to addSubscription of the base presenter. Save and clear use inline subscribers on
 * Optional results, while the two paged notice lists share NoticePageSubscriber, which carries the
 * code. Every callback hides loading before it reports; save errors go to showMessage, all others
 * to onRequestError.
 */
package presenter;

import android.app.Activity;

import com.galbeno.cdtec.base.fragment.BaseModelFragment;
import com.galbeno.cdtec.http.ExceptionHelper;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.http.MyResourceSubscriber;
import com.galbeno.cdtec.http.Optional;
import com.galbeno.cdtec.http.RxUtil;
import com.galbeno.cdtec.subscribe.base.BaseSubListFragment;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;
import com.galbeno.cdtec.subscribe.bean.base.PagingBean;

import base.BasePresenter;

/**
 * 订阅的保存，结果经BaseModelFragment（view.LogoutView）回传。
 */
public class SubscribePresenter extends BasePresenter<BaseModelFragment> {

    /**
     * 保存订阅的请求码
     */
    public static final int SAVE_SUBSCRIBE = 2101;
    /**
     * 我的收藏、阅读历史、清空阅读历史的请求码
     */
    public static final int LOAD_COLLECTED_NOTICES = 3005;
    /**
     * These codes are the values passed back in callbacks: 3005 and 3006 reach the list callback
     * through NoticePageSubscriber, and 3007 reaches onRequestSuccess or onRequestError.
     */
    public static final int LOAD_READ_HISTORY = 3006;
    public static final int CLEAR_READ_HISTORY = 3007;

    public SubscribePresenter(Activity activity, BaseModelFragment view) {
        super(activity, view);
    }

    /**
     * 新增（id为空）或编辑订阅，成功回调onSuccess(2101, null)
     */
    public void saveSubscribe(String id, String groupName, String keywords, String platformCode, String platformName,
                              String areaNo, String areaName, String industryNo, String industryName) {
        // New and edited subscriptions share one service call; id and the other eight fields are
        // forwarded unchanged, in the order the service method takes them.
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService()
                .saveSubscribe(id, groupName, keywords, platformCode, platformName, areaNo, areaName, industryNo, industryName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleOptionalResult())
                .subscribeWith(new MyResourceSubscriber<Optional>() {
                    @Override
                    public void onNext(Optional o) {
                        // Loading is hidden first in both branches, so a finished save never
                        // leaves the indicator showing.
                        view.hideLoading();
                        view.onSuccess(SAVE_SUBSCRIBE, o.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // No request code goes with this message, so on this path the view cannot
                        // tell which call failed.
                        view.showMessage(ExceptionHelper.handleException(e));
                    }
                }));
    }

    /**
     * 我的收藏（分页）：成功回调onListResult(3005, List&lt;NoticeDetailsBean&gt;)，失败回调onRequestError(3005, 原因)
     */
    public void loadCollectedNotices(int pageIndex, int pageSize) {
        // Same chain as loadReadHistory except for the service call; pageIndex and pageSize are
        // forwarded as given, and the shared subscriber tags the result with 3005.
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().collectList(pageIndex, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new NoticePageSubscriber(LOAD_COLLECTED_NOTICES)));
    }

    /**
     * 阅读历史（分页）：成功回调onListResult(3006, List&lt;NoticeDetailsBean&gt;)，失败回调onRequestError(3006, 原因)
     */
    public void loadReadHistory(int pageIndex, int pageSize) {
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().readHistory(pageIndex, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new NoticePageSubscriber(LOAD_READ_HISTORY)));
    }

    /**
     * 清空阅读历史：成功回调onRequestSuccess(3007, null)，失败回调onRequestError(3007, 原因)
     */
    public void clearReadHistory() {
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().clearReadHistory()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleOptionalResult())
                .subscribeWith(new MyResourceSubscriber<Optional>() {
                    @Override
                    public void onNext(Optional o) {
                        view.hideLoading();
                        // Unlike save, the result goes to onRequestSuccess, with code 3007 and the
                        // Optional's getIncludeNull value.
                        view.onRequestSuccess(CLEAR_READ_HISTORY, o.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onRequestError(CLEAR_READ_HISTORY, ExceptionHelper.handleException(e));
                    }
                }));
    }

    /**
     * 公告分页列表共用：结果交给列表页面的onListResult，失败交给onRequestError，都带上请求码
     */
    private class NoticePageSubscriber extends MyResourceSubscriber<PagingBean<NoticeDetailsBean>> {
        /**
         * Set once at construction and echoed in every callback, so one subscriber class serves
         * both paged lists.
         */
        private final int what;

        NoticePageSubscriber(int what) {
            this.what = what;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(PagingBean<NoticeDetailsBean> page) {
            // Only the page's records reach the view. The cast requires the view to be a
            // BaseSubListFragment; any other view throws ClassCastException here.
            view.hideLoading();
            ((BaseSubListFragment<NoticeDetailsBean>) view).onListResult(what, page.records);
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.onRequestError(what, ExceptionHelper.handleException(e));
        }
    }
}
