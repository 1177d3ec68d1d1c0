/*
 * Binds the avatar, hand-name, coin and name views of a TexasGameResultItemView to its fields and
 * clears them on unbind. Each lookup is required, so a layout that lacks any of the four ids, or
 * holds another view class under one, throws during construction. unbind nulls the four fields and
 * then the target, so a second call throws IllegalStateException.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.StrokeTextView;

public class LiveGameTexasView$TexasGameResultItemView_ViewBinding<T extends LiveGameTexasView.TexasGameResultItemView>
        implements Unbinder {
    protected T target;

    public LiveGameTexasView$TexasGameResultItemView_ViewBinding(T target, Finder finder, Object source) {

        this.target = target;

        target.gameResultItemAvatar = finder.findRequiredViewAsType(source, R.id.game_result_item_avatar, "field 'gameResultItemAvatar'", SimpleDraweeView.class);
        target.cardContent = finder.findRequiredViewAsType(source, R.id.card_content, "field 'cardContent'", StrokeTextView.class);
        target.gameResultItemCoins = finder.findRequiredViewAsType(source, R.id.game_result_item_coins, "field 'gameResultItemCoins'", StrokeTextView.class);
        target.gameResultItemName = finder.findRequiredViewAsType(source, R.id.game_result_item_name, "field 'gameResultItemName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gameResultItemAvatar = null;
        target.cardContent = null;
        target.gameResultItemCoins = null;
        target.gameResultItemName = null;

        // Cleared after the fields, so only the first unbind does any work.
        this.target = null;
    }
}
