/*
 * Shows a bet marker made of two image slots, a banker badge and a multiplier image. setBank picks
 * which slots are visible, what they show and the left margin of the second slot; setBankNum maps
 * a number to its drawable; goneChilds hides both slots. Each constructor inflates the layout and
 * binds the two ImageViews before any of these methods can use them.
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

public class HappyBullPointNumView extends RelativeLayout {

    public HappyBullPointNumView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.happy_bull_point_num_view, this, true);
        ButterKnife.bind(this);
    }

    public HappyBullPointNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.happy_bull_point_num_view, this, true);
        ButterKnife.bind(this);
    }

    public  HappyBullPointNumView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.happy_bull_point_num_view, this, true);
        ButterKnife.bind(this);
    }

    @BindView(R.id.first_num)
    ImageView firstNum;
    @BindView(R.id.second_num)
    ImageView secondNum;

    /**
     * For example, setBank(true, 3) shows the banker badge first and bet_x3 after it, offset by
     * the dimension margin. setBank(true, 0) shows only the badge, in the second slot with no
     * margin, and setBank(false, 4) shows only bet_x4. setBank(false, 0) makes the second slot
     * visible but keeps whatever image it already had.
     */
    public void setBank(boolean isBanker, int bankNum){
        LayoutParams layoutParams  = (LayoutParams) secondNum.getLayoutParams();
        if(isBanker && bankNum != 0){
            secondNum.setVisibility(VISIBLE);
            firstNum.setVisibility(VISIBLE);
            layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.poker_point_second_num_ml);
            firstNum.setImageResource(R.drawable.bet_banker);
            setBankNum(secondNum, bankNum);
        }else{
            layoutParams.leftMargin = 0;
            firstNum.setVisibility(GONE);
            secondNum.setVisibility(VISIBLE);
            if(isBanker){
                secondNum.setImageResource(R.drawable.bet_banker);
            }else{
                if(bankNum != 0){
                    setBankNum(secondNum, bankNum);
                }
            }
        }
        // The params object was changed in place; setting it back makes the new margin take
        // effect.
        secondNum.setLayoutParams(layoutParams);
    }

    /**
     * Only 1, 2, 3, 4, 5, 10 and 25 have drawables; any other number leaves the current image
     * unchanged because resId stays 0.
     */
    private void setBankNum(ImageView imageView, int bankNum){
        int resId = 0;
        switch (bankNum){
            case 1 :
                resId = R.drawable.bet_rob;
                break;
            case 2 :
                resId = R.drawable.bet_x2;
                break;
            case 3 :
                resId = R.drawable.bet_x3;
                break;
            case 4 :
                resId = R.drawable.bet_x4;
                break;
            case 5 :
                resId = R.drawable.bet_x5;
                break;
            case 10 :
                resId = R.drawable.bet_x10;
                break;
            case 25 :
                resId = R.drawable.bet_x25;
                break;
        }
        if(resId != 0){
            imageView.setImageResource(resId);
        }
    }

    public void goneChilds(){
        firstNum.setVisibility(GONE);
        secondNum.setVisibility(GONE);
    }
}
