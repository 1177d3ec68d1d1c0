/*
 * Binds fourteen views of a LiveGameTexasFragment to its fields and later releases them. The
 * constructor looks up each id in the source through the Finder and casts the view to the field's
 * class. unbind nulls the same fields and then drops the target, so the fragment stops holding
 * view references. Both methods must cover the same set of fields, or a newly added view would
 * stay referenced after unbinding.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class LiveGameTexasFragment_ViewBinding<T extends LiveGameTexasFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: under ButterKnife, a missing id or a view of another class throws,
     * and the quoted field text names the field in that error. The layout therefore has to contain
     * all fourteen ids.
     */
    public LiveGameTexasFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.pokerLayout = finder.findRequiredViewAsType(source, R.id.poker_layout, "field 'pokerLayout'", PapercardView.class);
        target.seatRecyclerview = finder.findRequiredViewAsType(source, R.id.seat_recyclerview, "field 'seatRecyclerview'", RecyclerView.class);
        target.coinChangeLayout = finder.findRequiredViewAsType(source, R.id.coin_change_layout, "field 'coinChangeLayout'", RelativeLayout.class);
        target.coinChangeTextLayout = finder.findRequiredViewAsType(source, R.id.coin_change_text_layout, "field 'coinChangeTextLayout'", RelativeLayout.class);
        // This field is bound to the player_card_select_layout id, not to an id named after the
        // field, so renaming either side must keep the two paired.
        target.texasViewerBetControlDialog = finder.findRequiredViewAsType(source, R.id.player_card_select_layout, "field 'texasViewerBetControlDialog'", TexasViewerBetControlDialog.class);
        target.pokerContent = finder.findRequiredViewAsType(source, R.id.poker_content, "field 'pokerContent'", RelativeLayout.class);
        target.pubPokerLayout = finder.findRequiredViewAsType(source, R.id.pub_poker_layout, "field 'pubPokerLayout'", PapercardView.class);
        target.playerCardType = finder.findRequiredViewAsType(source, R.id.player_card_type_view, "field 'playerCardType'", NormalTypeFaceTextView.class);
        target.playerUserCoins = finder.findRequiredViewAsType(source, R.id.player_user_coins_view, "field 'playerUserCoins'", NormalTypeFaceTextView.class);
        target.coinPool = finder.findRequiredViewAsType(source, R.id.coin_pool, "field 'coinPool'", LinearLayout.class);
        target.potNum = finder.findRequiredViewAsType(source, R.id.pot_num, "field 'potNum'", NormalTypeFaceTextView.class);
        target.bigAndSmall = finder.findRequiredViewAsType(source, R.id.big_and_small, "field 'bigAndSmall'", NormalTypeFaceTextView.class);
        target.tvPlayerType = finder.findRequiredViewAsType(source, R.id.player_type, "field 'tvPlayerType'", NormalTypeFaceTextView.class);
        target.tvPlayerStatus = finder.findRequiredViewAsType(source, R.id.player_status, "field 'tvPlayerStatus'", NormalTypeFaceTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pokerLayout = null;
        target.seatRecyclerview = null;
        target.coinChangeLayout = null;
        target.coinChangeTextLayout = null;
        target.texasViewerBetControlDialog = null;
        target.pokerContent = null;
        target.pubPokerLayout = null;
        target.playerCardType = null;
        target.playerUserCoins = null;
        target.coinPool = null;
        target.potNum = null;
        target.bigAndSmall = null;
        target.tvPlayerType = null;
        target.tvPlayerStatus = null;

        // Cleared last, after every field, so the check above catches any later call.
        this.target = null;
    }
}
