/*
 * Every callback except hideLoading takes a request code first, so one view can tell results
 * apart, e.g. 2001 for loading and 2002 for deleting in SubscribeListPresenter.
 */
package contract;

import java.util.List;

/**
 * 订阅列表页的View：SubscribeListPresenter回传列表、删除结果；编辑页保存成功后以onResult通知列表。
 */
public interface SubscribeView {

    void onDataLoaded(int requestCode, List list);

    void onRequestFinished(int requestCode, Object response);

    void onRequestFailed(int requestCode, String error);

    void onItemDeleted(int requestCode, Object response);

    void onResult(int requestCode, Object response);

    void hideLoading();
}
