/*
 * Decides whether an update found by XUpdate is shown, and shows it in one reused DTUpdateDialog.
 * A version the user closed earlier is skipped when the prompter is ignorable and the update is
 * not forced. A force flag on the prompter overrides the entity's own flag. The dialog is created
 * on the first prompt and kept, so isPromptShowing reflects it for DTUpdateManager.
 */
package com.galbeno.cdtec.http.update;

import android.app.Activity;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import util.SpUtils;

/**
 * 升级弹窗提示器
 */
public class DTUpdatePrompter implements IUpdatePrompter {

    private DTUpdateDialog dialog;
    private androidx.fragment.app.FragmentManager mFragmentManager;

    private boolean mIsIgnorable;
    private boolean mIsForce;
    private DTUpdateManager.OnForceCloseListener forceCloseListener;

    public DTUpdatePrompter(boolean ignorable, boolean force, DTUpdateManager.OnForceCloseListener listener) {
        mIsIgnorable = ignorable;
        mIsForce = force;
        forceCloseListener = listener;
    }

    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy iUpdateProxy, PromptEntity promptEntity) {
        if (mIsForce) {     //如果需要强制更新，则强制为true
            updateEntity.setForce(true);
        }

        String sp_version = SpUtils.getString(iUpdateProxy.getContext(), "sp_ignorable_version", "");

        // When all three conditions hold, nothing is shown.
        if (sp_version.equals(updateEntity.getVersionName())//忽略的版本与更新版本一致
                && mIsIgnorable    //设置状态忽略
                && !updateEntity.isForce()) { //本次更新也不是强制更新

        } else {
            try {   //判断activity是否被销毁
                // A destroyed Activity, or any error while checking it, ends the prompt without a
                // dialog.
                if (iUpdateProxy.getContext() instanceof Activity && ((Activity) iUpdateProxy.getContext()).isDestroyed()) {
                    return;
                }
            } catch (Exception e) {
                return;
            }

            // The dialog is built once from the first entity; later prompts reshow that same
            // dialog without refreshing its content or its listener.
            if (dialog == null) {   //减少dialog的生成次数
                dialog = DTUpdateDialog.newInstance(updateEntity, iUpdateProxy, promptEntity, forceCloseListener);
            }

            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public void setForceCloseListener(DTUpdateManager.OnForceCloseListener listener) {
        forceCloseListener = listener;
    }

    public boolean isPromptShowing() {
        return dialog != null && dialog.isShowing();
    }
}
