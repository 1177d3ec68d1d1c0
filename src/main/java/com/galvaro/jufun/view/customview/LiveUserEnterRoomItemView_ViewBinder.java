/*
 * Butter Knife entry point for LiveUserEnterRoomItemView: bind() creates the matching ViewBinding,
 * which fills the target's fields from source, and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class LiveUserEnterRoomItemView_ViewBinder implements ViewBinder<com.galvaro.jufun.view.customview.LiveUserEnterRoomItemView> {
  @Override public Unbinder bind(Finder finder, com.galvaro.jufun.view.customview.LiveUserEnterRoomItemView target, Object source) {
    return new com.galvaro.jufun.view.customview.LiveUserEnterRoomItemView_ViewBinding<>(target, finder, source);
  }
}
