/*
 * Fills the three bound fields of RankRiseTopView by looking up their ids in the source, and
 * clears them again on unbind. Each lookup checks and casts the view to the field's type, and the
 * quoted string names the field in the error reported if a lookup fails. unbind nulls the fields
 * and then the target.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class RankRiseTopView_ViewBinding<T extends RankRiseTopView> implements Unbinder {
  protected T target;

  public RankRiseTopView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topTextView = finder.findRequiredViewAsType(source, R.id.rank_rise_top_textview, "field 'topTextView'", TextView.class);
    target.classifyTopTextView = finder.findRequiredViewAsType(source, R.id.rank_rise_classify_top_textview, "field 'classifyTopTextView'", TextView.class);
    target.rankImageView = finder.findRequiredViewAsType(source, R.id.rank_imageView, "field 'rankImageView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTextView = null;
    target.classifyTopTextView = null;
    target.rankImageView = null;

    this.target = null;
  }
}
