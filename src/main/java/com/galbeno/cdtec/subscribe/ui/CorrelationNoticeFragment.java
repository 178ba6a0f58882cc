/*
 * Subclass of BaseModelFragment that adds no state and overrides only getLayoutId.
 */
package com.galbeno.cdtec.subscribe.ui;

import com.galbeno.cdtec.base.fragment.BaseModelFragment;

//相关公告
public class CorrelationNoticeFragment extends BaseModelFragment {

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

}
