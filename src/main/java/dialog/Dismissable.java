/*
 * Minimal dialog handle passed to button, bind and destroy callbacks, so they can close whichever
 * dialog raised them.
 */
package dialog;

import android.view.View;

/**
 * 对话框关闭接口
 */
public interface Dismissable {

    void dismiss();

    interface OnButtonClickListener {
        void onClick(Dismissable dialog);
    }

    interface OnBindViewListener {
        void onBind(Dismissable dialog, View itemView,int layoutId);
    }

    interface OnDestroyListener {
        void onDestroy(Dismissable dialog);
    }
}
