/*
 * Fills the seven view fields of a ScanAlbumFragment from source by id on construction and nulls
 * them all on unbind. Such an instance serves as the fragment's Unbinder and is released in
 * onDestroyView. After that, the cleared target makes any second unbind throw.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class ScanAlbumFragment_ViewBinding<T extends ScanAlbumFragment> implements Unbinder {
  protected T target;

  public ScanAlbumFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.albumRecyclerView = finder.findRequiredViewAsType(source, R.id.album_recycler_view, "field 'albumRecyclerView'", RecyclerView.class);
    target.cancelTextView = finder.findRequiredViewAsType(source, R.id.cancel_textview, "field 'cancelTextView'", TextView.class);
    target.sendTextView = finder.findRequiredViewAsType(source, R.id.send_textview, "field 'sendTextView'", TextView.class);
    target.albumSelectLayout = finder.findRequiredViewAsType(source, R.id.album_select_layout, "field 'albumSelectLayout'", LinearLayout.class);
    target.albumImageView = finder.findRequiredViewAsType(source, R.id.album_imageview, "field 'albumImageView'", ImageView.class);
    target.photoDictionaryRecyclerView = finder.findRequiredViewAsType(source, R.id.photo_dictionary_recycler_view, "field 'photoDictionaryRecyclerView'", RecyclerView.class);
    // The title field uses the header_bar_title_text id, so the layout must include a view with
    // that id.
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the views were already released, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.albumRecyclerView = null;
    target.cancelTextView = null;
    target.sendTextView = null;
    target.albumSelectLayout = null;
    target.albumImageView = null;
    target.photoDictionaryRecyclerView = null;
    target.titleTextView = null;

    this.target = null;
  }
}
