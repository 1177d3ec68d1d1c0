/*
 * Assigns every view field that EmojiListFragment marks with @BindView by looking up its id in the
 * given source view, and clears them all again on unbind. The constructor does all lookups at
 * once. findRequiredViewAsType puts the quoted field description in its error when a view is
 * missing or has the wrong type. One instance can be unbound only once.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.LevelIcon;

public class EmojiListFragment_ViewBinding<T extends EmojiListFragment> implements Unbinder {
  protected T target;

  public EmojiListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each id and class here must match the layout and the fragment's annotation; an id missing
    // from emoji_list makes binding fail as soon as onCreateView runs.
    target.emotionRecyclerView = finder.findRequiredViewAsType(source, R.id.emoji_recyler, "field 'emotionRecyclerView'", RecyclerView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.packetIcon = finder.findRequiredViewAsType(source, R.id.packet_icon, "field 'packetIcon'", SimpleDraweeView.class);
    target.packetName = finder.findRequiredViewAsType(source, R.id.packet_name, "field 'packetName'", KratosTextView.class);
    target.buttonLayout = finder.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.payType = finder.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", ImageView.class);
    target.payDes = finder.findRequiredViewAsType(source, R.id.pay_des, "field 'payDes'", KratosTextView.class);
    target.emojiProgress = finder.findRequiredViewAsType(source, R.id.emoji_progress, "field 'emojiProgress'", ProgressBar.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level, "field 'levelIcon'", LevelIcon.class);
    target.buttonLayoutError = finder.findRequiredViewAsType(source, R.id.button_layout_error, "field 'buttonLayoutError'", LinearLayout.class);
    target.payErr = finder.findRequiredViewAsType(source, R.id.pay_err, "field 'payErr'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same object throws, because target is set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any fragment code that touches these views, such as a late presenter callback,
    // sees null fields.
    target.emotionRecyclerView = null;
    target.emptyView = null;
    target.packetIcon = null;
    target.packetName = null;
    target.buttonLayout = null;
    target.payType = null;
    target.payDes = null;
    target.emojiProgress = null;
    target.levelIcon = null;
    target.buttonLayoutError = null;
    target.payErr = null;

    // Clearing target marks the bindings as released for the check at the top of this method.
    this.target = null;
  }
}
