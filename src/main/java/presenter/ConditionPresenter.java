/*
 * Wraps four API calls (province list, platform list, paged notice search and saving the notice
 * setting) in the same Rx chain. Each result goes to the BaseModelFragment view under its request
 * code. The two lists both arrive through onDataLoaded and are told apart only by code. Search
 * results arrive through onListSuccess, and a successful save asks the page to reload through
 * onMessage. Every failure shows a message from ExceptionHelper.handleException, but only
 * searchNotice also reports a coded error.
 */
package presenter;

import android.app.Activity;

import com.galbeno.cdtec.app.bean.ConditionSecondBean;
import com.galbeno.cdtec.base.fragment.BaseModelFragment;
import com.galbeno.cdtec.http.ExceptionHelper;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.http.MyResourceSubscriber;
import com.galbeno.cdtec.http.Optional;
import com.galbeno.cdtec.http.RxUtil;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;
import com.galbeno.cdtec.subscribe.bean.TerraceBean;
import com.galbeno.cdtec.subscribe.bean.base.PagingBean;

import java.util.List;

import base.BasePresenter;

/**
 * 筛选条件（地区等）的加载，结果经BaseModelFragment回传。
 */
public class ConditionPresenter extends BasePresenter<BaseModelFragment> {

    /**
     * 省份列表的请求码
     */
    public static final int LOAD_PROVINCES = 1002;
    /**
     * 搜索公告的请求码
     */
    public static final int SEARCH_NOTICE = 1003;
    /**
     * 公告平台列表的请求码
     */
    public static final int LOAD_PLATFORMS = 1004;
    /**
     * 公告设置生效后让页面重新加载的消息
     */
    public static final int RELOAD = 1005;

    public ConditionPresenter(Activity activity, BaseModelFragment view) {
        super(activity, view);
    }

    /**
     * 省份列表，成功回调onDataLoaded(1002, List&lt;ConditionSecondBean&gt;)
     */
    public void loadProvinces() {
        // Both list calls share one shape: the raw list goes straight to onDataLoaded, and neither
        // path calls hideLoading.
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().provinceList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new MyResourceSubscriber<List<ConditionSecondBean>>() {
                    @Override
                    public void onNext(List<ConditionSecondBean> list) {
                        view.onDataLoaded(LOAD_PROVINCES, list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets only a message, with no request code and no
                        // hideLoading call.
                        view.showMessage(ExceptionHelper.handleException(e));
                    }
                }));
    }

    /**
     * 公告平台列表，成功回调onDataLoaded(1004, List&lt;TerraceBean&gt;)
     */
    public void loadData() {
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().noticePlatformList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new MyResourceSubscriber<List<TerraceBean>>() {
                    @Override
                    public void onNext(List<TerraceBean> list) {
                        view.onDataLoaded(LOAD_PLATFORMS, list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Handled the same way as the province list: the view gets only a message
                        // and no coded error.
                        view.showMessage(ExceptionHelper.handleException(e));
                    }
                }));
    }

    /**
     * 公告分页查询（searchContent为空时即平台、类型下的全部公告）：成功回调
     * onListSuccess(1003, List&lt;NoticeDetailsBean&gt;)，失败回调onError(1003, 原因)
     */
    public void searchNotice(int pageIndex, int pageSize, String searchContent, String platformCode, String bulletinType) {
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService()
                .searchNotice(pageIndex, pageSize, searchContent, platformCode, bulletinType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new MyResourceSubscriber<PagingBean<NoticeDetailsBean>>() {
                    @Override
                    public void onNext(PagingBean<NoticeDetailsBean> page) {
                        view.hideLoading();
                        // Only page.records reaches the view; the rest of the PagingBean is not
                        // passed on.
                        view.onListSuccess(SEARCH_NOTICE, page.records);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is computed once and reused for showMessage and for the
                        // coded onError; this path does not call hideLoading.
                        String message = ExceptionHelper.handleException(e);
                        view.showMessage(message);
                        view.onError(SEARCH_NOTICE, message);
                    }
                }));
    }

    /**
     * 保存公告设置，成功后回调onMessage(1005, null)让页面重新加载
     */
    public void applySetting(String noticeSetting) {
        // Uses handleOptionalResult rather than handleResult, so the subscriber receives an
        // Optional wrapper instead of a bean.
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().saveNoticeSetting(noticeSetting)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleOptionalResult())
                .subscribeWith(new MyResourceSubscriber<Optional>() {
                    @Override
                    public void onNext(Optional o) {
                        view.hideLoading();
                        // The value passed with RELOAD is the Optional's getIncludeNull() result.
                        view.onMessage(RELOAD, o.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the failed search, a failed save hides loading before the message
                        // is shown.
                        view.hideLoading();
                        view.showMessage(ExceptionHelper.handleException(e));
                    }
                }));
    }
}
