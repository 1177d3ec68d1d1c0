/*
 * Shows a blackjack hand's point total from a list of card values given as strings.
 * setPokerPointList parses them into Poker objects and always shows the low total, with every ace
 * counted as 1. When an ace is present and counting one of them as 11 stays at 21 or less, it also
 * shows that higher total before an "or" image. setNumData picks the bust, 21 or plain styling for
 * each number, and goneChilds hides all three children.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.game.blackJack.Poker;

import java.util.List;

/**
 * 扑克点数显示UI
 */
public class BlackJackPointNumView extends RelativeLayout {

    @BindView(R.id.first_num)
    NormalTypeFaceTextView firstNum;
    @BindView(R.id.or)
    ImageView or;
    @BindView(R.id.second_num)
    NormalTypeFaceTextView secondNum;

    public BlackJackPointNumView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.black_jack_point_num_view, this, true);
        ButterKnife.bind(this);
    }

    public BlackJackPointNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.black_jack_point_num_view, this, true);
        ButterKnife.bind(this);
    }

    public BlackJackPointNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.black_jack_point_num_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 设置扑克点数List
     */
    public void setPokerPointList(List<String> cardList) {
        // Shown again here because goneChilds may have hidden it.
        secondNum.setVisibility(VISIBLE);
        // Each string must parse as an int, or parseInt throws before anything is shown; the list
        // must hold at least one card, since reduce on an empty stream gives nothing and get()
        // then throws.
        List<Poker> pokerList = Stream.of(cardList).map(value ->
                new Poker(Integer.parseInt(value))).collect(Collectors.toList());
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) secondNum.getLayoutParams();
        // Example: values 1 and 6 give a high total of 1+6+10 = 17, shown as 17 or 7; values 1, 9
        // and 5 give 25, so only the low 15 shows.
        if (Stream.of(pokerList).anyMatch(value -> value.getPointNum() == 1)) {
            //处理有A的情况
            int num = Stream.of(pokerList).map(value -> value.getPointNum() == 1 ? 1
                    : value.getPointNum() <= 10 ? value.getPointNum() : 10).reduce((value1, value2) ->
                    value1 + value2).get() + 10;
            or.setVisibility(num <= 21 ? VISIBLE : GONE);
            firstNum.setVisibility(num <= 21 ? VISIBLE : GONE);
            // The margin separates the second number from the "or" image only while the first
            // number is visible.
            layoutParams.leftMargin = num <= 21 ? getResources().getDimensionPixelSize(R.dimen.poker_point_second_num_ml) : 0;
            setNumData(firstNum, num);
        } else {
            layoutParams.leftMargin = 0;
            or.setVisibility(GONE);
            firstNum.setVisibility(GONE);
        }
        // The params are applied in both branches, so a margin left from an earlier hand is
        // cleared.
        secondNum.setLayoutParams(layoutParams);
        //计算所有最小点数
        int num = Stream.of(pokerList).map(value -> value.getPointNum() <= 10 ? value.getPointNum() : 10).
                reduce((value1, value2) -> value1 + value2).get();
        setNumData(secondNum, num);
    }

    /**
     * 隐藏UI
     */
    public void goneChilds() {
        or.setVisibility(GONE);
        firstNum.setVisibility(GONE);
        secondNum.setVisibility(GONE);
    }

    /**
     * 设置点数背景Textview数据
     */
    private void setNumData(TextView textView, int num) {
        // Above 21 is a bust, so the number is replaced by the bust text.
        if (num > 21) {
            //处理爆牌情况
            textView.setBackgroundResource(R.drawable.black_jack_bao);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setText(R.string.boom);
        } else if (num == 21) {
            //处理21点情况
            textView.setBackgroundResource(R.drawable.black_jack_21);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setText("21");
        } else {
            //处理正常情况
            textView.setBackgroundResource(R.drawable.black_jack_num);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setText(String.valueOf(num));
        }
    }
}
