/*
 * Binds the avatar page's back icon, title, count text and avatar list to their views and nulls
 * all four on unbind; each instance allows one unbind, and a second one throws.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class MoreAvatarFragment_ViewBinding<T extends MoreAvatarFragment> implements Unbinder {
  protected T target;

  public MoreAvatarFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Only this lookup skips the type cast, so any view with the back_icon id is accepted.
    target.backIcon = finder.findRequiredView(source, R.id.back_icon, "field 'backIcon'");
    target.titleView = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'titleView'", TextView.class);
    target.countView = finder.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", TextView.class);
    // The avatar list is found under the shared recycler id, the same id LiveThemeFragment's grid
    // uses.
    target.avatarView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'avatarView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared, so no view outlives the unbind.
    target.backIcon = null;
    target.titleView = null;
    target.countView = null;
    target.avatarView = null;

    // A second unbind now fails at the null check.
    this.target = null;
  }
}
