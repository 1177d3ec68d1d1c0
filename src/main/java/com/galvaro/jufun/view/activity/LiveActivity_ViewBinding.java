/*
 * Binds a LiveActivity's view fields to its layout and clears them again. The constructor resolves
 * every field from source through the Finder, then keeps target. unbind can then null the same set
 * of fields and release target itself. Adding a view field means adding a line to both the
 * constructor and unbind. A binding is single-use: once unbind has run, calling it again throws.
 */
package com.galvaro.jufun.view.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.MainViewPager;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PreLiveProgressBar;
import com.galvaro.jufun.view.customview.QosLogView;

public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  protected T target;

  /**
   * findRequiredView returns a plain View without a type check and is used for fields such as
   * flipCamera and the share buttons. findRequiredViewAsType also checks the view's class. Both
   * throw if the id is absent from source, with the quoted field name in the message. So every one
   * of these ids must exist in the activity's layout, including the private-live and owner-return
   * panels.
   */
  public LiveActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.flipCamera = finder.findRequiredView(source, R.id.flip_camera, "field 'flipCamera'");
    target.closeLive = finder.findRequiredView(source, R.id.close_live, "field 'closeLive'");
    // nameEdit and privateLivePassword use the project's KratosEditText, so those layout entries
    // must be that class for the checked lookup to succeed.
    target.nameEdit = finder.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", KratosEditText.class);
    target.shareTabLayout = finder.findRequiredViewAsType(source, R.id.share_tab_layout, "field 'shareTabLayout'", LinearLayout.class);
    target.startLiveIcon = finder.findRequiredViewAsType(source, R.id.start_live_icon, "field 'startLiveIcon'", NormalTypeFaceTextView.class);
    target.initLayout = finder.findRequiredViewAsType(source, R.id.init_layout, "field 'initLayout'", RelativeLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.childFragmentContainer = finder.findRequiredViewAsType(source, R.id.child_fragment_container, "field 'childFragmentContainer'", FrameLayout.class);
    target.bottomView = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.surfaceContainer = finder.findRequiredViewAsType(source, R.id.surface_container, "field 'surfaceContainer'", RelativeLayout.class);
    target.qosLogView = finder.findRequiredViewAsType(source, R.id.qos_log_view, "field 'qosLogView'", QosLogView.class);
    target.livePlayViewPager = finder.findRequiredViewAsType(source, R.id.live_play_view_pager, "field 'livePlayViewPager'", MainViewPager.class);
    target.preLiveProgressBar = finder.findRequiredViewAsType(source, R.id.pre_live_progress_bar, "field 'preLiveProgressBar'", PreLiveProgressBar.class);
    target.startLayout = finder.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
    // The close control of the private-live entry panel is bound as a bare View. It is separate
    // from the panel itself, which is bound further down at viewer_private_live_init_layout.
    target.viewerPrivateLiveInitLayoutClose = finder.findRequiredView(source, R.id.viewer_private_live_init_layout_close, "field 'viewerPrivateLiveInitLayoutClose'");
    target.privateLiveIcon = finder.findRequiredViewAsType(source, R.id.private_live_icon, "field 'privateLiveIcon'", SimpleDraweeView.class);
    // Field name and id differ here (getPwdView at get_pwd_from_owner); the error message quotes
    // the field name, not the id.
    target.getPwdView = finder.findRequiredViewAsType(source, R.id.get_pwd_from_owner, "field 'getPwdView'", TextView.class);
    target.privateLiveTitle = finder.findRequiredViewAsType(source, R.id.private_live_title, "field 'privateLiveTitle'", NormalTypeFaceTextView.class);
    target.privateLivePassword = finder.findRequiredViewAsType(source, R.id.private_live_password, "field 'privateLivePassword'", KratosEditText.class);
    target.joinToPrivateLive = finder.findRequiredViewAsType(source, R.id.join_to_private_live, "field 'joinToPrivateLive'", NormalTypeFaceTextView.class);
    target.viewerPrivateLiveInitLayout = finder.findRequiredViewAsType(source, R.id.viewer_private_live_init_layout, "field 'viewerPrivateLiveInitLayout'", RelativeLayout.class);
    target.privateBlurLoadView = finder.findRequiredViewAsType(source, R.id.private_blur_load_view, "field 'privateBlurLoadView'", SimpleDraweeView.class);
    target.privateLivingTitle = finder.findRequiredViewAsType(source, R.id.private_living_title, "field 'privateLivingTitle'", NormalTypeFaceTextView.class);
    // The five share targets are bound as untyped Views, so any view class at these ids satisfies
    // the lookup.
    target.shareQq = finder.findRequiredView(source, R.id.share_qq, "field 'shareQq'");
    target.shareWeChat = finder.findRequiredView(source, R.id.share_we_chat, "field 'shareWeChat'");
    target.shareWeibo = finder.findRequiredView(source, R.id.share_weibo, "field 'shareWeibo'");
    target.shareQZone = finder.findRequiredView(source, R.id.share_q_zone, "field 'shareQZone'");
    target.shareMoments = finder.findRequiredView(source, R.id.share_moments, "field 'shareMoments'");
    target.ivGameBg = finder.findRequiredViewAsType(source, R.id.iv_game_bg, "field 'ivGameBg'", ImageView.class);
    // privateSelector, publicItem and privateItem come from layout_privately, unprivate_item and
    // private_item respectively; the mapping is by id, not by field name.
    target.privateSelector = finder.findRequiredViewAsType(source, R.id.layout_privately, "field 'privateSelector'", LinearLayout.class);
    target.publicItem = finder.findRequiredViewAsType(source, R.id.unprivate_item, "field 'publicItem'", LinearLayout.class);
    target.privateItem = finder.findRequiredViewAsType(source, R.id.private_item, "field 'privateItem'", LinearLayout.class);
    target.publicSelectorDesc = finder.findRequiredViewAsType(source, R.id.live_public_selector_desc, "field 'publicSelectorDesc'", TextView.class);
    // The owner-return prompt is a container plus its leave and continue entries. Both entries are
    // checked as TextView, which a Button also passes because Button extends TextView.
    target.liveOwnerBackLayout = finder.findRequiredViewAsType(source, R.id.layout_live_owner_back_tip, "field 'liveOwnerBackLayout'", LinearLayout.class);
    target.liveOwnerBackLayoutLeave = finder.findRequiredViewAsType(source, R.id.tv_live_owner_back_leave, "field 'liveOwnerBackLayoutLeave'", TextView.class);
    target.liveOwnerBackLayoutContinue = finder.findRequiredViewAsType(source, R.id.btn_live_owner_back_continue, "field 'liveOwnerBackLayoutContinue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once this.target has been cleared at the end of a previous call, any later call lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flipCamera = null;
    target.closeLive = null;
    target.nameEdit = null;
    target.shareTabLayout = null;
    target.startLiveIcon = null;
    target.initLayout = null;
    target.contentLayout = null;
    target.fragmentContainer = null;
    target.childFragmentContainer = null;
    target.bottomView = null;
    target.surfaceContainer = null;
    target.qosLogView = null;
    target.livePlayViewPager = null;
    target.preLiveProgressBar = null;
    target.startLayout = null;
    target.viewerPrivateLiveInitLayoutClose = null;
    target.privateLiveIcon = null;
    target.getPwdView = null;
    target.privateLiveTitle = null;
    target.privateLivePassword = null;
    target.joinToPrivateLive = null;
    target.viewerPrivateLiveInitLayout = null;
    target.privateBlurLoadView = null;
    target.privateLivingTitle = null;
    target.shareQq = null;
    target.shareWeChat = null;
    target.shareWeibo = null;
    target.shareQZone = null;
    target.shareMoments = null;
    target.ivGameBg = null;
    target.privateSelector = null;
    target.publicItem = null;
    target.privateItem = null;
    target.publicSelectorDesc = null;
    target.liveOwnerBackLayout = null;
    target.liveOwnerBackLayoutLeave = null;
    target.liveOwnerBackLayoutContinue = null;

    // Dropping the reference last lets the activity be collected even if the binding object
    // outlives it.
    this.target = null;
  }
}
