/*
 * Assigns the seat dice view's icon, text and image fields from its inflated children, looking
 * each up by id and type, and sets them back to null on unbind. findRequiredViewAsType raises an
 * error if a view is missing or has the wrong type, so the fields are never left null after a
 * successful bind.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class TexasSeatItemDiceImageView_ViewBinding<T extends TexasSeatItemDiceImageView> implements
    Unbinder {
  protected T target;

  public TexasSeatItemDiceImageView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.contentText = finder.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", NormalTypeFaceTextView.class);
    target.contentImage = finder.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    // Unbind works only once, because target is set to null at the end and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.icon = null;
    target.contentText = null;
    target.contentImage = null;

    this.target = null;
  }
}
