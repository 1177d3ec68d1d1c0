/*
 * Shows one player's result: an avatar, a signed coin count, a name and an optional card picture.
 * Construction inflates the layout and then finds the child views by id. After that, setViewData
 * and setCardType fill them independently and can be called in either order.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.BullShowUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;

public class GameResultItemView extends RelativeLayout {

    SimpleDraweeView imgAvatar;
    StrokeTextView tvCoins;
    TextView tvName;
    private ImageView itemBullBg;
    private ImageView itemBull;

    public GameResultItemView(Context context) {
        super(context);
        init(null, 0);
    }

    public GameResultItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    @SuppressLint("NewApi")
    public GameResultItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * attrs and defStyle are accepted but never read; only the layout is inflated.
     */
    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.game_result_item_view, this, true);
        initView();
    }

    /**
     * Runs after inflate, because findViewById finds these children only once the layout has been
     * added to this view.
     */
    private void initView() {
        imgAvatar = (SimpleDraweeView)findViewById(R.id.game_result_item_avatar);
        tvCoins = (StrokeTextView)findViewById(R.id.game_result_item_coins);
        tvName = (TextView)findViewById(R.id.game_result_item_name);
        itemBullBg = (ImageView)findViewById(R.id.item_bull_bg);
        itemBull = (ImageView)findViewById(R.id.item_bull);
    }

    public void setViewData(String uriString, int coins, String name) {
        SimpleDraweeRequestUtils.showGameResultUserAvatarImage(getContext(), uriString, imgAvatar);
        tvCoins.setText(String.valueOf(coins));
        // Zero counts as non-negative, so 0 and 25 get the yellow stroke and -5 gets the pink one.
        if (coins >= 0) {
            tvCoins.setStrokeViewColor(getResources().getColor(R.color.yellow));
        } else {
            tvCoins.setStrokeViewColor(getResources().getColor(R.color.status_main_pink));
        }
        tvName.setText(name);
    }

    /**
     * A value of -2 changes nothing, so both card images keep their current visibility, including
     * staying visible after an earlier call. Any other value makes both visible and lets
     * BullShowUtils draw the card.
     */
    public void setCardType(int cardType) {
        if (cardType == -2) {
            // -2: no card type to show
        } else {
            itemBull.setVisibility(View.VISIBLE);
            itemBullBg.setVisibility(View.VISIBLE);
            BullShowUtils.show(cardType, itemBullBg, itemBull, false);
        }
    }

}
