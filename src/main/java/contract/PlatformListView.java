/*
 * Receives the platform list once it is loaded, or a failure code and message instead.
 */
package contract;

import com.galbeno.cdtec.app.bean.PlatformBean;

import java.util.List;

/**
 * 平台列表页
 */
public interface PlatformListView {

    void showPlatformList(List<PlatformBean> platformBeans);

    void onFailure(int code, String msg);
}
