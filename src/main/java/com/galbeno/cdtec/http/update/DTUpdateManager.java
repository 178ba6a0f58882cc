package com.galbeno.cdtec.http.update;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.xuexiang.xupdate.entity.UpdateError;

import callback.UpdateCallback;
import config.AppUpdateConfig;
import download.FileDownloadListener;
import updater.UpdateCenter;
import updater.UpdateManager;

import java.io.File;

public class DTUpdateManager {

    private UpdateManager updateManager;

    private OnForceCloseListener mListener;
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
        DTUpdateManager updateManager = new DTUpdateManager(context, ignorable);
        updateManager.update();
        return updateManager;
    }

    public DTUpdateManager(Context context, boolean ignorable, boolean force, OnForceCloseListener listener) {
        prompter = new DTUpdatePrompter(ignorable, force, listener);
        updateManager = UpdateCenter.create(context)
                .setUrl("https://shop.example/bulletin-server/gxapp/app/selectVersion")// 更新地址
                .setAutoInstall(false)
                .setSupportSilentUpdate(false)
                .addParam("platform", "00")
                .addParam("appId", "YOUR_APP_ID")
                .addParam("version", "1.0.6")
                .addParam("type", "00")
                .setParser(new DTUpdateParser(ignorable))
                .setPrompter(prompter)
                .setThreshold(0.8f)
                .setIgnorable(true)
                .setDownloadListener(new FileDownloadListener() {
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
        UpdateCenter.get()
                .debug(false)
                .setUpdateConfig(new AppUpdateConfig(application))
                .init(application);
    }

    public void update(UpdateCallback callback) {
        if (isUpdateDoing && prompter.isPromptShowing()) {
            return;
        }
        UpdateCenter.get().checkUpdate(callback);
        updateManager.check();
    }

    public void update() {
        if (isUpdateDoing && prompter.isPromptShowing()) {
            return;
        }
        UpdateCenter.get().checkUpdate(new UpdateCallback() {
            @Override
            public void onFailure(UpdateError error) {
                // 更新失败时回调失败原因
                int code = error.a();
                if (code == 4000) {
                    Toast.makeText(updateManager.getContext(), "下载更新失败,请重试", Toast.LENGTH_LONG).show();
                } else if (code == 4001) {
                    Toast.makeText(updateManager.getContext(), "安装新版需要授予文件读写权限，请同意", Toast.LENGTH_LONG).show();
                }
            }
        });
        updateManager.check();
    }

    public void update(OnForceCloseListener listener) {
        mListener = listener;
        update();
    }

    public boolean isDialogShowing() {
        return prompter.isPromptShowing();
    }


    public interface OnForceCloseListener {
        void onForceClose();
    }


}
