/*
 * Looks up more than a hundred views under a source root by resource id and stores each one in a
 * field of the target fragment, then later clears every one of those fields so the fragment stops
 * holding the views. A caller builds the binding with the target, a ButterKnife Finder and the
 * source object to search, and each lookup runs in the constructor in one fixed order. The binding
 * keeps only the target reference as state, and unbind is meant to be called once after
 * construction. A second unbind call, or any lookup failure during construction, ends in an
 * exception rather than a partly usable binding.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.view.MarqueTextView;
import com.galvaro.jufun.view.customview.DrawGuessShowAnswerTimerProgressBar;
import com.galvaro.jufun.view.customview.FixedRecyclerView;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.LiveDragLayout;
import com.galvaro.jufun.view.customview.LiveDragMenu;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PresentExperienceChangeView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.customview.StrokedTextView;
import com.galvaro.jufun.view.customview.customDialog.PlayerDrawGuessPopup;
import com.galvaro.jufun.view.customview.customDialog.ViewerShowDrawGuessImagePopup;
import com.galvaro.jufun.view.customview.periscope.LevelUpgradeLayout;
import com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Unbinder implementation tied to one LiveFragment subtype; the type parameter lets the same
 * lookups assign fields on any subclass of LiveFragment, since every assignment goes through the
 * target reference typed as T.
 */
