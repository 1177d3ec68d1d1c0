/*
 * Connects the views of an inflated layout to the matching fields of an AvatarFragment, and later
 * clears them. The constructor looks up each view by resource id through Butter Knife's Finder in
 * the given source object. It writes each result straight into a non-private field of the target,
 * and stops at the first id that is missing or of the wrong class. unbind undoes this field by
 * field and then drops its own reference to the fragment. Because of that, an instance can be
 * cleared only once, and binding again needs a new instance.
 */
package com.galvaro.jufun.view.fragment;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalBoldTypeFaceTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.UnReadFansView;

/**
 * T is bounded by AvatarFragment, so a subclass of the fragment can be bound with the same field
 * set and still be kept under its own type.
 */
public class AvatarFragment_ViewBinding<T extends AvatarFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null here is the only record that the
   * bindings were already cleared. It is protected so a subclass of this binding can reach the
   * same target.
   */
  protected T target;

  /**
   * The lookups run in the order written. If one throws, the fields assigned before it stay set
   * and the later ones are left untouched. The quoted "field '...'" string is only used to name
   * the field in the error message.
   */
  public AvatarFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException when the id is absent from the
    // source, and also when the view found is not an instance of the class passed. Each id used
    // below must therefore exist in the layout with a compatible view class.
    target.settingButton = finder.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingButton'", ImageView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ViewGroup.class);
    target.uploadPhoto = finder.findRequiredViewAsType(source, R.id.upload_photo, "field 'uploadPhoto'", TextView.class);
    target.textviewLevel = finder.findRequiredViewAsType(source, R.id.textview_level, "field 'textviewLevel'", TextView.class);
    // No class is passed here, so the field gets the view as a plain View and only its presence is
    // checked. The same holds for every other findRequiredView call in this constructor.
    target.viewTitlebarLine = finder.findRequiredView(source, R.id.view_titlebar_line, "field 'viewTitlebarLine'");
    target.nickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.textInfoContent = finder.findRequiredViewAsType(source, R.id.text_info_content, "field 'textInfoContent'", LinearLayout.class);
    target.textviewVideoCount = finder.findRequiredViewAsType(source, R.id.textview_video_count, "field 'textviewVideoCount'", TextView.class);
    target.textviewFollowCount = finder.findRequiredViewAsType(source, R.id.textview_follow_count, "field 'textviewFollowCount'", TextView.class);
    target.textviewFansCount = finder.findRequiredViewAsType(source, R.id.textview_fans_count, "field 'textviewFansCount'", TextView.class);
    target.textviewTrumpetCount = finder.findRequiredViewAsType(source, R.id.textview_trumpet_count, "field 'textviewTrumpetCount'", TextView.class);
    target.layoutCount = finder.findRequiredViewAsType(source, R.id.layout_count, "field 'layoutCount'", LinearLayout.class);
    target.profileContent = finder.findRequiredViewAsType(source, R.id.profile_content, "field 'profileContent'", RelativeLayout.class);
    // The layout must declare the custom NormalTypeFaceTextView at this id. A plain TextView there
    // would fail the class check and abort the binding.
    target.textviewAuthInfo = finder.findRequiredViewAsType(source, R.id.textview_auth_info, "field 'textviewAuthInfo'", NormalTypeFaceTextView.class);
    target.layoutGameCoin = finder.findRequiredViewAsType(source, R.id.layout_game_coin, "field 'layoutGameCoin'", RelativeLayout.class);
    target.headConstellation = finder.findRequiredViewAsType(source, R.id.head_constellation, "field 'headConstellation'", NormalTypeFaceTextView.class);
    target.headGender = finder.findRequiredViewAsType(source, R.id.head_gender, "field 'headGender'", NormalTypeFaceTextView.class);
    // These count fields need the bold custom text view class. A view declared with the non-bold
    // NormalTypeFaceTextView would be rejected unless it is a subclass of
    // NormalBoldTypeFaceTextView.
    target.textviewMeipiaoCount = finder.findRequiredViewAsType(source, R.id.textview_meipiao_count, "field 'textviewMeipiaoCount'", NormalBoldTypeFaceTextView.class);
    target.textviewSendOutCount = finder.findRequiredViewAsType(source, R.id.textview_send_out_count, "field 'textviewSendOutCount'", NormalBoldTypeFaceTextView.class);
    // The three contribute images are looked up as Fresco SimpleDraweeView instances, as is
    // avatarImage further down.
    target.imageviewContribute1 = finder.findRequiredViewAsType(source, R.id.imageview_contribute1, "field 'imageviewContribute1'", SimpleDraweeView.class);
    target.imageviewContribute2 = finder.findRequiredViewAsType(source, R.id.imageview_contribute2, "field 'imageviewContribute2'", SimpleDraweeView.class);
    target.imageviewContribute3 = finder.findRequiredViewAsType(source, R.id.imageview_contribute3, "field 'imageviewContribute3'", SimpleDraweeView.class);
    target.imageviewArraw = finder.findRequiredViewAsType(source, R.id.imageview_arraw, "field 'imageviewArraw'", ImageView.class);
    // The field name differs from its id here: smallAvatarLayout is read from R.id.layout_gallery.
    // Renaming either side has to keep this pair together. Error messages name the field, not the
    // id.
    target.smallAvatarLayout = finder.findRequiredViewAsType(source, R.id.layout_gallery, "field 'smallAvatarLayout'", LinearLayout.class);
    target.layoutLookAllGallery = finder.findRequiredViewAsType(source, R.id.layout_look_all_gallery, "field 'layoutLookAllGallery'", RelativeLayout.class);
    target.textviewProfitCount = finder.findRequiredViewAsType(source, R.id.textview_profit_count, "field 'textviewProfitCount'", NormalBoldTypeFaceTextView.class);
    target.textviewGemCount = finder.findRequiredViewAsType(source, R.id.textview_gem_count, "field 'textviewGemCount'", NormalBoldTypeFaceTextView.class);
    target.textviewGameCoinCount = finder.findRequiredViewAsType(source, R.id.textview_game_coin_count, "field 'textviewGameCoinCount'", NormalBoldTypeFaceTextView.class);
    target.layoutContribute = finder.findRequiredViewAsType(source, R.id.layout_contribute, "field 'layoutContribute'", RelativeLayout.class);
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", SimpleDraweeView.class);
    target.layoutAuth = finder.findRequiredViewAsType(source, R.id.layout_auth, "field 'layoutAuth'", RelativeLayout.class);
    target.textviewGalleryCount = finder.findRequiredViewAsType(source, R.id.textview_gallery_count, "field 'textviewGalleryCount'", NormalTypeFaceTextView.class);
    target.layoutVideoPlayback = finder.findRequiredViewAsType(source, R.id.layout_video_playback, "field 'layoutVideoPlayback'", RelativeLayout.class);
    target.layoutTrumpet = finder.findRequiredViewAsType(source, R.id.layout_trumpet, "field 'layoutTrumpet'", RelativeLayout.class);
    target.layoutFollow = finder.findRequiredViewAsType(source, R.id.layout_follow, "field 'layoutFollow'", RelativeLayout.class);
    target.layoutFans = finder.findRequiredViewAsType(source, R.id.layout_fans, "field 'layoutFans'", RelativeLayout.class);
    target.layoutMeipiao = finder.findRequiredViewAsType(source, R.id.layout_meipiao, "field 'layoutMeipiao'", RelativeLayout.class);
    target.layoutProfit = finder.findRequiredViewAsType(source, R.id.layout_profit, "field 'layoutProfit'", RelativeLayout.class);
    target.layoutGem = finder.findRequiredViewAsType(source, R.id.layout_gem, "field 'layoutGem'", RelativeLayout.class);
    target.layoutSend = finder.findRequiredViewAsType(source, R.id.layout_send, "field 'layoutSend'", RelativeLayout.class);
    // More name and id pairs that differ: unreadNum comes from R.id.unread_fans_num, tvUserId from
    // R.id.profile_user_id, and fightLayout from R.id.layout_game_fight. The first of these must
    // be the custom UnReadFansView.
    target.unreadNum = finder.findRequiredViewAsType(source, R.id.unread_fans_num, "field 'unreadNum'", UnReadFansView.class);
    target.tvUserId = finder.findRequiredViewAsType(source, R.id.profile_user_id, "field 'tvUserId'", TextView.class);
    target.fightLayout = finder.findRequiredViewAsType(source, R.id.layout_game_fight, "field 'fightLayout'", RelativeLayout.class);
    target.viewStatusBar = finder.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.cbFollow = finder.findRequiredViewAsType(source, R.id.cb_follow, "field 'cbFollow'", CheckBox.class);
    target.followHe = finder.findRequiredViewAsType(source, R.id.follow_he, "field 'followHe'", LinearLayout.class);
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.layoutLookAllGalleryBottomLine = finder.findRequiredView(source, R.id.layout_look_all_gallery_bottom_line, "field 'layoutLookAllGalleryBottomLine'");
    target.layoutMineTheme = finder.findRequiredViewAsType(source, R.id.layout_mine_theme, "field 'layoutMineTheme'", RelativeLayout.class);
    target.layoutMineThemeBottomLine = finder.findRequiredView(source, R.id.layout_mine_theme_bottom_line, "field 'layoutMineThemeBottomLine'");
    target.imageviewBack = finder.findRequiredViewAsType(source, R.id.imageview_back, "field 'imageviewBack'", ImageView.class);
    target.moreButton = finder.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", ImageView.class);
    target.textviewLevelTitle = finder.findRequiredViewAsType(source, R.id.textview_level_title, "field 'textviewLevelTitle'", TextView.class);
    target.textviewGalleryTitle = finder.findRequiredViewAsType(source, R.id.textview_gallery_title, "field 'textviewGalleryTitle'", TextView.class);
    target.layoutFunctions = finder.findRequiredViewAsType(source, R.id.layout_functions, "field 'layoutFunctions'", LinearLayout.class);
    // R.id.layout_gallery_2 is a separate id from the R.id.layout_gallery bound to
    // smallAvatarLayout. Both must be present for binding to succeed.
    target.layoutGallery2 = finder.findRequiredViewAsType(source, R.id.layout_gallery_2, "field 'layoutGallery2'", LinearLayout.class);
    target.layoutFunctionsParent = finder.findRequiredViewAsType(source, R.id.layout_functions_parent, "field 'layoutFunctionsParent'", LinearLayout.class);
    target.layoutWallet = finder.findRequiredViewAsType(source, R.id.layout_wallet, "field 'layoutWallet'", LinearLayout.class);
    target.layoutPeopleInfo = finder.findRequiredViewAsType(source, R.id.layout_people_info, "field 'layoutPeopleInfo'", LinearLayout.class);
    target.layoutGalleryParent = finder.findRequiredViewAsType(source, R.id.layout_gallery_parent, "field 'layoutGalleryParent'", LinearLayout.class);
    // Last lookup: once this line returns, every field listed in unbind holds a view.
    target.authLine = finder.findRequiredView(source, R.id.auth_line, "field 'authLine'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the null check and the clearing all work on the same
    // reference.
    T target = this.target;
    // A second call, or a call after the target was cleared, throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the same order they were assigned. A field added to the constructor
    // also has to be added here, or the fragment keeps a reference to a view from a layout it no
    // longer uses.
    target.settingButton = null;
    target.toolbar = null;
    target.uploadPhoto = null;
    target.textviewLevel = null;
    target.viewTitlebarLine = null;
    target.nickName = null;
    target.description = null;
    target.city = null;
    target.textInfoContent = null;
    target.textviewVideoCount = null;
    target.textviewFollowCount = null;
    target.textviewFansCount = null;
    target.textviewTrumpetCount = null;
    target.layoutCount = null;
    target.profileContent = null;
    target.textviewAuthInfo = null;
    target.layoutGameCoin = null;
    target.headConstellation = null;
    target.headGender = null;
    target.textviewMeipiaoCount = null;
    target.textviewSendOutCount = null;
    target.imageviewContribute1 = null;
    target.imageviewContribute2 = null;
    target.imageviewContribute3 = null;
    target.imageviewArraw = null;
    target.smallAvatarLayout = null;
    target.layoutLookAllGallery = null;
    target.textviewProfitCount = null;
    target.textviewGemCount = null;
    target.textviewGameCoinCount = null;
    target.layoutContribute = null;
    // Only the fragment's references are dropped. The view objects themselves are not changed or
    // detached.
    target.avatarImage = null;
    target.layoutAuth = null;
    target.textviewGalleryCount = null;
    target.layoutVideoPlayback = null;
    target.layoutTrumpet = null;
    target.layoutFollow = null;
    target.layoutFans = null;
    target.layoutMeipiao = null;
    target.layoutProfit = null;
    target.layoutGem = null;
    target.layoutSend = null;
    target.unreadNum = null;
    target.tvUserId = null;
    target.fightLayout = null;
    target.viewStatusBar = null;
    target.cbFollow = null;
    target.followHe = null;
    target.message = null;
    target.layoutLookAllGalleryBottomLine = null;
    target.layoutMineTheme = null;
    target.layoutMineThemeBottomLine = null;
    target.imageviewBack = null;
    target.moreButton = null;
    target.textviewLevelTitle = null;
    target.textviewGalleryTitle = null;
    target.layoutFunctions = null;
    target.layoutGallery2 = null;
    target.layoutFunctionsParent = null;
    target.layoutWallet = null;
    target.layoutPeopleInfo = null;
    target.layoutGalleryParent = null;
    target.authLine = null;

    // Clearing the reference releases the fragment from this object and arms the check above,
    // which makes the instance single-use.
    this.target = null;
  }
}
