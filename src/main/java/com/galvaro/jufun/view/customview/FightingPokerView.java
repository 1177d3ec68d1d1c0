package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.galvaro.jufun.R;

/**
 * The large card of the fighting game board. It uses the owner's large card layout, but it is not
 * an owner card.
 */
public class FightingPokerView extends SeatPokerView {

    public FightingPokerView(Context context) {
        super(context);
    }

    public FightingPokerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FightingPokerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.owner_poker_view;
    }
}
