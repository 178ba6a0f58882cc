/*
 * Shows an update prompt with the release notes of an UpdateEntity, and drives download and
 * install through an IUpdateProxy. newInstance wires together the proxy, the entity, the prompt
 * entity and the force-close listener. The update button checks storage permission, then either
 * installs an APK already on disk or starts a download; that download's listener swaps the
 * progress bar and the button as it runs. Once a file is ready, the button's click listener is
 * replaced so that later taps install that file directly. Closing cancels any download, then
 * either notifies the force-close listener or remembers the version as ignored.
 */
package com.galbeno.cdtec.http.update;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galbeno.cdtec.R;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.widget.NumberProgressBar;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.xuexiang.xupdate.widget.BaseDialog;

import util.ScreenUtils;
import util.SpUtils;

import java.io.File;

/**
 * 升级弹窗
 */
public class DTUpdateDialog extends BaseDialog implements View.OnClickListener {

    private TextView mBtnUpdate;
    private TextView mTvUpdateInfo;
    private ImageView mIvClose;
    private NumberProgressBar mNumberProgressBar;
    private UpdateEntity mUpdateEntity;
    private PromptEntity mPromptEntity;
    private IUpdateProxy mIUpdateProxy;
    private DTUpdateManager.OnForceCloseListener forceCloseListener;

    private DTUpdateDialog(Context context) {
        super(context, R.layout.dialog_update);
    }


    /**
     * The proxy is set first because its context builds the dialog. setUpdateEntity fills in the
     * text and may switch straight to the install button if the APK is already downloaded.
     */
    public static DTUpdateDialog newInstance(UpdateEntity updateEntity, IUpdateProxy iUpdateProxy
            , PromptEntity promptEntity, DTUpdateManager.OnForceCloseListener forceCloseListener) {
        DTUpdateDialog updateDialog = new DTUpdateDialog(iUpdateProxy.getContext());
        updateDialog.setIUpdateProxy(iUpdateProxy)
                .setUpdateEntity(updateEntity)
                .setPromptEntity(promptEntity)
                .setForceCloseListener(forceCloseListener);
        return updateDialog;
    }

