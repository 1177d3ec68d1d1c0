/*
 * Fills SeatPokerView's four child view fields from source when constructed, and nulls them on
 * unbind. Only contentView is type-checked, while num, type and rlBack are taken as plain Views. A
 * second unbind throws IllegalStateException, because the target reference is cleared after the
 * first one.
 */
package com.galvaro.jufun.view.customview;

import android.support.v7.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class SeatPokerView_ViewBinding<T extends SeatPokerView> implements Unbinder {
  protected T target;

  public SeatPokerView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.num = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.type = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.contentView = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", CardView.class);
    // rlBack is bound even though SeatPokerView.setPoker also looks it up again by id; both reach
    // the same view.
    target.rlBack = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.num = null;
    target.type = null;
    target.contentView = null;
    target.rlBack = null;

    this.target = null;
  }
}
