/*
 * Callback interface a presenter uses to report results and failures, each keyed by a request
 * code, plus loading and message calls.
 */
package view;

import java.util.List;

/**
 * Fragment一侧的基础View，BaseModelFragment实现它，Presenter通过它回传结果。
 */
public interface LogoutView {

    void onSuccess(int code, Object data);

    void onFailure(int code, String msg);

    void hideLoading();

    void showMessage(String msg);

    void onListSuccess(int code, List data);
}
