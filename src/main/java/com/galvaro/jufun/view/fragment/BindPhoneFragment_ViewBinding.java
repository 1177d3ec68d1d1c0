/*
 * Binding for BindPhoneFragment: the constructor fills each annotated view field from the layout
 * by id, and unbind sets them all back to null. The fragment keeps the result as its Unbinder and
 * calls unbind in onDestroyView. After that every bound field is null, which is why the delayed
 * focus runnable checks etNum first.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;

public class BindPhoneFragment_ViewBinding<T extends BindPhoneFragment> implements Unbinder {
  protected T target;

  public BindPhoneFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another type;
    // the quoted field name is used in that error.
    target.etNum = finder.findRequiredViewAsType(source, R.id.bind_phone_num_et, "field 'etNum'", KratosEditText.class);
    target.etSecurityCode = finder.findRequiredViewAsType(source, R.id.bind_phone_security_code_et, "field 'etSecurityCode'", KratosEditText.class);
    target.tvGetSecurityCode = finder.findRequiredViewAsType(source, R.id.bind_phone_get_security_code_tv, "field 'tvGetSecurityCode'", KratosTextView.class);
    target.tvAction = finder.findRequiredViewAsType(source, R.id.bind_phone_action_tv, "field 'tvAction'", KratosTextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNum = null;
    target.etSecurityCode = null;
    target.tvGetSecurityCode = null;
    target.tvAction = null;
    target.back = null;
    target.headerTitle = null;
    target.container = null;

    this.target = null;
  }
}
