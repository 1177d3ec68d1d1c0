/*
 * Connects the profile fragment to its view binding: bind builds the binding, which fills the
 * fragment's view fields at once and is returned so the caller can clear them later.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtherUserProfileFragment_ViewBinder implements ViewBinder<OtherUserProfileFragment> {
  @Override public Unbinder bind(Finder finder, OtherUserProfileFragment target, Object source) {
    return new OtherUserProfileFragment_ViewBinding<>(target, finder, source);
  }
}
