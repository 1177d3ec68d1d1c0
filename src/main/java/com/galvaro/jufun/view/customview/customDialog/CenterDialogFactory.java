/*
 * Returns the dialog built by the given builder's create method, without changing it.
 */
package com.galvaro.jufun.view.customview.customDialog;

public class CenterDialogFactory {

    public static CenterDialog getDiceBetSettingDialog(DiceBetSettingCenterDialog.Builder builder) {
        return builder.create();
    }
}
