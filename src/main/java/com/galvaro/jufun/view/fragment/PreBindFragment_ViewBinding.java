/*
 * Looks up each view PreBindFragment declares by its layout id and assigns it to the matching
 * field, so the fragment can use them after binding. unbind then sets every one of those fields to
 * null and forgets the target, so that a binding can be released only once.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class PreBindFragment_ViewBinding<T extends PreBindFragment> implements Unbinder {
  protected T target;

  public PreBindFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails during binding if source lacks the id or the view is not of the
    // given class; the quoted field name goes into that error.
    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    target.bindImg = finder.findRequiredViewAsType(source, R.id.pre_bind_img, "field 'bindImg'", ImageView.class);
    target.bindTitle = finder.findRequiredViewAsType(source, R.id.pre_bind_title, "field 'bindTitle'", NormalTypeFaceTextView.class);
    target.bindDes = finder.findRequiredViewAsType(source, R.id.pre_bind_des, "field 'bindDes'", NormalTypeFaceTextView.class);
    target.bindConfirm = finder.findRequiredViewAsType(source, R.id.pre_bind_confirm, "field 'bindConfirm'", NormalTypeFaceTextView.class);
    target.bindPhoneDes = finder.findRequiredViewAsType(source, R.id.bind_phone_des, "field 'bindPhoneDes'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here, so a field added to one list must
    // also be added to the other.
    target.back = null;
    target.headerTitle = null;
    target.bindImg = null;
    target.bindTitle = null;
    target.bindDes = null;
    target.bindConfirm = null;
    target.bindPhoneDes = null;

    this.target = null;
  }
}
