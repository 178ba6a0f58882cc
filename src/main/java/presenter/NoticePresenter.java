/*
 * Issues three notice requests through the same Rx chain and reports to the view by request code:
 * onSuccess with the result, or onFailure with the message from ExceptionHelper. Following and
 * unfollowing share CollectSubscriber, which differs between them only in the code it carries, and
 * both also show the error message. A failed detail load reports only through onFailure. Every
 * result path calls hideLoading first.
 */
package presenter;

import android.app.Activity;

import com.galbeno.cdtec.http.ExceptionHelper;
import com.galbeno.cdtec.http.MyOkHttpClient;
import com.galbeno.cdtec.http.MyResourceSubscriber;
import com.galbeno.cdtec.http.Optional;
import com.galbeno.cdtec.http.RxUtil;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;

import base.BasePresenter;


import view.LogoutView;

/**
 * 公告详情页的Presenter：详情、关注与取消关注，结果按请求码交给onSuccess/onFailure。
 */
public class NoticePresenter extends BasePresenter<LogoutView> {
    /**
     * These are instance fields rather than static constants, so callers compare against the codes
     * through the presenter instance, e.g. presenter.GET_NOTICE_DETAIL.
     */
    public final int GET_NOTICE_DETAIL = 4001;//公告详情
    public final int ADD_SUB_NOTICE = 4002;//关注
    public final int DEL_SUB_NOTICE = 4003;//取消关注
    public final int ADD_KEYWORD = 4004;//添加关键字

    public NoticePresenter(Activity activity, LogoutView view) {
        super(activity, view);
    }

    /**
     * 公告详情
     */
    public void getNoticeDetail(String id) {
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().noticeDetail(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new MyResourceSubscriber<NoticeDetailsBean>() {
                    @Override
                    public void onNext(NoticeDetailsBean bean) {
                        view.hideLoading();
                        view.onSuccess(GET_NOTICE_DETAIL, bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onFailure(GET_NOTICE_DETAIL, ExceptionHelper.handleException(e));
                    }
                }));
    }

    /**
     * 关注公告
     */
    public void addSubNotice(String id) {
        // The response is unwrapped as an Optional, which goes unchanged to onSuccess(4002, ...).
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().collectNotice(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleOptionalResult())
                .subscribeWith(new CollectSubscriber(ADD_SUB_NOTICE)));
    }

    /**
     * 取消关注公告
     */
    public void delSubNotice(String id) {
        addSubscription(MyOkHttpClient.getManagerInstance().getApiSubService().cancelCollectNotice(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleOptionalResult())
                .subscribeWith(new CollectSubscriber(DEL_SUB_NOTICE)));
    }

    /**
     * 关注与取消关注共用：成功与失败都带上自己的请求码
     */
    private class CollectSubscriber extends MyResourceSubscriber<Optional> {
        /**
         * The request code reported with each callback of this subscriber: 4002 for following,
         * 4003 for unfollowing.
         */
        private final int what;

        CollectSubscriber(int what) {
            this.what = what;
        }

        @Override
        public void onNext(Optional data) {
            view.hideLoading();
            view.onSuccess(what, data);
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            String message = ExceptionHelper.handleException(e);
            view.onFailure(what, message);
            view.showMessage(message);
        }
    }
}
