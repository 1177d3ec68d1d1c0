/*
 * Fills the paste dialog's three view fields from a source object by resource id, and nulls them
 * again when unbind is called.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class SharePrivateLiveCaptionDialog_ViewBinding<T extends SharePrivateLiveCaptionDialog> implements Unbinder {
  protected T target;

  public SharePrivateLiveCaptionDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the requested class.
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", NormalTypeFaceTextView.class);
    target.goPaste = finder.findRequiredViewAsType(source, R.id.go_paste, "field 'goPaste'", NormalTypeFaceTextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancel = null;
    target.goPaste = null;
    target.contentLayout = null;

    this.target = null;
  }
}
