/*
 * Shows one row of dice history. It inflates its own layout, binds the child views, and
 * setDiceBetResult then draws three dice faces, their sum and a colored label for the result type.
 * Callers build the view and then call setDiceBetResult; each call also resizes the content block
 * to cellWidth.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog;

public class DiceHistoryItemView extends LinearLayout {
    @BindView(R.id.type_tv)
    NormalTypeFaceTextView tvType;
    @BindView(R.id.num_tv)
    NormalTypeFaceTextView tvNum;
    @BindView(R.id.third_dice_point)
    ImageView thirdDicePoint;
    @BindView(R.id.second_dice_point)
    ImageView secondDicePoint;
    @BindView(R.id.first_dice_point)
    ImageView firstDicePoint;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Field initializers run after the LinearLayout constructor has returned, so getContext() is
     * already set here. The width is the dialog width minus normal_size on both sides; for
     * example, 300 px − 2 × 16 px gives 268 px.
     */
    private final int cellWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.alert_dialog_width) - getContext().getResources().getDimensionPixelOffset(R.dimen.normal_size) * 2;

    public DiceHistoryItemView(Context context) {
        super(context);
        initViewData();
    }

    public DiceHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public DiceHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.dice_history_item_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setDiceBetResult(DiceHistoryCenterDialog.DiceBetResult diceBetResult) {
        // The cast assumes content's parent supplies LinearLayout.LayoutParams; any other params
        // type throws ClassCastException.
        LinearLayout.LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.topMargin = getResources().getDimensionPixelOffset(R.dimen.small_margin_size);
        params.width = cellWidth;
        content.setLayoutParams(params);


        setPoint(firstDicePoint, diceBetResult.getFirst());
        setPoint(secondDicePoint, diceBetResult.getSecond());
        setPoint(thirdDicePoint, diceBetResult.getThird());
        // The sum of the three faces is shown as plain text; for example, 2 + 5 + 6 shows 13.
        int allNum = diceBetResult.getFirst() + diceBetResult.getSecond() + diceBetResult.getThird();
        tvNum.setText(String.valueOf(allNum));
        // A null result type throws NullPointerException in the enum switch. DA, XIAO and BAOZI
        // each set their own color and string resource.
        switch (diceBetResult.getDiceBetResultType()) {
            case DA:
                tvType.setTextColor(getResources().getColor(R.color.dice_his_da_item_color));
                tvType.setText(getResources().getString(R.string.big));
                break;
            case XIAO:
                tvType.setTextColor(getResources().getColor(R.color.dice_his_xiao_item_color));
                tvType.setText(getResources().getString(R.string.small));
                break;
            case BAOZI:
                tvType.setTextColor(getResources().getColor(R.color.main_pink));
                tvType.setText(getResources().getString(R.string.bao));
                break;
        }
    }


    /**
     * Maps a face value from 1 to 6 to its drawable. Any other number leaves the image as it was.
     */
    private void setPoint(ImageView imageView, int num) {
        switch (num) {
            case 1:
                imageView.setImageResource(R.drawable.icon_dice_01);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_dice_02_pre);
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_dice_03_pre);
                break;
            case 4:
                imageView.setImageResource(R.drawable.icon_dice_04_pre);
                break;
            case 5:
                imageView.setImageResource(R.drawable.icon_dice_05_pre);
                break;
            case 6:
                imageView.setImageResource(R.drawable.icon_dice_06_pre);
                break;
        }
    }

}
