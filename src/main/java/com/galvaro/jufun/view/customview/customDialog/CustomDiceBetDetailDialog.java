/*
 * Shows a bottom-anchored dialog that lays out a list of bet entries in a grid with four entries
 * per row, under a header with a description and a name. ButterKnife fills the view fields, and
 * initDialog anchors the window to the bottom at full width and makes the close icon dismiss.
 * Builder receives the context, texts and entry list up front. Its show() creates the dialog,
 * fills the header, adds one horizontal row to betContentLayout for every fourth entry, and sizes
 * each entry view to a quarter of the screen width minus the side margins. isRussian chooses which
 * setter fills each entry view.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.SeatItemDiceDetailItemView;
import com.galvaro.jufun.view.customview.SeatItemView;

import java.util.List;

public class CustomDiceBetDetailDialog extends Dialog {

    @BindView(R.id.name)
    NormalTypeFaceTextView nameText;
    @BindView(R.id.alert_share_close_iv)
    ImageView alertShareCloseIv;
    @BindView(R.id.alert_share_header_des)
    NormalTypeFaceTextView alertShareHeaderDes;
    @BindView(R.id.alert_share_header)
    RelativeLayout alertShareHeader;
    @BindView(R.id.bet_content_layout)
    LinearLayout betContentLayout;

    public CustomDiceBetDetailDialog(Context context) {
        this(context, R.style.custom_dialog_in_bottom_theme);
    }

    public CustomDiceBetDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.alert_dice_bet_detail_layout);
        // The bind must follow setContentView so the annotated IDs resolve, and it must precede
        // initDialog, which uses alertShareCloseIv.
        ButterKnife.bind(this);
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initDialog() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
        alertShareCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static class Builder {
        private Context context;
        private String description;
        private String name;
        private List<SeatItemView.SeatItemDiceData> seatItemDiceDataList;
        /**
         * isRussian defaults to false, so entries are filled with setSeatItemDiceData unless
         * setIsRussian(true) is called.
         */
        private boolean isRussian;

        /**
         * The list must not be null, because show() calls size() on it; an empty list produces a
         * dialog with no rows.
         */
        public Builder(Context context, String description, String name,
                       List<SeatItemView.SeatItemDiceData> seatItemDiceDataList) {
            this.context = context;
            this.description = description;
            this.name = name;
            this.seatItemDiceDataList = seatItemDiceDataList;
        }

        public Builder setIsRussian(boolean isRussian) {
            this.isRussian = isRussian;
            return this;
        }


        public CustomDiceBetDetailDialog show() {
            CustomDiceBetDetailDialog dialog = new CustomDiceBetDetailDialog(context, R.style.custom_dialog_in_bottom_theme);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // A null description keeps the layout text, and the name is applied only when it is
            // non-empty.
            if (description != null) {
                dialog.alertShareHeaderDes.setText(description);
            }
            if (!TextUtils.isEmpty(name)) {
                dialog.nameText.setText(name);
            }
            // The current row is kept across iterations, and index 0 always creates one, so the
            // else branch always has a row to add to.
            LinearLayout layout = null;
            int itemMargin = context.getResources().getDimensionPixelOffset(R.dimen.dice_bet_content_detail_mlr);
            // Worked example: a 1080 px screen and a 24 px margin give (1080 - 48) / 4 = 258 px
            // per entry; integer division drops any remainder.
            int itemWidth = (SystemUtils.getScreenWidthPx()-itemMargin*2)/4;
            // Indices 0, 4, 8 and so on start new rows, so 10 entries become three rows holding 4,
            // 4 and 2 entries.
            for (int i = 0; i < seatItemDiceDataList.size(); i++) {
                if (i % 4 == 0) {
                    layout = new LinearLayout(context);
                    dialog.betContentLayout.addView(layout);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                            .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layout.setLayoutParams(layoutParams);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    SeatItemDiceDetailItemView itemView = new SeatItemDiceDetailItemView(context);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (isRussian) {
                        itemView.setRussianSeatItemDiceData(seatItemDiceDataList.get(i));
                    }else{
                        itemView.setSeatItemDiceData(seatItemDiceDataList.get(i));
                    }
                    layoutParams2.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen
                            .dice_bet_content_detail_mb);
                    itemView.setLayoutParams(layoutParams2);

                    layout.addView(itemView);
                } else {
                    // The remaining entries join the row started at the nearest lower multiple of
                    // four, with the same width and bottom margin as the first entry.
                    SeatItemDiceDetailItemView itemView = new SeatItemDiceDetailItemView(context);
                    if (isRussian) {
                        itemView.setRussianSeatItemDiceData(seatItemDiceDataList.get(i));
                    }else{
                        itemView.setSeatItemDiceData(seatItemDiceDataList.get(i));
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen
                            .dice_bet_content_detail_mb);
                    itemView.setLayoutParams(layoutParams);
                    layout.addView(itemView);
                }
            }
            dialog.show();
            return dialog;
        }
    }
}
