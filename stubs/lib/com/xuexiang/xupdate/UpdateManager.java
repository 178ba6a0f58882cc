/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), not the library itself: XUpdate is not served by any
 * Maven registry, so the app's update code runs on this small replacement with only the members it uses.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One update check: asks the update url, has the parser read the answer, and shows a newer version
 * through the prompter (or, in auto mode, downloads and installs it at once). It is also the proxy
 * the prompter downloads through.
 */
public class UpdateManager implements IUpdateProxy {

    private final Context mContext;
    private final String mUpdateUrl;
    private final Map<String, Object> mParams;
    private final IUpdateParser mUpdateParser;
    private final IUpdatePrompter mUpdatePrompter;
    private final PromptEntity mPromptEntity;
    private final boolean mIsAutoMode;
    private final OnFileDownloadListener mOnFileDownloadListener;
    /**
     * Url of the running download, null when none runs.
     */
    private String mDownloadUrl;

    private UpdateManager(Builder builder) {
        mContext = builder.context;
        mUpdateUrl = builder.updateUrl;
        mParams = builder.params;
        mUpdateParser = builder.updateParser;
        mUpdatePrompter = builder.updatePrompter;
        mPromptEntity = builder.promptEntity;
        mIsAutoMode = builder.isAutoMode;
        mOnFileDownloadListener = builder.onFileDownloadListener;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Starts the check; the outcome goes to the prompter, or to the failure listener.
     */
    public void update() {
        IUpdateHttpService httpService = XUpdate.get().getIUpdateHttpService();
        if (httpService == null || XUpdate.get().getApplication() == null) {
            _XUpdate.onUpdateError(UpdateError.CHECK_NO_HTTP_SERVICE, "XUpdate.init and setIUpdateHttpService must come first");
            return;
        }
        _XUpdate.log("check " + mUpdateUrl + " " + mParams);
        httpService.asyncPost(mUpdateUrl, mParams, new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                parse(result);
            }

            @Override
            public void onError(Throwable throwable) {
                _XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, throwable.getMessage());
            }
        });
    }

    private void parse(String json) {
        try {
            if (mUpdateParser.isAsyncParser()) {
                mUpdateParser.parseJson(json, new IUpdateParseCallback() {
                    @Override
                    public void onParseResult(UpdateEntity updateEntity) {
                        onParsed(updateEntity);
                    }
                });
            } else {
                onParsed(mUpdateParser.parseJson(json));
            }
        } catch (Exception e) {
            _XUpdate.onUpdateError(UpdateError.CHECK_PARSE, e.getMessage());
        }
    }

    private void onParsed(UpdateEntity updateEntity) {
        if (updateEntity == null) {
            _XUpdate.onUpdateError(UpdateError.CHECK_PARSE, "the answer holds no version");
        } else if (!updateEntity.isHasUpdate()) {
            _XUpdate.onUpdateError(UpdateError.CHECK_NO_NEW_VERSION, "no newer version");
        } else {
            Application application = XUpdate.get().getApplication();
            updateEntity.getDownLoadEntity().setCacheDir(new File(application.getCacheDir(), "xupdate").getPath());
            if (mIsAutoMode) {
                startDownload(updateEntity, null);
            } else {
                mUpdatePrompter.showPrompt(updateEntity, this, mPromptEntity);
            }
        }
    }

    @Override
    public void startDownload(final UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
        final List<OnFileDownloadListener> listeners = new ArrayList<>();
        if (downloadListener != null) {
            listeners.add(downloadListener);
        }
        if (mOnFileDownloadListener != null) {
            listeners.add(mOnFileDownloadListener);
        }
        File apkFile = UpdateUtils.getApkFileByUpdateEntity(updateEntity);
        mDownloadUrl = updateEntity.getDownLoadEntity().getDownloadUrl();
        _XUpdate.log("download " + mDownloadUrl + " to " + apkFile);
        XUpdate.get().getIUpdateHttpService().download(mDownloadUrl, apkFile.getParent(), apkFile.getName(),
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        for (OnFileDownloadListener listener : listeners) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        for (OnFileDownloadListener listener : listeners) {
                            listener.onProgress(progress, total);
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        mDownloadUrl = null;
                        boolean install = mIsAutoMode;
                        for (OnFileDownloadListener listener : listeners) {
                            install |= listener.onCompleted(file);
                        }
                        if (install) {
                            _XUpdate.startInstallApk(mContext, file, updateEntity.getDownLoadEntity());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mDownloadUrl = null;
                        for (OnFileDownloadListener listener : listeners) {
                            listener.onError(throwable);
                        }
                        _XUpdate.onUpdateError(throwable instanceof SecurityException
                                ? UpdateError.DOWNLOAD_PERMISSION_DENIED : UpdateError.DOWNLOAD_FAILED, throwable.getMessage());
                    }
                });
    }

    @Override
    public void cancelDownload() {
        if (mDownloadUrl != null) {
            XUpdate.get().getIUpdateHttpService().cancelDownload(mDownloadUrl);
            mDownloadUrl = null;
        }
    }

    /**
     * Collects the settings of one update check.
     */
    public static class Builder {

        private final Context context;
        private String updateUrl;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private IUpdateParser updateParser;
        private IUpdatePrompter updatePrompter;
        private final PromptEntity promptEntity = new PromptEntity();
        private boolean isAutoMode;
        private OnFileDownloadListener onFileDownloadListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /**
         * True: no prompt, a newer version is downloaded and installed at once.
         */
        public Builder isAutoMode(boolean isAutoMode) {
            this.isAutoMode = isAutoMode;
            return this;
        }

        /**
         * Passed to the prompter in the PromptEntity.
         */
        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            promptEntity.setSupportBackgroundUpdate(supportBackgroundUpdate);
            return this;
        }

        /**
         * A form field sent with the check.
         */
        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        /**
         * Share of the screen width the prompt should take, passed to the prompter in the PromptEntity.
         */
        public Builder promptWidthRatio(float widthRatio) {
            promptEntity.setWidthRatio(widthRatio);
            return this;
        }

        /**
         * Also told of every download this check starts.
         */
        public Builder setOnFileDownloadListener(OnFileDownloadListener onFileDownloadListener) {
            this.onFileDownloadListener = onFileDownloadListener;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
