/*
 * Fills LiveDetailCardItemView's annotated view fields by looking up each id in the given source.
 * It clears them again on unbind. It keeps the target only between those two calls.
 */
package com.galvaro.jufun.view.customview;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveDetailCardItemView_ViewBinding<T extends LiveDetailCardItemView> implements Unbinder {
  protected T target;

  public LiveDetailCardItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

	// Each lookup is required and typed; the quoted field name is used in the error raised when a
	// view is missing or has the wrong class.
	target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
	target.imgCover = finder.findRequiredViewAsType(source, R.id.live_cover, "field 'imgCover'", SimpleDraweeView.class);
	target.tvNickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'tvNickName'", NormalTypeFaceTextView.class);
	target.tvDes = finder.findRequiredViewAsType(source, R.id.live_des, "field 'tvDes'", NormalTypeFaceTextView.class);
	target.tvLiveState = finder.findRequiredViewAsType(source, R.id.live_state_icon, "field 'tvLiveState'", TextView.class);
	target.liveInfoContent = finder.findRequiredViewAsType(source, R.id.live_info_view, "field 'liveInfoContent'", ViewGroup.class);
	target.deleteSelectIcon = finder.findRequiredViewAsType(source, R.id.delete_select_icon, "field 'deleteSelectIcon'", ImageView.class);
	target.deleteLayout = finder.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLayout'", RelativeLayout.class);
	target.privateLiveCoverTag = finder.findRequiredViewAsType(source, R.id.private_live_cover_tag, "field 'privateLiveCoverTag'", KratosTextView.class);
	target.coverLayout = finder.findRequiredViewAsType(source, R.id.cover_layout, "field 'coverLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.imgCover = null;
    target.tvNickName = null;
    target.tvDes = null;
    target.tvLiveState = null;
    target.liveInfoContent = null;
    target.deleteSelectIcon = null;
    target.deleteLayout = null;
    target.privateLiveCoverTag = null;
    target.coverLayout = null;

    // Dropping the target marks this binding as spent, so later unbind calls hit the check above.
    this.target = null;
  }
}
