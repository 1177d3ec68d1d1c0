/*
 * Shows a fixed-size, focusable surrender confirmation popup with a cancel button, a surrender
 * button and a coin amount label. The constructor inflates and sets the layout before ensureUi
 * applies the style, looks up the views and binds the clicks. Because of that order, initEvents
 * relies on initViews having run, and setPayCoinData can be called right after construction.
 */
package com.galvaro.jufun.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvaro.jufun.R;

public class FightingSurrenderPopupWindow extends PopupWindow {

    private static final String TAG = FightingSurrenderPopupWindow.class.getSimpleName();
    private Context mContext;
    private View view;
    private SurrenderWindowListener clickListener;
    private TextView tvCancel;
    private TextView tvSurrender;
    private TextView tvPayCoin;

    public FightingSurrenderPopupWindow(Context mContext) {
        view =
                LayoutInflater.from(mContext).inflate(R.layout.popwindow_fighting_surrender, null);
        setContentView(view);
        this.mContext = mContext;

        ensureUi();
    }

    public void ensureUi() {
        setPopupStyle();
        initViews();
        initEvents();
    }

    public void initViews() {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSurrender = view.findViewById(R.id.tv_surrender);
        tvPayCoin = view.findViewById(R.id.tv_pay_coin);
    }

    public void initEvents() {
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // Surrender only dismisses when a listener is set; without one the tap does nothing, while
        // cancel always dismisses.
        tvSurrender.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSurrender();
                dismiss();
            }
        });
    }

    /**
     * 设置Popwindow样式
     */
    protected void setPopupStyle() {
        //set size
        this.setWidth(SystemUtils.dpToPx(271));
        this.setHeight(SystemUtils.dpToPx(160));
        //set focusable
        this.setFocusable(true);
        //set touchable
        this.setTouchable(true);

        // A non-null background together with outside touch lets a tap outside the popup dismiss
        // it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
    }


    public void setPayCoinData(long coin) {
        // For example, 100 is shown as 100游戏币.
        tvPayCoin.setText(coin + "游戏币");
    }

    public interface SurrenderWindowListener {
        void onSurrender();
    }

    public void setWindowClickListener(SurrenderWindowListener clickListener) {
        this.clickListener = clickListener;
    }
}
