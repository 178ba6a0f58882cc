package web;

/**
 * 只展示内容、不请求接口的页面（网页、关于、安全设置等）
 */
public interface PublicWebView {
}
