/*
 * Binds the views of a PresentDialog layout into the dialog's fields and later releases them. The
 * constructor looks up every view by resource id through the Finder against the given source and
 * writes each one into the matching field on the target. unbind then nulls those same fields and
 * forgets the target. The two steps happen once each, in that order: a second unbind throws,
 * because the target reference is the only record of whether the bindings are still live.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PresentExperienceChangeView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar;
import com.galvaro.jufun.view.customview.UnderlinePageIndicator;

/**
 * Generic over subclasses of PresentDialog, so the same lookups also fill the inherited fields of
 * any subtype.
 */
public class PresentDialog_ViewBinding<T extends PresentDialog> implements Unbinder {
  /**
   * The dialog being filled; it is non-null from construction until unbind, and null afterwards
   * marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each required lookup stops construction with an exception if its id is absent from the source.
   * For the typed lookups, it also stops if the view is not of the given class. The quoted field
   * name is what that exception reports.
   */
  public PresentDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.diamondNum = finder.findRequiredViewAsType(source, R.id.diamond_num, "field 'diamondNum'", StrokeTextView.class);
    target.diamondRecharge = finder.findRequiredViewAsType(source, R.id.diamond_recharge, "field 'diamondRecharge'", NormalTypeFaceTextView.class);
    target.sendPacket = finder.findRequiredViewAsType(source, R.id.send_packet, "field 'sendPacket'", NormalTypeFaceTextView.class);
    target.repeatNum = finder.findRequiredViewAsType(source, R.id.repeat_num, "field 'repeatNum'", TextView.class);
    target.repeatDes = finder.findRequiredViewAsType(source, R.id.repeat_des, "field 'repeatDes'", NormalTypeFaceTextView.class);
    target.repeatGift = finder.findRequiredViewAsType(source, R.id.repeat_gift, "field 'repeatGift'", LinearLayout.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", UnderlinePageIndicator.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.gift_viewpager, "field 'mViewPager'", ViewPager.class);
    target.presentTop = finder.findRequiredViewAsType(source, R.id.present_top, "field 'presentTop'", RadioGroup.class);
    target.repeatProgress = finder.findRequiredViewAsType(source, R.id.repeat_progress, "field 'repeatProgress'", GiftRepeatProgressBar.class);
    target.upgradeProgress = finder.findRequiredViewAsType(source, R.id.upgrade_progress, "field 'upgradeProgress'", GiftRepeatProgressBar.class);
    target.presentExperienceChangeView = finder.findRequiredViewAsType(source, R.id.present_experience_change_view, "field 'presentExperienceChangeView'", PresentExperienceChangeView.class);
    target.presentButtonLayout = finder.findRequiredViewAsType(source, R.id.present_button_layout, "field 'presentButtonLayout'", RelativeLayout.class);
    target.presentGift = finder.findRequiredViewAsType(source, R.id.present_gift, "field 'presentGift'", NormalTypeFaceTextView.class);
    target.presentDoubleGift = finder.findRequiredViewAsType(source, R.id.present_double_gift, "field 'presentDoubleGift'", RelativeLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.giftUserData = finder.findRequiredViewAsType(source, R.id.gift_user_data, "field 'giftUserData'", RelativeLayout.class);
    // Looked up without a type, so spitLine receives a plain View and no class check is made.
    target.spitLine = finder.findRequiredView(source, R.id.spit_line, "field 'spitLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; without it, the nulling below would run on a null target and
    // fail with a less telling error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.diamondNum = null;
    target.diamondRecharge = null;
    target.sendPacket = null;
    target.repeatNum = null;
    target.repeatDes = null;
    target.repeatGift = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.presentTop = null;
    target.repeatProgress = null;
    target.upgradeProgress = null;
    target.presentExperienceChangeView = null;
    target.presentButtonLayout = null;
    target.presentGift = null;
    target.presentDoubleGift = null;
    target.content = null;
    target.giftUserData = null;
    target.spitLine = null;

    // Dropping the reference lets the dialog be collected independently of this object and arms
    // the check above.
    this.target = null;
  }
}
