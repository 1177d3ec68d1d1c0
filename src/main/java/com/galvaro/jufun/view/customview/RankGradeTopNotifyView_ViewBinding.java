/*
 * Fills the three view fields of a RankGradeTopNotifyView from its inflated hierarchy and clears
 * them again on unbind. Each binding serves one bind and unbind cycle.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class RankGradeTopNotifyView_ViewBinding<T extends RankGradeTopNotifyView> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and checked against the given class. The quoted field name names the
   * field in the error message when an id is missing.
   */
  public RankGradeTopNotifyView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rankImagView = finder.findRequiredViewAsType(source, R.id.rank_imageView, "field 'rankImagView'", ImageView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.avatar_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rankImagView = null;
    target.nameTextView = null;
    target.simpleDraweeView = null;

    this.target = null;
  }
}
