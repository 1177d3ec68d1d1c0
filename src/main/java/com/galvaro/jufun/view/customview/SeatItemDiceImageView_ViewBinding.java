/*
 * Fills SeatItemDiceImageView's icon and its two content views from source, throwing if an id is
 * missing or has the wrong class. unbind nulls them, then nulls target.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class SeatItemDiceImageView_ViewBinding<T extends SeatItemDiceImageView> implements Unbinder {
  protected T target;

  public SeatItemDiceImageView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.contentText = finder.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", NormalTypeFaceTextView.class);
    target.contentImage = finder.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.contentText = null;
    target.contentImage = null;

    this.target = null;
  }
}
