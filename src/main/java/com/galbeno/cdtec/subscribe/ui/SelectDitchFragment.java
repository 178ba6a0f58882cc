/*
 * A BaseModelFragment whose getLayoutId throws AbstractMethodError instead of returning a layout.
 */
package com.galbeno.cdtec.subscribe.ui;

import com.galbeno.cdtec.base.fragment.BaseModelFragment;

//选择采购渠道
public class SelectDitchFragment extends BaseModelFragment {
	@Override
	protected int getLayoutId() {
		throw new AbstractMethodError();
	}
}
