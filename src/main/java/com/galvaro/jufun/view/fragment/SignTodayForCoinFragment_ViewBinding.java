/*
 * Connects the sign-in-for-coins fragment's fields to views in an inflated layout, and later
 * disconnects them. The constructor looks up each view id under source and writes the view into a
 * field of the target. unbind writes null into the same fields and then drops the target, so it
 * can run only once per binding. The field lists in the two methods must match, or a view stays
 * referenced after unbind.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class SignTodayForCoinFragment_ViewBinding<T extends SignTodayForCoinFragment> implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each lookup throws if source has no view with the id, or if that view is not of the given
   * class. The quoted text names the field in that error, so a layout missing any of these ids
   * fails at bind time rather than on first use.
   */
  public SignTodayForCoinFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.coinNum = finder.findRequiredViewAsType(source, R.id.coin_num, "field 'coinNum'", TextView.class);
    target.signBtn = finder.findRequiredViewAsType(source, R.id.sign_btn, "field 'signBtn'", TextView.class);
    // signLayout and the per-day rows are bound as LinearLayout, so those ids must be
    // LinearLayouts in the layout.
    target.signLayout = finder.findRequiredViewAsType(source, R.id.layout_sign, "field 'signLayout'", LinearLayout.class);
    target.oneCoinNum = finder.findRequiredViewAsType(source, R.id.sign_one_coin_num, "field 'oneCoinNum'", TextView.class);
    target.twoCoinNum = finder.findRequiredViewAsType(source, R.id.sign_two_coin_num, "field 'twoCoinNum'", TextView.class);
    target.threeCoinNum = finder.findRequiredViewAsType(source, R.id.sign_three_coin_num, "field 'threeCoinNum'", TextView.class);
    target.moreThanThreeCoin = finder.findRequiredViewAsType(source, R.id.sign_more_than_three_coin_num, "field 'moreThanThreeCoin'", TextView.class);
    // Each _1 field pairs with the unsuffixed field above it, and each takes its view from its own
    // id ending in _1.
    target.oneCoinNum_1 = finder.findRequiredViewAsType(source, R.id.sign_one_coin_num_1, "field 'oneCoinNum_1'", TextView.class);
    target.twoCoinNum_1 = finder.findRequiredViewAsType(source, R.id.sign_two_coin_num_1, "field 'twoCoinNum_1'", TextView.class);
    target.threeCoinNum_1 = finder.findRequiredViewAsType(source, R.id.sign_three_coin_num_1, "field 'threeCoinNum_1'", TextView.class);
    target.moreThanThreeCoin_1 = finder.findRequiredViewAsType(source, R.id.sign_more_than_three_coin_num_1, "field 'moreThanThreeCoin_1'", TextView.class);
    target.signForCoinToday = finder.findRequiredViewAsType(source, R.id.sign_for_coin_today, "field 'signForCoinToday'", TextView.class);
    target.signFirstDay = finder.findRequiredViewAsType(source, R.id.sign_first_day, "field 'signFirstDay'", LinearLayout.class);
    target.signFirstDay_1 = finder.findRequiredViewAsType(source, R.id.sign_first_day_1, "field 'signFirstDay_1'", LinearLayout.class);
    target.signSecondDay = finder.findRequiredViewAsType(source, R.id.sign_second_day, "field 'signSecondDay'", LinearLayout.class);
    target.signSecondDay_1 = finder.findRequiredViewAsType(source, R.id.sign_second_day_1, "field 'signSecondDay_1'", LinearLayout.class);
    // The field signThidrDay is bound to id sign_third_day, and signThreeMoreDay is bound to
    // sign_third_more_day.
    target.signThidrDay = finder.findRequiredViewAsType(source, R.id.sign_third_day, "field 'signThidrDay'", LinearLayout.class);
    target.signThidrDay_1 = finder.findRequiredViewAsType(source, R.id.sign_third_day_1, "field 'signThidrDay_1'", LinearLayout.class);
    target.signThreeMoreDay = finder.findRequiredViewAsType(source, R.id.sign_third_more_day, "field 'signThreeMoreDay'", LinearLayout.class);
    target.signThreeMoreDay_1 = finder.findRequiredViewAsType(source, R.id.sign_third_more_day_1, "field 'signThreeMoreDay_1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the views, so the fragment does not hold them after its view is
    // gone.
    target.headerBarTitle = null;
    target.backIcon = null;
    target.coinNum = null;
    target.signBtn = null;
    target.signLayout = null;
    target.oneCoinNum = null;
    target.twoCoinNum = null;
    target.threeCoinNum = null;
    target.moreThanThreeCoin = null;
    target.oneCoinNum_1 = null;
    target.twoCoinNum_1 = null;
    target.threeCoinNum_1 = null;
    target.moreThanThreeCoin_1 = null;
    target.signForCoinToday = null;
    target.signFirstDay = null;
    target.signFirstDay_1 = null;
    target.signSecondDay = null;
    target.signSecondDay_1 = null;
    target.signThidrDay = null;
    target.signThidrDay_1 = null;
    target.signThreeMoreDay = null;
    target.signThreeMoreDay_1 = null;

    // Nulling target last is what makes a repeated unbind detectable.
    this.target = null;
  }
}
