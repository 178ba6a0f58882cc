/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), not the library itself: XUpdate is not served by any
 * Maven registry, so the app's update code runs on this small replacement with only the members it uses.
 */
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

/**
 * Helpers about one offered version: its text and its install file.
 */
public final class UpdateUtils {

    private UpdateUtils() {
    }

    /**
     * The text a prompt shows: the new version and what it changes.
     */
    public static String getDisplayUpdateInfo(Context context, UpdateEntity updateEntity) {
        StringBuilder info = new StringBuilder("新版本：").append(updateEntity.getVersionName());
        if (!TextUtils.isEmpty(updateEntity.getUpdateContent())) {
            info.append("\n\n更新内容：\n").append(updateEntity.getUpdateContent());
        }
        return info.toString();
    }

    /**
     * The file the version's install file is (or will be) saved as: one file per version name in the
     * entity's cache folder.
     */
    public static File getApkFileByUpdateEntity(UpdateEntity updateEntity) {
        return new File(updateEntity.getDownLoadEntity().getCacheDir(), "update_" + updateEntity.getVersionName() + ".apk");
    }

    /**
     * True when the version's install file is already there (downloads are renamed into place only
     * once complete).
     */
    public static boolean isApkDownloaded(UpdateEntity updateEntity) {
        File apkFile = getApkFileByUpdateEntity(updateEntity);
        return apkFile.isFile() && apkFile.length() > 0;
    }
}
