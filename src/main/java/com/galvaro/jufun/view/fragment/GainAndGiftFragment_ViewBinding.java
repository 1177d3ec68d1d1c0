/*
 * Binds the header title text, the back icon and a header-bar text view of a GainAndGiftFragment,
 * then nulls them in unbind. A second unbind throws, because target is cleared after the first.
 * Each lookup is required, so a missing id or a view of the wrong class fails the bind.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class GainAndGiftFragment_ViewBinding<T extends GainAndGiftFragment> implements Unbinder {
  protected T target;

  public GainAndGiftFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    // The field headerBarRecordTitle is read from the id header_bar_more_operation, so layout
    // edits must keep that id.
    target.headerBarRecordTitle = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarRecordTitle'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBarTitle = null;
    target.backIcon = null;
    target.headerBarRecordTitle = null;

    this.target = null;
  }
}
