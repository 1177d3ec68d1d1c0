/*
 * Looks up the four login views in the inflated layout, stores them in WelcomeFragment's fields,
 * and clears those fields again on unbind.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class WelcomeFragment_ViewBinding<T extends WelcomeFragment> implements Unbinder {
  protected T target;

  public WelcomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source; the AsType variants also require the
    // view to be of the given class.
    target.loginWechat = finder.findRequiredViewAsType(source, R.id.login_wechat, "field 'loginWechat'", ImageView.class);
    target.loginQq = finder.findRequiredView(source, R.id.login_qq, "field 'loginQq'");
    target.loginWeibo = finder.findRequiredView(source, R.id.login_weibo, "field 'loginWeibo'");
    target.loginPhone = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target was cleared by the first; WelcomeFragment calls it
    // from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginWechat = null;
    target.loginQq = null;
    target.loginWeibo = null;
    target.loginPhone = null;

    this.target = null;
  }
}
