/*
 * Supplies the binding for EditDescriptionActivity by creating an
 * EditDescriptionActivity_ViewBinding that fills the target's fields from source.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditDescriptionActivity_ViewBinder implements ViewBinder<EditDescriptionActivity> {
  @Override
  public Unbinder bind(Finder finder, EditDescriptionActivity target, Object source) {
    return new EditDescriptionActivity_ViewBinding<>(target, finder, source);
  }
}
