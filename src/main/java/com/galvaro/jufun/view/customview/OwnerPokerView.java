/*
 * Seat poker view variant for the owner. Each constructor runs the SeatPokerView constructor and
 * then sets the inherited isOwner flag, and getLayoutId supplies the owner layout resource.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.galvaro.jufun.R;

import java.util.List;

public class OwnerPokerView extends SeatPokerView {
    private List<Integer> redPokerNumList;
    private List<Integer> blackPokerNumList;
    public OwnerPokerView(Context context) {
        super(context);
        isOwner = true;
    }

    public OwnerPokerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isOwner = true;
    }

    public OwnerPokerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isOwner = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.owner_poker_view;
    }

}
