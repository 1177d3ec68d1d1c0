/*
 * Renders one bet cell. Its constructors inflate a fixed layout into the view itself and then bind
 * its child views. setData copies a BetData into those children: the number, the multiplier with
 * an "X" prefix, a count label and selected state that depend on the tap count, and a red or white
 * background chosen by the red flag.
 */
package com.galvaro.jufun.view.customview.game.dice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

public class BetDialogItemView extends LinearLayout {
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.multiple)
    TextView multiple;
    @BindView(R.id.select_count)
    TextView selectCount;
    @BindView(R.id.sum)
    LinearLayout sum;
    @BindView(R.id.bg)
    View bg;

    public BetDialogItemView(Context context) {
        this(context, null);
    }

    public BetDialogItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetDialogItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and no
        // wrapper view is returned for later use.
        inflater.inflate(R.layout.bet_dialog_item, this, true);
        // Binding has to come after inflation because the annotated fields are looked up in the
        // tree that was just inflated. If it ran earlier the lookups would fail.
        ButterKnife.bind(this);
    }

    public void setData(BetData betData) {
        if (betData != null) {
            num.setText(String.valueOf(betData.getNum()));
            // A multiple of 3 is shown as "X3".
            multiple.setText(String.valueOf("X" + betData.getMultiple()));
            // With clickNum 1 or more, the count label appears with that number and the sum
            // container is marked selected, so any state-based drawable on it switches. With 0 or
            // less, both are reset.
            if (betData.getClickNum() > 0) {
                selectCount.setVisibility(VISIBLE);
                selectCount.setText(String.valueOf(betData.getClickNum()));
                sum.setSelected(true);
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so the cell's layout does
                // not shift between zero and non-zero counts.
                selectCount.setVisibility(INVISIBLE);
                sum.setSelected(false);
            }

            // The background is set on every bind, so a recycled row never keeps the previous
            // item's colour.
            bg.setBackgroundResource(betData.isRed() ? R.drawable.bet_dialog_red_bg : R.drawable.bet_dialog_white_bg);
        }

    }
}
