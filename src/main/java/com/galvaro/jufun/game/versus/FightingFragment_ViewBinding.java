/*
 * Binds the views of a versus fight screen's layout into fields of a FightingFragment and later
 * releases them. The constructor looks up each view in source by resource id and assigns it to the
 * matching field on the target. unbind() sets every one of those fields back to null and drops the
 * target. The shared target reference enforces the order of calls: construct once with an inflated
 * layout, then call unbind() at most once, since a second call throws.
 */
package com.galvaro.jufun.game.versus;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.view.MarqueTextView;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;

/**
 * Generic over T so subclasses of FightingFragment can be bound by the same code; the class keeps
 * no views itself and only writes into the target's fields.
 */
public class FightingFragment_ViewBinding<T extends FightingFragment> implements Unbinder {
  /**
   * Holds the fragment being bound until unbind() clears it; null here marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * source is the object the Finder searches, such as an inflated view. Every id listed here must
   * be present in it, because findRequiredViewAsType throws rather than returning null when a view
   * is missing or not of the requested class, and the quoted string names the field in that error.
   * Fields are assigned in one pass, so a failure part way leaves the earlier fields set and the
   * later ones untouched.
   */
  public FightingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Score rows for the opponent and the user; the assignments below pair each others_ view with
    // its user_ counterpart in the same way.
    target.othersScoreLayout = finder.findRequiredViewAsType(source, R.id.layout_others_score, "field 'othersScoreLayout'", LinearLayout.class);
    target.userScoreLayout = finder.findRequiredViewAsType(source, R.id.layout_user_score, "field 'userScoreLayout'", LinearLayout.class);
    target.othersPointNum = finder.findRequiredViewAsType(source, R.id.others_point_num, "field 'othersPointNum'", TextView.class);
    target.othersCoinNum = finder.findRequiredViewAsType(source, R.id.others_coin_num, "field 'othersCoinNum'", TextView.class);
    target.userPointNum = finder.findRequiredViewAsType(source, R.id.user_point_num, "field 'userPointNum'", TextView.class);
    target.userCoinNum = finder.findRequiredViewAsType(source, R.id.user_coin_num, "field 'userCoinNum'", TextView.class);
    // Separate text views for each side's coin change, apart from the coin totals bound just
    // above.
    target.othersCoinsChange = finder.findRequiredViewAsType(source, R.id.others_coin_num_change, "field 'othersCoinsChange'", TextView.class);
    target.userCoinsChange = finder.findRequiredViewAsType(source, R.id.user_coin_num_change, "field 'userCoinsChange'", TextView.class);
    target.othersProfileLayout = finder.findRequiredViewAsType(source, R.id.layout_others_profile, "field 'othersProfileLayout'", RelativeLayout.class);
    target.othersAvatar = finder.findRequiredViewAsType(source, R.id.others_avatar, "field 'othersAvatar'", SimpleDraweeView.class);
    target.othersName = finder.findRequiredViewAsType(source, R.id.others_name, "field 'othersName'", KratosTextView.class);
    target.userAvatar = finder.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", SimpleDraweeView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", KratosTextView.class);
    target.exitIcon = finder.findRequiredViewAsType(source, R.id.icon_exit, "field 'exitIcon'", ImageView.class);
    target.inviteIcon = finder.findRequiredViewAsType(source, R.id.icon_invite, "field 'inviteIcon'", ImageView.class);
    // Card views are the project's PapercardView type, so each id must point at that class in the
    // layout or the lookup throws.
    target.othersCardView = finder.findRequiredViewAsType(source, R.id.others_card_view, "field 'othersCardView'", PapercardView.class);
    target.userCardView = finder.findRequiredViewAsType(source, R.id.user_card_view, "field 'userCardView'", PapercardView.class);
    // Bound with findRequiredView and no class, so includeMarqueeBroadcast is a plain View; the
    // text view inside it is looked up separately on the next line.
    target.includeMarqueeBroadcast = finder.findRequiredView(source, R.id.include_marquee_broadcast, "field 'includeMarqueeBroadcast'");
    target.broadcastContent = finder.findRequiredViewAsType(source, R.id.broadcast_content, "field 'broadcastContent'", MarqueTextView.class);
    // The three bet choices bound next are plain TextView objects looked up from the same source.
    target.betOperationLayout = finder.findRequiredViewAsType(source, R.id.layout_bet_operation, "field 'betOperationLayout'", LinearLayout.class);
    target.betDefeat = finder.findRequiredViewAsType(source, R.id.bet_defeat, "field 'betDefeat'", TextView.class);
    target.betNoDouble = finder.findRequiredViewAsType(source, R.id.bet_no_double, "field 'betNoDouble'", TextView.class);
    target.betDouble = finder.findRequiredViewAsType(source, R.id.bet_double, "field 'betDouble'", TextView.class);
    target.othersOperationPrompt = finder.findRequiredViewAsType(source, R.id.icon_others_operation_prompt, "field 'othersOperationPrompt'", ImageView.class);
    target.userOperationPrompt = finder.findRequiredViewAsType(source, R.id.icon_user_operation_prompt, "field 'userOperationPrompt'", ImageView.class);
    target.fightResultPrompt = finder.findRequiredViewAsType(source, R.id.prompt_fight_result, "field 'fightResultPrompt'", ImageView.class);
    target.waitInviteeLayout = finder.findRequiredViewAsType(source, R.id.layout_waiting_invitee, "field 'waitInviteeLayout'", LinearLayout.class);
    target.inviteeAvatar = finder.findRequiredViewAsType(source, R.id.invitee_avatar, "field 'inviteeAvatar'", SimpleDraweeView.class);
    target.inviteeName = finder.findRequiredViewAsType(source, R.id.invitee_name, "field 'inviteeName'", KratosTextView.class);
    target.inviteeAction = finder.findRequiredViewAsType(source, R.id.invitee_action, "field 'inviteeAction'", KratosTextView.class);
    target.otherPrepareIcon = finder.findRequiredViewAsType(source, R.id.icon_fight_other_prepare, "field 'otherPrepareIcon'", ImageView.class);
    target.userPrepareIcon = finder.findRequiredViewAsType(source, R.id.icon_fight_user_prepare, "field 'userPrepareIcon'", ImageView.class);
    // userStartIcon is bound as a TextView despite its icon name, so the field type on the
    // fragment must match that class.
    target.userStartIcon = finder.findRequiredViewAsType(source, R.id.icon_fight_user_start, "field 'userStartIcon'", TextView.class);
    target.gamePrompt = finder.findRequiredViewAsType(source, R.id.fight_game_prompt, "field 'gamePrompt'", TextView.class);
    target.llUserPointLayout = finder.findRequiredViewAsType(source, R.id.user_point_layout, "field 'llUserPointLayout'", LinearLayout.class);
    target.ivUserPoint = finder.findRequiredViewAsType(source, R.id.user_point, "field 'ivUserPoint'", ImageView.class);
    target.stvUserGoldComeUp = finder.findRequiredViewAsType(source, R.id.stv_user_gold_come_up, "field 'stvUserGoldComeUp'", StrokeTextView.class);
    target.stvOtherGoldComeUp = finder.findRequiredViewAsType(source, R.id.stv_other_gold_come_up, "field 'stvOtherGoldComeUp'", StrokeTextView.class);
    target.llOtherPointLayout = finder.findRequiredViewAsType(source, R.id.other_point_layout, "field 'llOtherPointLayout'", LinearLayout.class);
    target.ivOtherPoint = finder.findRequiredViewAsType(source, R.id.other_point, "field 'ivOtherPoint'", ImageView.class);
  }

  /**
   * Releases every field set by the constructor so the fragment keeps no reference to its views
   * after they are torn down.
   */
  @Override
  public void unbind() {
    // Copied to a local so the check and the clearing work on one reference.
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.othersScoreLayout = null;
    target.userScoreLayout = null;
    target.othersPointNum = null;
    target.othersCoinNum = null;
    target.userPointNum = null;
    target.userCoinNum = null;
    target.othersCoinsChange = null;
    target.userCoinsChange = null;
    target.othersProfileLayout = null;
    target.othersAvatar = null;
    target.othersName = null;
    target.userAvatar = null;
    target.userName = null;
    target.exitIcon = null;
    target.inviteIcon = null;
    target.othersCardView = null;
    target.userCardView = null;
    target.includeMarqueeBroadcast = null;
    target.broadcastContent = null;
    target.betOperationLayout = null;
    target.betDefeat = null;
    target.betNoDouble = null;
    target.betDouble = null;
    target.othersOperationPrompt = null;
    target.userOperationPrompt = null;
    target.fightResultPrompt = null;
    target.waitInviteeLayout = null;
    target.inviteeAvatar = null;
    target.inviteeName = null;
    target.inviteeAction = null;
    target.otherPrepareIcon = null;
    target.userPrepareIcon = null;
    target.userStartIcon = null;
    target.gamePrompt = null;
    target.llUserPointLayout = null;
    target.ivUserPoint = null;
    target.stvUserGoldComeUp = null;
    target.stvOtherGoldComeUp = null;
    target.llOtherPointLayout = null;
    target.ivOtherPoint = null;

    // Clearing the target last is what makes any later unbind() fail the check above.
    this.target = null;
  }
}
