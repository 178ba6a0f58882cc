/*
 * Builds and runs an XUpdate version check against ApiConfig.BASE_URL plus app/selectVersion, in
 * manual mode without background update. Replies are parsed by DTUpdateParser and shown through
 * DTUpdatePrompter. The ignorable flag reaches both the parser and the prompter; the force flag
 * and force-close listener go only to the prompter. A download listener keeps isUpdateDoing true
 * from download start until completion or error, and each update call is skipped while that flag
 * is set and the prompt is showing. init sets up the shared XUpdate instance with AppUpdateConfig
 * as its HTTP service.
 */
package com.galbeno.cdtec.http.update;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import config.ApiConfig;
import config.AppUpdateConfig;

import java.io.File;

public class DTUpdateManager {

    private UpdateManager updateManager;

    private OnForceCloseListener mListener;
    /**
     * True from download start until the download completes or fails; update reads it only
     * together with the prompt state.
     */
    private boolean isUpdateDoing;
    private DTUpdatePrompter prompter;

    public DTUpdateManager(Context context, boolean ignorable) {
        this(context, ignorable, false, null);
    }

    /**
     * 检查app更新
     *
     * @param context   上下文
     * @param ignorable 是否可忽略版本
     * @return DTUpdateManager对象
     */
    public static DTUpdateManager checkForUpdate(Context context, boolean ignorable) {
        // Uses the two-argument constructor, so force is false and there is no force-close
        // listener, then checks at once.
        DTUpdateManager updateManager = new DTUpdateManager(context, ignorable);
        updateManager.update();
        return updateManager;
    }

    public DTUpdateManager(Context context, boolean ignorable, boolean force, OnForceCloseListener listener) {
        // The prompter is kept in a field because update reads its showing state and
        // update(listener) changes its listener.
        prompter = new DTUpdatePrompter(ignorable, force, listener);
        updateManager = XUpdate.newBuild(context)
                .updateUrl(ApiConfig.BASE_URL + "app/selectVersion")// 更新地址
                .isAutoMode(false)
                .supportBackgroundUpdate(false)
                .param("platform", "00")
                .param("appId", "YOUR_APP_ID")
                .param("version", "1.0.6")
                .param("type", "00")
                .updateParser(new DTUpdateParser(ignorable))
                .updatePrompter(prompter)
                .promptWidthRatio(0.8f)
                .setOnFileDownloadListener(new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        // 开始下载安装包
                        isUpdateDoing = true;
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        isUpdateDoing = false;
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        isUpdateDoing = false;
                    }
                })
                .build();
    }

    /**
     * 检查app更新
     *
     * @param context   上下文
     * @param ignorable 是否可忽略版本
     * @param listener  强制更新下点关闭按钮回调接口
     */
    public DTUpdateManager(Context context, boolean ignorable, OnForceCloseListener listener) {
        this(context, ignorable, false, listener);
    }

    public static void init(Application application) {
        XUpdate.get()
                .debug(false)
                .setIUpdateHttpService(new AppUpdateConfig(application))
                .init(application);
    }

    public void update(OnUpdateFailureListener callback) {
        // Both must hold to skip: a download running behind a closed prompt, or a prompt open with
        // no download, still lets the check run.
        if (isUpdateDoing && prompter.isPromptShowing()) {
            return;
        }
        // Set on the shared XUpdate instance, so this replaces any failure listener that an
        // earlier call installed.
        XUpdate.get().setOnUpdateFailureListener(callback);
        updateManager.update();
    }

    public void update() {
        if (isUpdateDoing && prompter.isPromptShowing()) {
            return;
        }
        XUpdate.get().setOnUpdateFailureListener(new OnUpdateFailureListener() {
            @Override
            public void onFailure(UpdateError error) {
                // 更新失败时回调失败原因
                int code = error.getCode();
                // Only codes 4000 and 4001 show a toast, one a download-failure message and the
                // other a storage-permission message; any other code is silent.
                if (code == 4000) {
                    Toast.makeText(updateManager.getContext(), "下载更新失败,请重试", Toast.LENGTH_LONG).show();
                } else if (code == 4001) {
                    Toast.makeText(updateManager.getContext(), "安装新版需要授予文件读写权限，请同意", Toast.LENGTH_LONG).show();
                }
            }
        });
        updateManager.update();
    }

    public void update(OnForceCloseListener listener) {
        // The prompter passes this listener on only when it first builds its dialog; a dialog it
        // already holds keeps the listener it was built with.
        mListener = listener;
        prompter.setForceCloseListener(mListener);
        update();
    }

    public boolean isDialogShowing() {
        return prompter.isPromptShowing();
    }


    public interface OnForceCloseListener {
        void onForceClose();
    }


}
