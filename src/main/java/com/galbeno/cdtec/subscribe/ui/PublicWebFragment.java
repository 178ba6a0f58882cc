/*
 * Subclass of BaseModelFragment that adds no state and overrides only getLayoutId.
 */
package com.galbeno.cdtec.subscribe.ui;

import com.galbeno.cdtec.base.fragment.BaseModelFragment;

/**
 * Web浏览页面
 */
public class PublicWebFragment extends BaseModelFragment {
    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
