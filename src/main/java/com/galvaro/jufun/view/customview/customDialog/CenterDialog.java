/*
 * Abstract dialog base that applies the custom_center_dialog_theme style and paints its window's
 * decor view with the translucent color resource.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.galvaro.jufun.R;

public abstract class CenterDialog extends Dialog {

    public CenterDialog(Context context) {
        super(context, R.style.custom_center_dialog_theme);
        Window window = getWindow();
        window.getDecorView().setBackgroundResource(R.color.translucent);
    }
}
