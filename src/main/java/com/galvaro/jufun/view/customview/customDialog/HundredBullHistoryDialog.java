/*
 * Shows a centered popup with three win-rate percentages and a vertical list of past round
 * results, all taken from one HundredBullHistoryResponse. The constructor inflates the layout,
 * finds the views and sizes the window. Data arrives only through Builder.show, which calls the
 * private setVictoryHistory before the dialog is shown. The window is four fifths of the screen
 * width wide, and its height is seven fifths of that width.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.HundredBullHistoryResponse;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.LiveHundredBullHistoryRecordAdapter;

import java.math.BigDecimal;
import java.util.List;

public class HundredBullHistoryDialog extends Dialog {
    private Context mContext;
    private RecyclerView rcvHistoryList;
    private LiveHundredBullHistoryRecordAdapter liveHundredBullHistoryRecordAdapter;
    private ImageView ivDialogClose;
    private TextView tvTianWinRate,tvDiWinRate,tvRenWinRate;

    /**
     * Uses the same transparent theme that Builder.show passes explicitly.
     */
    public HundredBullHistoryDialog(Context context) {
        this(context, R.style.transparent_dialog_in_bottom_theme);
    }

    public HundredBullHistoryDialog(Context context, int theme) {
        super(context, theme);
        // The layout must be set before initDialog, because every findViewById there searches this
        // content view.
        setContentView(R.layout.hundred_bull_history_dialog_layout);
        mContext = context;
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * Wires the close icon, sets up an empty history list and sizes the window; it runs once, from
     * the constructor.
     */
    private void initDialog() {
        rcvHistoryList = findViewById(R.id.rcv_history_list);
        ivDialogClose = findViewById(R.id.iv_dialog_close);
        tvTianWinRate = findViewById(R.id.tv_tian_win_rate);
        tvDiWinRate = findViewById(R.id.tv_di_win_rate);
        tvRenWinRate = findViewById(R.id.tv_ren_win_rate);

        ivDialogClose.setOnClickListener(v -> {
            dismiss();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with no data; rows appear only when setVictoryHistory hands it a
        // non-empty bouts list.
        liveHundredBullHistoryRecordAdapter = new LiveHundredBullHistoryRecordAdapter(mContext, null);
        rcvHistoryList.setAdapter(liveHundredBullHistoryRecordAdapter);
        rcvHistoryList.setLayoutManager(linearLayoutManager);
        rcvHistoryList.setItemAnimator(new DefaultItemAnimator());
        rcvHistoryList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        Window windowManager = getWindow();
        // Zero decor padding makes the width set below the real visible width.
        windowManager.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Integer math truncates: a 1080 px screen gives width 864 and height 864 * 7 / 5 = 1209.
        int width = SystemUtils.getScreenWidthPx() * 4 / 5;
        params.width = width;
        params.height = width * 7 / 5;
        // Hands the edited attributes back to the dialog so the new gravity and size are applied.
        onWindowAttributesChanged(params);
    }

    /**
     * A null response changes nothing. A response with a null or empty bouts list still updates
     * the three rates, but leaves the list's current rows as they were.
     */
    private void setVictoryHistory(HundredBullHistoryResponse bullVictoryHis) {
        if (bullVictoryHis != null) {
            setWinRateData(bullVictoryHis);
            List<HundredBullHistoryResponse.BoutsResult> boutsResult = bullVictoryHis.getBoutsResult();
            if (null != boutsResult && boutsResult.size() > 0) {
                if (liveHundredBullHistoryRecordAdapter != null) {
                    liveHundredBullHistoryRecordAdapter.setHistoryList(boutsResult);
                }
            }
        }
    }

    //设置胜率
    private void setWinRateData(HundredBullHistoryResponse bullVictoryHis) {
        // Rates are taken as fractions, and the decimal percentage is truncated. For example, 0.456 shows "45%"
        // and 0.999 shows "99%".
        int tianRate = new BigDecimal(String.valueOf(bullVictoryHis.getTianRate())).movePointRight(2).intValue();
        tvTianWinRate.setText(tianRate + "%");

        int diRate = new BigDecimal(String.valueOf(bullVictoryHis.getDiRate())).movePointRight(2).intValue();
        tvDiWinRate.setText(diRate + "%");

        int renRate = new BigDecimal(String.valueOf(bullVictoryHis.getRenRate())).movePointRight(2).intValue();
        tvRenWinRate.setText(renRate + "%");

    }


    /**
     * Collects the data and shows the dialog; cancelable stays true because no setter changes it.
     */
    public static class Builder {
        private Context context;
        private boolean cancelable = true;
        private HundredBullHistoryResponse historyData;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setVictoryHistory(HundredBullHistoryResponse historyData) {
            this.historyData = historyData;
            return this;
        }

        /**
         * Cancelable covers both the back key and touches outside. Data is loaded before show() so
         * the first frame already has the rates.
         */
        public HundredBullHistoryDialog show() {
            final HundredBullHistoryDialog dialog = new HundredBullHistoryDialog(context, R.style.transparent_dialog_in_bottom_theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setVictoryHistory(historyData);
            dialog.show();
            return dialog;
        }
    }
}
