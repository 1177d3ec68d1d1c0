/*
 * Assigns the six bound fields of RecommendItemView from views found by id in the source, and
 * clears them on unbind. The divider uses findRequiredView because its field is a plain View. The
 * others use findRequiredViewAsType, which also checks and casts to the field's type. In every
 * lookup the quoted string names the field in the error reported on failure. unbind nulls every
 * field and then the target, so it can succeed only once.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class RecommendItemView_ViewBinding<T extends RecommendItemView> implements Unbinder {
  protected T target;

  public RecommendItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The divider needs no cast, since its field is declared as View.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.imgAvatars = finder.findRequiredViewAsType(source, R.id.recommend_item_avatars, "field 'imgAvatars'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.recommend_item_title, "field 'tvTitle'", NormalTypeFaceTextView.class);
    target.imgGender = finder.findRequiredViewAsType(source, R.id.recommend_item_gender, "field 'imgGender'", ImageView.class);
    target.tvDes = finder.findRequiredViewAsType(source, R.id.recommend_item_des, "field 'tvDes'", NormalTypeFaceTextView.class);
    target.imgCheckbox = finder.findRequiredViewAsType(source, R.id.recommend_item_checkbox, "field 'imgCheckbox'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means the fields were already cleared, so a repeat unbind throws
    // IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spitLine = null;
    target.imgAvatars = null;
    target.tvTitle = null;
    target.imgGender = null;
    target.tvDes = null;
    target.imgCheckbox = null;

    this.target = null;
  }
}
