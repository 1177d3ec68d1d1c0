/*
 * Binds PrivacyFragment's header title, back icon and WebView fields from the layout by id. unbind
 * sets those three fields to null and then forgets the target.
 */
package com.galvaro.jufun.view.fragment;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class PrivacyFragment_ViewBinding<T extends PrivacyFragment> implements Unbinder {
  protected T target;

  public PrivacyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails during binding if the id is missing or the view has another type, naming
    // the field in the error.
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitleText = null;
    target.backIcon = null;
    target.webView = null;

    this.target = null;
  }
}
