/*
 * Fills the four bound views of SeatItemDiceDetailItemView from source, throwing if an id is
 * missing or has the wrong class. unbind nulls them and can be called only once.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class SeatItemDiceDetailItemView_ViewBinding<T extends SeatItemDiceDetailItemView> implements Unbinder {
  protected T target;

  public SeatItemDiceDetailItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.contentText = finder.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", NormalTypeFaceTextView.class);
    target.contentImage = finder.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", ImageView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RelativeLayout.class);
    target.coinText = finder.findRequiredViewAsType(source, R.id.coin_text, "field 'coinText'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentText = null;
    target.contentImage = null;
    target.icon = null;
    target.coinText = null;

    this.target = null;
  }
}