public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null here as "already cleared" and
   * throws, so this field doubles as the one-shot flag for the whole binding.
   */
  protected T target;

  /**
   * Resolves each id through the Finder, which searches inside source; a required lookup throws
   * IllegalStateException when the id is absent or, for the typed form, when the found view is not
   * an instance of the given class, and the quoted field text only labels that exception's
   * message. Because nothing catches these exceptions, one missing view aborts construction and no
   * binding object reaches the caller.
   */
  public LiveFragment_ViewBinding(T target, Finder finder, Object source) {
    // Stored before any lookup so the later unbind has the fragment to clear; if a lookup below
    // throws, fields assigned earlier in this constructor stay set on the target because nothing
    // rolls them back.
    this.target = target;

    // Lookups run top to bottom in this fixed order, and the first failing id stops the rest, so a
    // field near the end stays unassigned whenever an earlier id is missing from the layout.
    target.userRecyclerview = finder.findRequiredViewAsType(source, R.id.user_recyclerview, "field 'userRecyclerview'", FixedRecyclerView.class);
    target.chatRecyclerview = finder.findRequiredViewAsType(source, R.id.chat_recyclerview, "field 'chatRecyclerview'", FixedRecyclerView.class);
    target.playerUserAvatarView = finder.findRequiredViewAsType(source, R.id.player_user_avatar_view, "field 'playerUserAvatarView'", SimpleDraweeView.class);
    // Field names and ids do not always follow the same words, as here where playerVipIcon comes
    // from icon_player_vip, so search the layout by the id argument rather than by the field name.
    target.playerVipIcon = finder.findRequiredViewAsType(source, R.id.icon_player_vip, "field 'playerVipIcon'", SimpleDraweeView.class);
    target.playerUserAvatarLayout = finder.findRequiredViewAsType(source, R.id.player_user_avatar_layout, "field 'playerUserAvatarLayout'", RelativeLayout.class);
    target.playerName = finder.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    target.commentIcon = finder.findRequiredViewAsType(source, R.id.comment_icon, "field 'commentIcon'", SimpleDraweeView.class);
    target.giftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", SimpleDraweeView.class);
    target.shareIcon = finder.findRequiredViewAsType(source, R.id.share_icon, "field 'shareIcon'", SimpleDraweeView.class);
    target.settingCenterIcon = finder.findRequiredViewAsType(source, R.id.setting_center_icon, "field 'settingCenterIcon'", LinearLayout.class);
    target.hundredBullSettingIcon = finder.findRequiredViewAsType(source, R.id.hundred_bull_setting_icon, "field 'hundredBullSettingIcon'", ImageView.class);
    target.redPacket = finder.findRequiredViewAsType(source, R.id.red_packet, "field 'redPacket'", SimpleDraweeView.class);
    target.playerInfo = finder.findRequiredViewAsType(source, R.id.player_info, "field 'playerInfo'", RelativeLayout.class);
    target.tvFollowBtn = finder.findRequiredViewAsType(source, R.id.tv_follow_btn, "field 'tvFollowBtn'", TextView.class);
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.bottomLeftLayout = finder.findRequiredViewAsType(source, R.id.bottom_left_layout, "field 'bottomLeftLayout'", LinearLayout.class);
    target.liveDimdBlance = finder.findRequiredViewAsType(source, R.id.live_dimd_blance, "field 'liveDimdBlance'", TextView.class);
    target.liveDimdBlanceLayout = finder.findRequiredViewAsType(source, R.id.live_dimd_blance_layout, "field 'liveDimdBlanceLayout'", LinearLayout.class);
    target.showBetLayout = finder.findRequiredViewAsType(source, R.id.show_bet_layout, "field 'showBetLayout'", LinearLayout.class);
    target.waitBetLayout = finder.findRequiredViewAsType(source, R.id.wait_bet_layout, "field 'waitBetLayout'", LinearLayout.class);
    // The untyped findRequiredView returns a plain View with no class check, so this field must be
    // declared as View or a supertype, and any narrower use of it in the fragment needs its own
    // cast.
    target.stopGameIcon = finder.findRequiredView(source, R.id.stop_game_icon, "field 'stopGameIcon'");
    target.currentUserCount = finder.findRequiredViewAsType(source, R.id.current_user_count, "field 'currentUserCount'", TextView.class);
    target.foldLayout = finder.findRequiredViewAsType(source, R.id.fold_layout, "field 'foldLayout'", RelativeLayout.class);
    target.foldIcon = finder.findRequiredViewAsType(source, R.id.fold_icon, "field 'foldIcon'", SimpleDraweeView.class);
    target.foldHundredBullGameIcon = finder.findRequiredViewAsType(source, R.id.fold_hundred_bull_game_icon, "field 'foldHundredBullGameIcon'", SimpleDraweeView.class);
    target.screenLayout = finder.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", RelativeLayout.class);
    target.showGameState = finder.findRequiredViewAsType(source, R.id.show_game_state, "field 'showGameState'", TextView.class);
    target.liveGameFragmentContainer = finder.findRequiredViewAsType(source, R.id.live_game_fragment_container, "field 'liveGameFragmentContainer'", FrameLayout.class);
    // The field tvDiceHistory is filled from dice_history, while diceHistroyContent further down
    // comes from dice_history_content; the two ids are separate views.
    target.tvDiceHistory = finder.findRequiredViewAsType(source, R.id.dice_history, "field 'tvDiceHistory'", TextView.class);
    target.userCountSuffix = finder.findRequiredViewAsType(source, R.id.user_count_suffix, "field 'userCountSuffix'", NormalTypeFaceTextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.rightUnreadView = finder.findRequiredView(source, R.id.right_unread_view, "field 'rightUnreadView'");
    target.leftUnreadView = finder.findRequiredView(source, R.id.left_unread_view, "field 'leftUnreadView'");
    target.rightMessageCenterIcon = finder.findRequiredViewAsType(source, R.id.right_message_center_icon, "field 'rightMessageCenterIcon'", RelativeLayout.class);
    target.leftMessageCenterIcon = finder.findRequiredViewAsType(source, R.id.left_message_center_icon, "field 'leftMessageCenterIcon'", RelativeLayout.class);
    // DanmakuView is checked against the danmaku id with the same typed lookup as the platform
    // widgets, so the layout element must be that library view or a subclass of it for the cast to
    // pass.
    target.mDanmakuView = finder.findRequiredViewAsType(source, R.id.danmaku, "field 'mDanmakuView'", DanmakuView.class);
    target.playIcon = finder.findRequiredViewAsType(source, R.id.play, "field 'playIcon'", SimpleDraweeView.class);
    target.playProgressbar = finder.findRequiredViewAsType(source, R.id.play_progressbar, "field 'playProgressbar'", SeekBar.class);
    target.forwardBackward = finder.findRequiredViewAsType(source, R.id.forward_backward, "field 'forwardBackward'", ImageView.class);
    // Several time and seek views share the StrokedTextView type; StrokeTextView, used for
    // tvGoName below, is a distinct imported class, so the class argument must match the one the
    // layout actually declares.
    target.playTime = finder.findRequiredViewAsType(source, R.id.play_time, "field 'playTime'", StrokedTextView.class);
    target.seekPanel = finder.findRequiredView(source, R.id.seek_panel, "field 'seekPanel'");
    target.forwardBackwardContainer = finder.findRequiredViewAsType(source, R.id.forward_backward_container, "field 'forwardBackwardContainer'", LinearLayout.class);
    target.forwardBackwardCurrentTime = finder.findRequiredViewAsType(source, R.id.forward_backward_current_time, "field 'forwardBackwardCurrentTime'", StrokedTextView.class);
    target.forwardBackwardDurtionTime = finder.findRequiredViewAsType(source, R.id.forward_backward_durtion_time, "field 'forwardBackwardDurtionTime'", StrokedTextView.class);
    target.liveSettingIcon = finder.findRequiredViewAsType(source, R.id.live_setting_icon, "field 'liveSettingIcon'", KratosTextView.class);
    target.liveWinnerIcon = finder.findRequiredViewAsType(source, R.id.live_winner_icon, "field 'liveWinnerIcon'", KratosTextView.class);
    target.playerDrawGuessPopup = finder.findRequiredViewAsType(source, R.id.player_draw_guess_popup, "field 'playerDrawGuessPopup'", PlayerDrawGuessPopup.class);
    target.rightMessageIcon = finder.findRequiredViewAsType(source, R.id.right_message_icon, "field 'rightMessageIcon'", SimpleDraweeView.class);
    target.leftMessageIcon = finder.findRequiredViewAsType(source, R.id.left_message_icon, "field 'leftMessageIcon'", SimpleDraweeView.class);
    target.showDrawGuess = finder.findRequiredView(source, R.id.show_draw_guess, "field 'showDrawGuess'");
    target.showRedPacket = finder.findRequiredView(source, R.id.show_red_packet, "field 'showRedPacket'");
    target.drawGuessShowAnswerTimeProgressBar = finder.findRequiredViewAsType(source, R.id.draw_guess_show_answer_time_progress_bar, "field 'drawGuessShowAnswerTimeProgressBar'", DrawGuessShowAnswerTimerProgressBar.class);
    target.viewerDrawGuessPopup = finder.findRequiredViewAsType(source, R.id.viewer_draw_guess_popup, "field 'viewerDrawGuessPopup'", ViewerShowDrawGuessImagePopup.class);
    target.blurLoadView = finder.findRequiredViewAsType(source, R.id.blur_load_view, "field 'blurLoadView'", SimpleDraweeView.class);
    // LoadingView has no import in this file, so by Java name resolution it is found in this
    // class's own package, com.galvaro.jufun.view.fragment.
    target.initLoadingView = finder.findRequiredViewAsType(source, R.id.init_loading_view, "field 'initLoadingView'", LoadingView.class);
    target.loadingView = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ImageView.class);
    // The field is chatFragmentParentLayout but the id is chat_cover_layout; renaming either side
    // alone still compiles here but may break the lookup at runtime if the id no longer exists in
    // the layout.
    target.chatFragmentParentLayout = finder.findRequiredViewAsType(source, R.id.chat_cover_layout, "field 'chatFragmentParentLayout'", RelativeLayout.class);
    target.messageTipTextView = finder.findRequiredViewAsType(source, R.id.message_tip_textview, "field 'messageTipTextView'", TextView.class);
    target.settingBtnNoticeTip = finder.findRequiredViewAsType(source, R.id.setting_btn_notice_tip, "field 'settingBtnNoticeTip'", ImageView.class);
    // Custom view classes such as LiveDragLayout are verified by the typed lookup, so replacing
    // the layout element with another class makes this constructor throw instead of assigning a
    // wrongly typed view.
    target.liveDragLayout = finder.findRequiredViewAsType(source, R.id.live_drag_view_layout, "field 'liveDragLayout'", LiveDragLayout.class);
    target.layoutLevelUpgrade = finder.findRequiredViewAsType(source, R.id.layout_level_upgrade, "field 'layoutLevelUpgrade'", LevelUpgradeLayout.class);
    target.chatFragmentContainer = finder.findRequiredViewAsType(source, R.id.chat_fragment_container, "field 'chatFragmentContainer'", FrameLayout.class);
    target.animationContainer = finder.findRequiredViewAsType(source, R.id.animation_container, "field 'animationContainer'", RelativeLayout.class);
    target.shareLiveLayout = finder.findRequiredViewAsType(source, R.id.share_live_layout, "field 'shareLiveLayout'", FrameLayout.class);
    target.privateLiveSettingIcon = finder.findRequiredViewAsType(source, R.id.private_live_setting_icon, "field 'privateLiveSettingIcon'", SimpleDraweeView.class);
    target.waitBetText = finder.findRequiredViewAsType(source, R.id.wait_bet_text, "field 'waitBetText'", NormalTypeFaceTextView.class);
    target.stopGameIconText = finder.findRequiredViewAsType(source, R.id.stop_game_icon_text, "field 'stopGameIconText'", KratosTextView.class);
    target.realStopGameIcon = finder.findRequiredViewAsType(source, R.id.real_stop_game_icon, "field 'realStopGameIcon'", SimpleDraweeView.class);
    target.llGoEnter = finder.findRequiredViewAsType(source, R.id.ll_go_enter, "field 'llGoEnter'", LinearLayout.class);
    target.tvGoName = finder.findRequiredViewAsType(source, R.id.tv_go_name, "field 'tvGoName'", StrokeTextView.class);
    target.upgradeProgress = finder.findRequiredViewAsType(source, R.id.upgrade_progress, "field 'upgradeProgress'", GiftRepeatProgressBar.class);
    // The field keeps the spelling expericeLayout while the id is experience_layout; both names
    // must stay as written for the lookup and the fragment code to agree.
    target.expericeLayout = finder.findRequiredViewAsType(source, R.id.experience_layout, "field 'expericeLayout'", RelativeLayout.class);
    target.presentExperienceChangeView = finder.findRequiredViewAsType(source, R.id.present_experience_change_view, "field 'presentExperienceChangeView'", PresentExperienceChangeView.class);
    target.stopGameIconDraweeView = finder.findRequiredViewAsType(source, R.id.stop_game_icon_drawee_view, "field 'stopGameIconDraweeView'", SimpleDraweeView.class);
    // musclemanDragIcon is taken as a plain View while musclemanDragView on the next line is
    // checked as RelativeLayout, so only the second can be used as a layout without a cast.
    target.musclemanDragIcon = finder.findRequiredView(source, R.id.muscleman_drag_icon, "field 'musclemanDragIcon'");
    target.musclemanDragView = finder.findRequiredViewAsType(source, R.id.muscleman_drag_view, "field 'musclemanDragView'", RelativeLayout.class);
    target.rayMenu = finder.findRequiredViewAsType(source, R.id.ray_menu, "field 'rayMenu'", LiveDragMenu.class);
    target.liveCloseIcon = finder.findRequiredViewAsType(source, R.id.live_close_icon, "field 'liveCloseIcon'", SimpleDraweeView.class);
    target.liveSettingIconThme = finder.findRequiredViewAsType(source, R.id.live_setting_icon_thme, "field 'liveSettingIconThme'", SimpleDraweeView.class);
    target.topAvatarDecoration = finder.findRequiredViewAsType(source, R.id.top_avatar_decoration, "field 'topAvatarDecoration'", SimpleDraweeView.class);
    target.waitBetLayoutBackground = finder.findRequiredViewAsType(source, R.id.wait_bet_layout_background, "field 'waitBetLayoutBackground'", SimpleDraweeView.class);
    target.showGameStateImageView = finder.findRequiredViewAsType(source, R.id.show_game_state_image_view, "field 'showGameStateImageView'", SimpleDraweeView.class);
    target.themeTop = finder.findRequiredViewAsType(source, R.id.theme_top, "field 'themeTop'", RelativeLayout.class);
    // The six theme background pieces, back, left and right for the top and for the bottom, are
    // bound untyped as plain Views, while their containers themeTop and themeBottom are checked as
    // RelativeLayout.
    target.themeBackgroundTopBack = finder.findRequiredView(source, R.id.theme_background_top_back, "field 'themeBackgroundTopBack'");
    target.themeBackgroundTopLeft = finder.findRequiredView(source, R.id.theme_background_top_left, "field 'themeBackgroundTopLeft'");
    target.themeBackgroundTopRight = finder.findRequiredView(source, R.id.theme_background_top_right, "field 'themeBackgroundTopRight'");
    target.themeBottom = finder.findRequiredViewAsType(source, R.id.theme_bottom, "field 'themeBottom'", RelativeLayout.class);
    target.themeBackgroundBottomBack = finder.findRequiredView(source, R.id.theme_background_bottom_back, "field 'themeBackgroundBottomBack'");
    target.themeBackgroundBottomLeft = finder.findRequiredView(source, R.id.theme_background_bottom_left, "field 'themeBackgroundBottomLeft'");
    target.themeBackgroundBottomRight = finder.findRequiredView(source, R.id.theme_background_bottom_right, "field 'themeBackgroundBottomRight'");
    target.diceHistroyContent = finder.findRequiredView(source, R.id.dice_history_content, "field 'diceHistroyContent'");
    target.cutScreenShot = finder.findRequiredViewAsType(source, R.id.cut_screen_shot, "field 'cutScreenShot'", SimpleDraweeView.class);
    target.ivHundredBetHistory = finder.findRequiredViewAsType(source, R.id.iv_hundred_bet_history, "field 'ivHundredBetHistory'", ImageView.class);
    // userStrongBox comes from iv_user_strong_box, and the two lines after next map
    // liveViewHisIcon and liveOpenIcon from ids that start with icon_, another place where field
    // and id names diverge.
    target.userStrongBox = finder.findRequiredViewAsType(source, R.id.iv_user_strong_box, "field 'userStrongBox'", ImageView.class);
    target.ivPlayerData = finder.findRequiredViewAsType(source, R.id.iv_player_data, "field 'ivPlayerData'", ImageView.class);
    target.rlUserFirstChargeLayout = finder.findRequiredViewAsType(source, R.id.rl_user_first_charge_layout, "field 'rlUserFirstChargeLayout'", RelativeLayout.class);
    target.ivUserFirstCharge = finder.findRequiredViewAsType(source, R.id.iv_user_first_charge, "field 'ivUserFirstCharge'", SimpleDraweeView.class);
    target.liveViewHisIcon = finder.findRequiredViewAsType(source, R.id.icon_live_view_his, "field 'liveViewHisIcon'", ImageView.class);
    target.liveOpenIcon = finder.findRequiredViewAsType(source, R.id.icon_open_live_window, "field 'liveOpenIcon'", ImageView.class);
    // includeMarqueeBroadcast and broadcastContent are each looked up directly under source, not
    // one inside the other, so the content view is found wherever it sits under the root.
    target.includeMarqueeBroadcast = finder.findRequiredView(source, R.id.include_marquee_broadcast, "field 'includeMarqueeBroadcast'");
    target.broadcastContent = finder.findRequiredViewAsType(source, R.id.broadcast_content, "field 'broadcastContent'", MarqueTextView.class);
    target.layoutSurfacePrompt = finder.findRequiredViewAsType(source, R.id.layout_surface_prompt, "field 'layoutSurfacePrompt'", RelativeLayout.class);
    target.promptGameBg = finder.findRequiredViewAsType(source, R.id.prompt_game_bg, "field 'promptGameBg'", ImageView.class);
    // Last lookup; a new bound field needs a lookup added in this constructor and a matching null
    // assignment in unbind, or the fragment keeps a stale view reference after unbind.
    target.mRightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", LinearLayout.class);
  }

  /**
   * Clears every field the constructor assigned and then drops the target, so the fragment holds
   * none of these views and this binding holds no fragment once it returns.
   */
  @Override
  public void unbind() {
    // Read into a local once so the null check and all the assignments below work on the same
    // reference even though this.target is overwritten at the end.
    T target = this.target;
    // A second call finds this.target already null and throws, so a caller must not unbind twice;
    // a binding whose constructor threw is never handed out, so this check is only reached after a
    // full construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The clearing order matches the constructor's lookup order field for field, which makes it
    // easy to check that both lists hold the same fields; the order itself has no effect, since
    // each step only writes null.
    target.userRecyclerview = null;
    target.chatRecyclerview = null;
    target.playerUserAvatarView = null;
    target.playerVipIcon = null;
    target.playerUserAvatarLayout = null;
    target.playerName = null;
    target.commentIcon = null;
    target.giftIcon = null;
    target.shareIcon = null;
    target.settingCenterIcon = null;
    target.hundredBullSettingIcon = null;
    target.redPacket = null;
    target.playerInfo = null;
    target.tvFollowBtn = null;
    target.bottomLayout = null;
    target.bottomLeftLayout = null;
    target.liveDimdBlance = null;
    target.liveDimdBlanceLayout = null;
    target.showBetLayout = null;
    target.waitBetLayout = null;
    // Untyped fields such as stopGameIcon are cleared the same way as typed ones; no view is
    // detached or released here, only the fragment's reference to it is dropped.
    target.stopGameIcon = null;
    target.currentUserCount = null;
    target.foldLayout = null;
    target.foldIcon = null;
    target.foldHundredBullGameIcon = null;
    target.screenLayout = null;
    target.showGameState = null;
    target.liveGameFragmentContainer = null;
    target.tvDiceHistory = null;
    target.userCountSuffix = null;
    target.contentLayout = null;
    target.rightUnreadView = null;
    target.leftUnreadView = null;
    target.rightMessageCenterIcon = null;
    target.leftMessageCenterIcon = null;
    target.mDanmakuView = null;
    target.playIcon = null;
    target.playProgressbar = null;
    target.forwardBackward = null;
    target.playTime = null;
    target.seekPanel = null;
    target.forwardBackwardContainer = null;
    target.forwardBackwardCurrentTime = null;
    target.forwardBackwardDurtionTime = null;
    target.liveSettingIcon = null;
    target.liveWinnerIcon = null;
    target.playerDrawGuessPopup = null;
    target.rightMessageIcon = null;
    target.leftMessageIcon = null;
    target.showDrawGuess = null;
    target.showRedPacket = null;
    target.drawGuessShowAnswerTimeProgressBar = null;
    target.viewerDrawGuessPopup = null;
    target.blurLoadView = null;
    // After this point code in the fragment that reads one of these fields, for example
    // initLoadingView, sees null, so any use after unbind must check for null first.
    target.initLoadingView = null;
    target.loadingView = null;
    target.chatFragmentParentLayout = null;
    target.messageTipTextView = null;
    target.settingBtnNoticeTip = null;
    target.liveDragLayout = null;
    target.layoutLevelUpgrade = null;
    target.chatFragmentContainer = null;
    target.animationContainer = null;
    target.shareLiveLayout = null;
    target.privateLiveSettingIcon = null;
    target.waitBetText = null;
    target.stopGameIconText = null;
    target.realStopGameIcon = null;
    target.llGoEnter = null;
    target.tvGoName = null;
    target.upgradeProgress = null;
    target.expericeLayout = null;
    target.presentExperienceChangeView = null;
    target.stopGameIconDraweeView = null;
    // musclemanDragIcon and musclemanDragView are cleared in the same order they were bound in the
    // constructor.
    target.musclemanDragIcon = null;
    target.musclemanDragView = null;
    target.rayMenu = null;
    target.liveCloseIcon = null;
    target.liveSettingIconThme = null;
    target.topAvatarDecoration = null;
    target.waitBetLayoutBackground = null;
    target.showGameStateImageView = null;
    target.themeTop = null;
    target.themeBackgroundTopBack = null;
    target.themeBackgroundTopLeft = null;
    target.themeBackgroundTopRight = null;
    target.themeBottom = null;
    target.themeBackgroundBottomBack = null;
    target.themeBackgroundBottomLeft = null;
    target.themeBackgroundBottomRight = null;
    target.diceHistroyContent = null;
    target.cutScreenShot = null;
    target.ivHundredBetHistory = null;
    target.userStrongBox = null;
    target.ivPlayerData = null;
    target.rlUserFirstChargeLayout = null;
    target.ivUserFirstCharge = null;
    target.liveViewHisIcon = null;
    target.liveOpenIcon = null;
    // includeMarqueeBroadcast and broadcastContent are cleared separately because they were bound
    // as two independent lookups from the same root.
    target.includeMarqueeBroadcast = null;
    target.broadcastContent = null;
    target.layoutSurfacePrompt = null;
    target.promptGameBg = null;
    // Last field cleared, mirroring the final lookup in the constructor; a field added there must
    // get its own line here.
    target.mRightLayout = null;

    // Cleared after every field so the local target stays valid for all the writes above; once
    // null, this also makes any later unbind call fail the check at the top of the method.
    this.target = null;
  }
}
