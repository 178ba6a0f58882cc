/*
 * Turns the update server's JSON into an XUpdate UpdateEntity and compares dotted version strings
 * numerically. Both parseJson variants go through getParseResult. It yields null when Gson fails
 * or the reply has no data object; otherwise an update exists only when the server version is
 * greater than 1.0.6.
 */
package com.galbeno.cdtec.http.update;

import com.xuexiang.xupdate.entity.UpdateEntity;

import com.google.gson.Gson;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class DTUpdateParser implements IUpdateParser {
    private boolean mIsIgnorable;

    public DTUpdateParser(boolean isIgnorable) {
        mIsIgnorable = isIgnorable;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }

    private UpdateEntity getParseResult(String json) {
        VersionBean bean;
        try {
            // Any Gson failure, such as malformed JSON, yields null rather than an exception.
            bean = new Gson().fromJson(json, VersionBean.class);
        } catch (Exception e) {
            return null;
        }
        if (bean == null || bean.getData() == null) {
            return null;
        } else {
            // The force flag comes from the server's mandatory field; DTUpdatePrompter can still
            // raise it when built with force.
            return new UpdateEntity()
                    .setHasUpdate(compareVersion(bean.getData().getVersion(), "1.0.6") > 0)
                    .setIsIgnorable(mIsIgnorable)
                    .setForce(bean.getData().getIsMandatory())
                    .setVersionName(bean.getData().getVersion())
                    .setUpdateContent(bean.getData().getContents())
                    .setDownloadUrl(bean.getData().getUrl());
        }
    }

    public static int compareVersion(String version1, String version2) {
        try {
            if (version1.equals(version2)) {
                return 0;
            } else {
                String[] version1Array = version1.split("\\.");
                String[] version2Array = version2.split("\\.");
                int minArray = Math.min(version1Array.length, version2Array.length);
                int diff = 0;
                int index;
                // The loop stops at the first differing segment, leaving diff nonzero, or after
                // the shorter array with diff still 0.
                for (index = 0; index < minArray && (diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index])) == 0; ++index) {
                }

                // With an equal common prefix, a nonzero extra segment makes its version the
                // larger one.
                if (diff == 0) {
                    for (int i = index; i < version1Array.length; ++i) {
                        if (Integer.parseInt(version1Array[i]) > 0) {
                            return 1;
                        }
                    }

                    for (int i = index; i < version2Array.length; ++i) {
                        if (Integer.parseInt(version2Array[i]) > 0) {
                            return -1;
                        }
                    }

                    return 0;
                } else {
                    return diff > 0 ? 1 : -1;
                }
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
