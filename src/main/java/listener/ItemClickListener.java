/*
 * Adapters in other packages call the public performItemClick, which forwards to the protected
 * onItemClick that each subclass implements.
 */
package listener;

import android.view.View;

/**
 * 列表条目点击。view为被点击的控件（条目本身或条目中的子控件），position为条目位置。
 */
public abstract class ItemClickListener {

    /**
     * 由适配器调用，转给onItemClick
     */
    public void performItemClick(View view, int position) {
        onItemClick(view, position);
    }

    protected abstract void onItemClick(View view, int position);
}
