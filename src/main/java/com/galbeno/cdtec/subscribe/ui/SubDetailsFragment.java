/*
 * Shows one notice. initView reads the id, builds the presenter and records the internal files
 * directory; initPresenter, which uses both, then requests the detail behind a loading dialog. On
 * success, bindDetail fills the header and the collection icon and passes the download URL to
 * handleUrl. handleUrl either loads it into the WebView or downloads it once into filesDir and
 * renders it in the PDFView. The follow button toggles collection through the same presenter, and
 * the icon changes only when onSuccess reports the result. A ReadCountEvent follows each loaded
 * detail and a ConditionChangedEvent follows each added keyword, both on the default EventBus.
 */
package com.galbeno.cdtec.subscribe.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.base.fragment.BaseModelFragment;
import com.galbeno.cdtec.subscribe.ModelSupportActivity;
import com.galbeno.cdtec.subscribe.bean.NoticeDetailsBean;
import com.galbeno.cdtec.subscribe.ui.fragment.NoticeFragment;
import com.github.barteksc.pdfviewer.PDFView;

import com.lzy.okhttputils.request.GetRequest;

import event.ConditionChangedEvent;
import event.ReadCountEvent;

import util.FileUtils;
import util.PrefFlagUtil;

import java.io.File;

import okhttp3.Request;

import presenter.NoticePresenter;

import com.lzy.okhttputils.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

//通知公告详情

