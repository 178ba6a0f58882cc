/*
 * Dialog subclass whose only constructor passes null and 0 to its base.
 */
package com.galbeno.cdtec.view.dialog;

import base.BaseDialog;

public class AdvertisingDialog extends BaseDialog {

    protected AdvertisingDialog() {
        super(null, 0);
    }

}
