/*
 * Connects the fields of a LiveShareFragment.ScreenShotsView to views of the inflated screenshot
 * layout and clears them again. The constructor looks up each view by id inside source through the
 * Finder, and the AsType calls also cast the result to the field's type. unbind nulls every field
 * and then its own target, so a second call throws IllegalStateException.
 */
package com.galvaro.jufun.view.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class LiveShareFragment$ScreenShotsView_ViewBinding<T extends LiveShareFragment.ScreenShotsView> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required; the quoted field name labels the error Finder raises when an id is
   * absent from source, so a layout without any of these ids fails here rather than on first use.
   */
  public LiveShareFragment$ScreenShotsView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.screenLayout = finder.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", ViewGroup.class);
    target.screenShotView = finder.findRequiredViewAsType(source, R.id.screen_shot_view, "field 'screenShotView'", SimpleDraweeView.class);
    target.shareLayout = finder.findRequiredViewAsType(source, R.id.layout_share, "field 'shareLayout'", ViewGroup.class);
    target.chatView = finder.findRequiredView(source, R.id.alert_share_chat, "field 'chatView'");
    target.weChatView = finder.findRequiredView(source, R.id.alert_share_wechat, "field 'weChatView'");
    target.momentsView = finder.findRequiredView(source, R.id.alert_share_moments, "field 'momentsView'");
    target.qqView = finder.findRequiredView(source, R.id.alert_share_qq, "field 'qqView'");
    target.qzoneView = finder.findRequiredView(source, R.id.alert_share_qzone, "field 'qzoneView'");
    target.weiboView = finder.findRequiredView(source, R.id.alert_share_weibo, "field 'weiboView'");
    target.messageView = finder.findRequiredView(source, R.id.alert_share_message, "field 'messageView'");
    target.saveView = finder.findRequiredView(source, R.id.alert_save_image, "field 'saveView'");
    target.shareStory = finder.findRequiredView(source, R.id.layout_share_live_story, "field 'shareStory'");
    target.imageviewBrush = finder.findRequiredViewAsType(source, R.id.imageview_brush, "field 'imageviewBrush'", ImageView.class);
    target.imageviewAddText = finder.findRequiredViewAsType(source, R.id.imageview_add_text, "field 'imageviewAddText'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target reference doubles as the bound flag: null means unbind already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.screenLayout = null;
    target.screenShotView = null;
    target.shareLayout = null;
    target.chatView = null;
    target.weChatView = null;
    target.momentsView = null;
    target.qqView = null;
    target.qzoneView = null;
    target.weiboView = null;
    target.messageView = null;
    target.saveView = null;
    target.shareStory = null;
    target.imageviewBrush = null;
    target.imageviewAddText = null;

    this.target = null;
  }
}