public class SubDetailsFragment extends BaseModelFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_type)
    TextView tvNoticeType;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progret)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_details_details)
    TextView tvDetail;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_correlation)
    TextView tvCorrelation;
    @BindView(R.id.tv_notice_null)
    TextView tv_null;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.rl_web_root)
    RelativeLayout rl_web;
    @BindView(R.id.rl_root)
    RelativeLayout rootRl;
    private NoticePresenter presenter;
    private String noticeId;
    private NoticeDetailsBean detail = new NoticeDetailsBean();
    /**
     * Filled in initView by splitting the static NoticeFragment.platformCodes on "|"; stays empty
     * when those codes are empty.
     */
    private String[] noticeCodesArray = {};
    /**
     * Together with fileName this names the local PDF. A URL ending in "/a.pdf" maps to filesDir +
     * "/a.pdf".
     */
    private String filesDir;
    /**
     * Set only in downloadAndShow, so onResume and share see it empty until a PDF name has been
     * taken from the URL.
     */
    private String fileName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_details;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        showDefaultLoadingDialog();
        presenter.getNoticeDetail(noticeId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return, the PDF is re-rendered only if a file name is known and this fragment is on
        // top. The cast requires the host activity to be a ModelSupportActivity.
        if (!PrefFlagUtil.isEmpty(fileName)
                && ((ModelSupportActivity) getActivity()).isTopFragment(fragmentTag)) {
            showPdf();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        noticeId = bundle.getString("bundle_id");
        presenter = new NoticePresenter(getActivity(), this);

        String noticeCodes = NoticeFragment.platformCodes;
        if (!PrefFlagUtil.isEmpty(noticeCodes)) {
            noticeCodesArray = noticeCodes.split("\\|");
        }
        filesDir = context.getFilesDir().getPath();
    }

    @Override
    public void onFailure(int what, String result) {
        super.onFailure(what, result);
        // Only a failed detail request closes the screen; other failures get just the base
        // handling. An empty result gives the bare toast, otherwise ":" and the result are
        // appended.
        if (what == presenter.GET_NOTICE_DETAIL) {
            showToast("详情暂时不可查看" + (TextUtils.isEmpty(result) ? "" : ":" + result));
            onTitleBarBack();
        }
    }

    @Override
    public void onSuccess(int what, Object data) {
        super.onSuccess(what, data);
        hideLoading();
        if (what == presenter.GET_NOTICE_DETAIL) {
            detail = (NoticeDetailsBean) data;
            bindDetail();
            EventBus.getDefault().post(new ReadCountEvent(noticeId, detail.getCountNum()));
        } else if (what == presenter.ADD_SUB_NOTICE) {//关注
            detail.setIsCollection(true);
            updateCollectionIcon();
        } else if (what == presenter.DEL_SUB_NOTICE) {//取消关注
            detail.setIsCollection(false);
            updateCollectionIcon();
        } else if (what == presenter.ADD_KEYWORD) {
            showToast("添加成功，您可在首页进行筛选");
            EventBus.getDefault().post(new ConditionChangedEvent());
        }
    }

    private void updateCollectionIcon() {
        // The arguments are start, top, end, bottom, so the icon sits above the text and 0 leaves
        // the other sides empty.
        tvAttention.setCompoundDrawablesRelativeWithIntrinsicBounds(0, detail.getIsCollectionIcon(), 0, 0);
    }

    private void bindDetail() {
        tvTitle.setText(detail.getTitle());
        tvNoticeType.setText(detail.getBulletinTypeStr());
        // Bulletin type "06" replaces the title and the content label; other types keep the
        // layout's text.
        if ("06".equals(detail.getBulletinType())) {
            mTitleBar.setTitle("公示详情");
            tvDetail.setText("公示内容");
        }
        tvNoticeTime.setText(detail.getBulletinCreateTime());

        updateCollectionIcon();
        detail.getDownloadUrlStr();
        detail.getIsCollection();
        //判断是pdf还是web
        handleUrl(detail.getDownloadUrl());
    }

    /**
     * 加载Url展示
     */
    private void handleUrl(String url) {
        // With no URL only the placeholder shows, and neither content container is made visible.
        if (PrefFlagUtil.isEmpty(url)) {
            tv_null.setVisibility(View.VISIBLE);
            return;
        }
        tv_null.setVisibility(View.GONE);

        // A value that PrefFlagUtil.isUrl accepts goes to the WebView; anything else is still
        // fetched by downloadAndShow and shown as a PDF.
        if (PrefFlagUtil.isUrl(url)) {
            rl_web.setVisibility(View.VISIBLE);
            loadWeb(url);
        } else {
            rootRl.setVisibility(View.VISIBLE);
            downloadAndShow(url);
        }
    }

    /**
     * 下载pdf并显示出来
     */
    private void downloadAndShow(String url) {
        if (url == null) return;
        // A value with no '/' is used whole, because lastIndexOf returns -1 and -1 + 1 is 0.
        fileName = url.substring(url.lastIndexOf('/') + 1);
        Log.d("snn", "initData: urlName=" + fileName);
        // The local copy is keyed only by this name, so an existing file skips the download, and
        // two URLs ending in the same name share one file.
        File file = new File(filesDir + "/" + fileName);
        if (!file.exists()) {
            // Sixty-second connect, write and read timeouts; the tag ties the request to this
            // fragment.
            GetRequest request = OkHttpUtils.get(url)
                    .connTimeOut(60000L)
                    .writeTimeOut(60000L)
                    .readTimeOut(60000L)

                    .tag(this);
            request.execute(new DownloadListener(filesDir, fileName));
        } else {
            showPdf();
        }

    }

    private void showPdf() {
        File file = new File(filesDir + "/" + fileName);
        // Also reached from onResume and from the download callback, so it checks for the file again
        // instead of assuming it exists.
        if (file.exists()) {
            // Scrolls vertically from page 0, with double tap and annotation rendering off and no
            // password.
            pdfView.fromFile(file)
                    .swipeHorizontal(false)
                    .enableDoubletap(false)
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .onLoad(SubDetailsFragment::onLoadComplete)
                    .scrollHandle(null)
                    .enableAntialiasing(true)
                    .spacing(0)
                    .load();
        } else {
            showToast("文件不存在!");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWeb(String downloadUrl) {
        tv_null.setVisibility(PrefFlagUtil.isEmpty(downloadUrl) ? View.VISIBLE : View.GONE);
        if (PrefFlagUtil.isEmpty(downloadUrl))
            return;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On API 23 and below any reported error shows the placeholder; above that, only a
                // failed host lookup does.
                super.onReceivedError(view, request, error);
                // 这里进行无网络或错误处理，具体可以根据errorCode的值进行判断，做跟详细的处理。
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    tv_null.setVisibility(View.VISIBLE);
                } else {
                    if (error.getErrorCode() == ERROR_HOST_LOOKUP) {
                        tv_null.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                SubDetailsFragment.this.updateProgress(newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage and databases are on, and password and form saving are off. Text
        // zoom is fixed at 100, so the system font scale does not resize the page.
        webSettings.setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setTextZoom(100);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.loadUrl(downloadUrl);
    }

    private void updateProgress(int newProgress) {

        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(newProgress);
        // The bar is made visible on every update and hides once progress passes 99, that is at
        // 100.
        if (newProgress > 99) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * tv_correlation is bound but reaches only the default case; the tv_back case handles an id
     * that this annotation does not list.
     */
    @OnClick({R.id.tv_attention, R.id.tv_share, R.id.tv_correlation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onTitleBarBack();
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.tv_attention:
                // Requests the opposite of the current flag; the flag and icon change only in
                // onSuccess.
                if (detail.getIsCollection()) {
                    presenter.delSubNotice(noticeId);
                } else {
                    presenter.addSubNotice(noticeId);
                }
                break;
            default:
                break;
        }
    }

    private void share() {
        // Web content is shared as a link; anything else is shared as the local file, which exists
        // only after downloadAndShow has saved it.
        String downloadUrl = detail.getDownloadUrl();
        if (PrefFlagUtil.isEmpty(downloadUrl)) {
            showToast("暂无分享内容");
            return;
        }
        if (PrefFlagUtil.isUrl(downloadUrl)) {
            FileUtils.shareUrl(context, downloadUrl);
        } else {
            FileUtils.shareFile(context, filesDir + "/" + fileName);
        }
    }

    private static void onLoadComplete(int pageCount) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * FileCallback saves the response into the given directory under the given name, and
     * onResponse then renders it.
     */
    private class DownloadListener extends com.lzy.okhttputils.callback.FileCallback {
        DownloadListener(String downloadParent, String fileName) {
            super(downloadParent, fileName);
        }

        @Override
        public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
            showToast("文件加载中...");
        }

        @Override
        public void downloadProgress(long downloadSize, long totalSize, float networkSpeed, long progress) {

        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request call, okhttp3.Response response) {
            // The download can finish after the user has left, so rendering is skipped when the
            // activity is gone or destroyed or the context is null.
            if (SubDetailsFragment.this.getActivity() == null || SubDetailsFragment.this.getActivity().isDestroyed()) {
                return;
            }
            if (SubDetailsFragment.this.context == null) {
                return;
            }
            showPdf();

        }

        @Override
        public void onError(boolean isFromCache, okhttp3.Call call, okhttp3.Response response, Exception exception) {
            super.onError(isFromCache, call, response, exception);
            // Only a toast follows; no PDF is shown and nothing retries the download.
            showToast("下载失败");
        }
    }
}
