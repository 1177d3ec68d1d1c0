/*
 * Connects each bound view field of a KtvLyricsFragment to its view by id, and later clears them.
 * The constructor looks up every view as a required view of the declared type. A missing view or a
 * wrong type fails with the quoted field description. unbind sets all eight fields to null and
 * forgets the target.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.TabMenuLayout;

public class KtvLyricsFragment_ViewBinding<T extends KtvLyricsFragment> implements Unbinder {
  protected T target;

  public KtvLyricsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.closeTextView = finder.findRequiredViewAsType(source, R.id.close_textview, "field 'closeTextView'", TextView.class);
    target.tabMenuLayout = finder.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenuLayout'", TabMenuLayout.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    target.searchTipLayout = finder.findRequiredViewAsType(source, R.id.search_tip_layout, "field 'searchTipLayout'", RelativeLayout.class);
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.cancelTextView = finder.findRequiredViewAsType(source, R.id.cancel_textview, "field 'cancelTextView'", TextView.class);
    target.searchResultRecyclerView = finder.findRequiredViewAsType(source, R.id.search_result_recyclerview, "field 'searchResultRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be unbound only once. A second call throws because target has already been
    // cleared, so each onCreateView has to bind again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.closeTextView = null;
    target.tabMenuLayout = null;
    target.editText = null;
    target.searchTipLayout = null;
    target.searchLayout = null;
    target.cancelTextView = null;
    target.searchResultRecyclerView = null;

    this.target = null;
  }
}
