/*
 * Draws one row of a bet history: the result number on a red or white background, a colour label
 * and a range label. The constructors inflate russian_history_item_layout, bind the four fields
 * and then fix the width of the content container to cellWidth. setRussianBetResult maps a
 * DiceHistoryCenterDialog.DiceBetResult onto the three text views.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog;

public class RussianHistoryItemView extends LinearLayout {

    @BindView(R.id.num)
    NormalTypeFaceTextView num;
    @BindView(R.id.num_color)
    NormalTypeFaceTextView numColor;
    @BindView(R.id.num_shuttle)
    NormalTypeFaceTextView numShuttle;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Field initializers run after super() returns, so getContext() is already set here and
     * cellWidth is ready for initViewData. The width is the dialog width minus normal_size on each
     * side: for example, a 300 px dialog with 16 px padding gives 268 px.
     */
    private final int cellWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.alert_dialog_width) -
            getContext().getResources().getDimensionPixelOffset(R.dimen.normal_size) * 2;

    public RussianHistoryItemView(Context context) {
        super(context);
        initViewData();
    }

    public RussianHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public RussianHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.russian_history_item_layout, this, true);
        ButterKnife.bind(this);
        // The cast requires the params of content to be LinearLayout.LayoutParams, or it throws
        // ClassCastException.
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.width = cellWidth;
        content.setLayoutParams(lp);
    }

    public void setRussianBetResult(DiceHistoryCenterDialog.DiceBetResult data) {
        num.setText(String.valueOf(data.getResultNum()));
        // RED gets the red background, and every other colour type gets the white one.
        num.setBackgroundResource(
                data.getRussianColorType() == DiceHistoryCenterDialog.RussianColorType.RED ?
                        R.drawable.bet_dialog_red_bg : R.drawable.bet_dialog_white_bg);
        // Any type other than RED is labelled black.
        numColor.setText(
                data.getRussianColorType() == DiceHistoryCenterDialog.RussianColorType.RED ?
                        getContext().getString(R.string.red) : getContext().getString(R.string.black));
        // Only SMALL, MIDDLE and BIG set the label; any other value leaves the previous text in
        // place.
        switch (data.getRussianShuttleType()) {
            case SMALL:
                numShuttle.setText(getContext().getString(R.string.small_shuttle));
                break;
            case MIDDLE:
                numShuttle.setText(getContext().getString(R.string.middle_shuttle));
                break;
            case BIG:
                numShuttle.setText(getContext().getString(R.string.big_shuttle));
                break;
        }
    }

}
