/*
 * Centred, wrap-content dialog that tells the user how many extra coins a first-charge promotion
 * added to their account. The constructor inflates and binds the layout and styles the window.
 * Callers then pass the amount to setDialogData(), which either fills in the text or closes the
 * dialog.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

/**
 * 首冲额外赠送弹框
 */
public class LiveFirstChargeExtraCoinDialog extends Dialog {

    @BindView(R.id.dialog_content)
    LinearLayout dialog_content;
    @BindView(R.id.tv_extra_coin)
    TextView tvExtraCoin;
    private Context mContext;

    public LiveFirstChargeExtraCoinDialog(Context context) {
        super(context, R.style.transparent_dialog_in_bottom_theme);
        setContentView(R.layout.live_first_charge_extra_coin_dialog);
        mContext = context;
        // Binding must follow setContentView so the views exist, and setDialogData relies on
        // tvExtraCoin being set here.
        ButterKnife.bind(this);
        initDialog();
    }

    /**
     * The window wraps its content on a translucent background rather than covering the screen.
     */
    private void initDialog() {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.present_dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.translucent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
    }

    public void setDialogData(long extra_coin) {
        // Only a positive amount is shown; for example, 50 produces the sentence with 50 coins
        // inserted. Zero or a negative amount leaves the text unchanged and dismisses the dialog
        // if it is showing.
        if (extra_coin > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("活动额外赠送您").append(extra_coin).append("币，已存入您的账户");
            tvExtraCoin.setText(sb.toString());
        } else {
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
