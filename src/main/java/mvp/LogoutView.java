/*
 * Presenter-to-page callbacks: status results, coded failures, plain messages, loading dismissal
 * and coded list results.
 */
package mvp;

import java.util.List;

/**
 * Activity一侧的基础View，BaseActivity与BaseNotTitleActivity实现它，Presenter通过它回传结果。
 */
public interface LogoutView {

    void onResult(int status, Object msg);

    void onFailure(int code, String msg);

    void showMessage(String msg);

    void hideLoading();

    void onListResult(int code, List list);
}
