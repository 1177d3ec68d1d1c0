/*
 * Renders one row of a dice-bet history: three dice images and a coloured label with the outcome
 * and the total of the three points. Each constructor inflates the row layout and binds the
 * annotated fields. setDiceBetResult sets the top margin by whether the row is first, sets each
 * die's image through setPoint, then picks the label colour and text from the result type.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.presenter.DiceBetHistoryFragmentPresenter;

public class DiceBetHisItemView extends RelativeLayout {
    @BindView(R.id.first_dice_point)
    ImageView firstDicePoint;
    @BindView(R.id.first_dice_point_layout)
    RelativeLayout firstDicePointLayout;
    @BindView(R.id.second_dice_point)
    ImageView secondDicePoint;
    @BindView(R.id.second_dice_point_layout)
    RelativeLayout secondDicePointLayout;
    @BindView(R.id.third_dice_point)
    ImageView thirdDicePoint;
    @BindView(R.id.third_dice_point_layout)
    RelativeLayout thirdDicePointLayout;
    @BindView(R.id.des)
    NormalTypeFaceTextView des;
    @BindView(R.id.content)
    RelativeLayout content;

    private DiceBetHistoryFragmentPresenter.DiceBetResult diceBetResult;


    public DiceBetHisItemView(Context context) {
        super(context);
        initViewData();
    }

    public DiceBetHisItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }


    public DiceBetHisItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bet_his_item, this, true);
        ButterKnife.bind(this);
    }

    public void setDiceBetResult(DiceBetHistoryFragmentPresenter.DiceBetResult diceBetResult, boolean first) {
        // Inside this RelativeLayout subclass, LayoutParams resolves to
        // RelativeLayout.LayoutParams, and the cast relies on content's parent giving it that
        // type.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) content.getLayoutParams();
        if (first) {
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.first_bet_his_item_mt);
        } else {
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.bet_his_item_mb);
        }
        // Setting the params back makes the changed margin take effect through a new layout pass.
        content.setLayoutParams(layoutParams);

        this.diceBetResult = diceBetResult;
        // Point values outside 1 to 6 leave the image's previous background in place.
        setPoint(firstDicePoint, diceBetResult.getFirst());
        setPoint(secondDicePoint, diceBetResult.getSecond());
        setPoint(thirdDicePoint, diceBetResult.getThird());
        // The total is the plain sum of the three points, so points 2, 3 and 6 give 11.
        int all_num = diceBetResult.getFirst() + diceBetResult.getSecond() + diceBetResult.getThird();
        // The label colour and text follow the result type supplied with the data, not the total
        // computed here. A type not listed leaves the previous text and colour.
        switch (diceBetResult.getDiceBetResultType()) {
            case DA:
                des.setTextColor(getResources().getColor(R.color.dice_his_da_item_color));
                // Text is built as label, colon, total, unit, for example the big label, then ":",
                // then 11, then the point unit.
                des.setText(getResources().getString(R.string.big) + ":" + all_num + getResources().getString(R.string.point));
                break;
            case XIAO:
                des.setTextColor(getResources().getColor(R.color.dice_his_xiao_item_color));
                des.setText(getResources().getString(R.string.small) + ":" + all_num + getResources().getString(R.string.point));
                break;
            case BAOZI:
                des.setTextColor(getResources().getColor(R.color.main_pink));
                des.setText(getResources().getString(R.string.bao) + ":" + all_num + getResources().getString(R.string.point));
                break;
            default:
                break;
        }
    }


    /**
     * 设置骰子图片
     *
     * @param pointIv 显示骰子的图片控件
     * @param point   骰子点数
     */
    private void setPoint(ImageView pointIv, int point) {
        switch (point) {
            case 1:
                // Face 1 uses a drawable without the _pre suffix, while faces 2 to 6 use the _pre
                // set.
                pointIv.setBackgroundResource(R.drawable.icon_dice_01);
                break;
            case 2:
                pointIv.setBackgroundResource(R.drawable.icon_dice_02_pre);
                break;
            case 3:
                pointIv.setBackgroundResource(R.drawable.icon_dice_03_pre);
                break;
            case 4:
                pointIv.setBackgroundResource(R.drawable.icon_dice_04_pre);
                break;
            case 5:
                pointIv.setBackgroundResource(R.drawable.icon_dice_05_pre);
                break;
            case 6:
                pointIv.setBackgroundResource(R.drawable.icon_dice_06_pre);
                break;
            // Any other value keeps whatever background the view already had.
            default:
                break;
        }
    }
}
