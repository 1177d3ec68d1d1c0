/*
 * Assigns RegisterSettingFragment's ten view fields from the inflated layout in its constructor
 * and nulls all of them in unbind, which the fragment calls from onDestroyView. The target
 * reference also records whether the bindings are still in place.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class RegisterSettingFragment_ViewBinding<T extends RegisterSettingFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards.
   */
  protected T target;

  public RegisterSettingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of the wrong class, fails with an error
    // naming the quoted field. The layout ids and the field types must therefore stay in step.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.bindPhoneNumEt = finder.findRequiredViewAsType(source, R.id.bind_phone_num_et, "field 'bindPhoneNumEt'", KratosEditText.class);
    target.imageviewGender = finder.findRequiredViewAsType(source, R.id.imageview_gender, "field 'imageviewGender'", ImageView.class);
    target.textviewGender = finder.findRequiredViewAsType(source, R.id.textview_gender, "field 'textviewGender'", NormalTypeFaceTextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.imageviewHeadview = finder.findRequiredViewAsType(source, R.id.imageview_headview, "field 'imageviewHeadview'", SimpleDraweeView.class);
    target.layoutHeadview = finder.findRequiredViewAsType(source, R.id.layout_headview, "field 'layoutHeadview'", RelativeLayout.class);
    target.layoutGender = finder.findRequiredViewAsType(source, R.id.layout_gender, "field 'layoutGender'", LinearLayout.class);
    target.textviewSure = finder.findRequiredViewAsType(source, R.id.textview_sure, "field 'textviewSure'", KratosTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the fragment's references to views of the destroyed layout.
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.bindPhoneNumEt = null;
    target.imageviewGender = null;
    target.textviewGender = null;
    target.container = null;
    target.imageviewHeadview = null;
    target.layoutHeadview = null;
    target.layoutGender = null;
    target.textviewSure = null;

    this.target = null;
  }
}