    @Override
    protected void initListeners() {
        mBtnUpdate.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        // The back key and outside taps cannot dismiss the dialog; only the close icon or the
        // install flow does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initViews() {
        mTvUpdateInfo = findViewById(R.id.tv_update_info);
        mBtnUpdate = findViewById(R.id.btn_update);
        mNumberProgressBar = findViewById(R.id.np_bar);
        mIvClose = findViewById(R.id.iv_close);

        //根据屏幕宽度设置弹窗尺寸
        Window window = getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point screenSize = new Point();
        display.getSize(screenSize);
        // Width is 80% of the screen width using integer math, e.g. 1080 / 100 = 10, then times 80
        // = 800 px.
        lp.width = ScreenUtils.getScreenWidth(getContext()) / 100 * 80;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_update) {
            // Without write permission, this tap only requests it (request code 111) and does
            // nothing more; the download or install happens on a tap made after permission is
            // granted. The proxy's context must be an Activity for the cast.
            int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mIUpdateProxy.getContext(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            } else {
                installApp();
            }
        } else if (id == R.id.iv_close) {
            mIUpdateProxy.cancelDownload();
            dismiss();
            // Forced updates hand control to the listener instead of remembering the version.
            // Non-forced ones store the version under sp_ignorable_version, which DTUpdatePrompter
            // checks to skip later prompts.
            if (mUpdateEntity.isForce()) {
                if (forceCloseListener != null) {
                    forceCloseListener.onForceClose();
                }
            } else {
                SpUtils.putString(getContext(), "sp_ignorable_version", mUpdateEntity.getVersionName());
            }
        }
    }

    public DTUpdateDialog setUpdateEntity(UpdateEntity updateEntity) {
        // mUpdateEntity is assigned before initUpdateInfo because that method reads the field, not
        // its argument, for the downloaded-APK check; mTvUpdateInfo must already be bound by
        // initViews.
        mUpdateEntity = updateEntity;
        initUpdateInfo(updateEntity);
        return this;
    }


    /**
     * 初始化更新信息
     */
    private void initUpdateInfo(UpdateEntity updateEntity) {
        String version = updateEntity.getVersionName();
        String updateInfo = UpdateUtils.getDisplayUpdateInfo(getContext(), updateEntity);
        mTvUpdateInfo.setText(updateInfo);
        if (UpdateUtils.isApkDownloaded(mUpdateEntity)) {
            showInstallButton(UpdateUtils.getApkFileByUpdateEntity(mUpdateEntity));
        }
    }

    /**
     * 安装app
     */
    private void installApp() {
        if (UpdateUtils.isApkDownloaded(mUpdateEntity)) {
            onInstallApk();
            // A forced update keeps the dialog open and shows the install button, so it stays up
            // after the installer is launched; a normal update dismisses it.
            if (!mUpdateEntity.isForce()) {
                dismiss();
            } else {
                showInstallButton(UpdateUtils.getApkFileByUpdateEntity(mUpdateEntity));
            }
        } else {
            if (mIUpdateProxy != null) {
                // Progress and completion are reported to mOnFileDownloadListener below; with a
                // null proxy the tap does nothing.
                mIUpdateProxy.startDownload(mUpdateEntity, mOnFileDownloadListener);
            }
        }
    }

    /**
     * 安装APK
     */
    private void onInstallApk() {
        _XUpdate.startInstallApk(getContext(), UpdateUtils.getApkFileByUpdateEntity(mUpdateEntity), mUpdateEntity.getDownLoadEntity());
    }

    /**
     * 显示安装按钮
     */
    private void showInstallButton(final File apkFile) {
        mNumberProgressBar.setVisibility(View.GONE);
        mBtnUpdate.setVisibility(View.VISIBLE);
        mBtnUpdate.setText("安装");
        // Replaces the dialog as click listener, so later taps install this file directly and skip
        // the permission check in onClick.
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInstallApk(apkFile);
            }
        });
    }

    /**
     * 安装apk
     */
    private void onInstallApk(File apkFile) {
        _XUpdate.startInstallApk(getContext(), apkFile, mUpdateEntity.getDownLoadEntity());
    }

    private OnFileDownloadListener mOnFileDownloadListener = new OnFileDownloadListener() {
        @Override
        public void onStart() {
            // Callbacks can arrive after the dialog is dismissed; the view updates are skipped
            // then.
            if (isShowing()) {
                mNumberProgressBar.setVisibility(View.VISIBLE);
                mBtnUpdate.setVisibility(View.GONE);
            }
        }

        @Override
        public void onProgress(float progress, long total) {
            if (isShowing()) {
                // progress is treated as a fraction and scaled to 0-100, e.g. 0.456 rounds to 46.
                mNumberProgressBar.setProgress(Math.round(progress * 100));
                mNumberProgressBar.setMax(100);
            }
        }

        @Override
        public boolean onCompleted(File file) {
            if (isShowing()) {
                showInstallButton(file);
            }
            return true;
        }

        @Override
        public void onError(Throwable throwable) {
            mNumberProgressBar.setVisibility(View.GONE);
            mBtnUpdate.setText("重试");
            mBtnUpdate.setVisibility(View.VISIBLE);
            // Restores the dialog as listener, undoing showInstallButton, so a retry passes
            // through the permission check and installApp again.
            mBtnUpdate.setOnClickListener(DTUpdateDialog.this);
        }
    };

    private void setForceCloseListener(DTUpdateManager.OnForceCloseListener listener) {
        forceCloseListener = listener;
    }

    public DTUpdateDialog setIUpdateProxy(IUpdateProxy iUpdateProxy) {
        mIUpdateProxy = iUpdateProxy;
        return this;
    }

    public DTUpdateDialog setPromptEntity(PromptEntity promptEntity) {
        mPromptEntity = promptEntity;
        return this;
    }
}
