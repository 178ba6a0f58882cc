/*
 * Fills PlatformListActivity's refresh layout and recycler view from the source view, and unbind
 * nulls them again. No click bindings exist, so the target is the only other state it holds. A
 * second unbind throws IllegalStateException.
 */
package com.galbeno.cdtec.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeno.cdtec.R;
import com.galbeno.cdtec.app.widget.GXSmartRefreshLayout;

public class PlatformListActivity_ViewBinding implements Unbinder {
    private PlatformListActivity target;

    public PlatformListActivity_ViewBinding(PlatformListActivity target, View source) {
        this.target = target;
        // Throws if either id is absent from source or the view has the wrong class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", GXSmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PlatformListActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated unbind hits the exception above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
