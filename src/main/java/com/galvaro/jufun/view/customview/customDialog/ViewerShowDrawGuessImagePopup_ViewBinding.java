/*
 * The constructor finds each child view by id in the source and assigns it to the matching
 * package-visible field of the popup. unbind sets all seven fields back to null. A binding can be
 * unbound once; a second call fails.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.customview.canvas.ViewerCanvasView;

public class ViewerShowDrawGuessImagePopup_ViewBinding<T extends ViewerShowDrawGuessImagePopup> implements Unbinder {
  protected T target;

  public ViewerShowDrawGuessImagePopup_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted field name goes into the error message.
    target.showImageView = finder.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", SimpleDraweeView.class);
    target.buyClue = finder.findRequiredViewAsType(source, R.id.buy_clue, "field 'buyClue'", NormalTypeFaceTextView.class);
    target.gotIt = finder.findRequiredViewAsType(source, R.id.got_it, "field 'gotIt'", NormalTypeFaceTextView.class);
    // fold is looked up with findRequiredView, with no cast, because the field is a plain View.
    target.fold = finder.findRequiredView(source, R.id.viewer_fold, "field 'fold'");
    target.subjectNameTextView = finder.findRequiredViewAsType(source, R.id.viewer_subject_name, "field 'subjectNameTextView'", StrokeTextView.class);
    target.viewerContentLayout = finder.findRequiredViewAsType(source, R.id.viewer_content_layout, "field 'viewerContentLayout'", RelativeLayout.class);
    target.canvasView = finder.findRequiredViewAsType(source, R.id.canvas, "field 'canvasView'", ViewerCanvasView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showImageView = null;
    target.buyClue = null;
    target.gotIt = null;
    target.fold = null;
    target.subjectNameTextView = null;
    target.viewerContentLayout = null;
    target.canvasView = null;

    // Dropping the reference lets this binding stop holding the popup.
    this.target = null;
  }
}
