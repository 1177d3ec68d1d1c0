/*
 * Copies eight views from a layout source into the fields of a UserAccessStrongBoxDialog (or
 * subclass) target, and clears them again on unbind. The constructor does every lookup up front
 * through the Finder, so the target's fields are ready to use once it returns. unbind nulls the
 * same fields and drops the target reference, so a binding can be unbound only once.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class UserAccessStrongBoxDialog_ViewBinding<T extends UserAccessStrongBoxDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: the Finder throws if the id is absent from source or the view is not
   * of the requested class, and the "field '...'" string names the field in that error.
   */
  public UserAccessStrongBoxDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.userCurrCoins = finder.findRequiredViewAsType(source, R.id.user_curr_coins, "field 'userCurrCoins'", TextView.class);
    target.userStrongBoxCoins = finder.findRequiredViewAsType(source, R.id.user_strong_box_coins, "field 'userStrongBoxCoins'", TextView.class);
    target.userDealNum = finder.findRequiredViewAsType(source, R.id.strong_box_deal_num, "field 'userDealNum'", EditText.class);
    target.userDealOption = finder.findRequiredViewAsType(source, R.id.strong_box_deal_option, "field 'userDealOption'", RecyclerView.class);
    target.userDealIn = finder.findRequiredViewAsType(source, R.id.strong_box_deal_in, "field 'userDealIn'", TextView.class);
    target.userDealOut = finder.findRequiredViewAsType(source, R.id.strong_box_deal_out, "field 'userDealOut'", TextView.class);
    target.closeIcon = finder.findRequiredViewAsType(source, R.id.icon_dialog_close, "field 'closeIcon'", ImageView.class);
    target.boxDealLayout = finder.findRequiredViewAsType(source, R.id.layout_box_deal, "field 'boxDealLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so double unbinding shows up instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userCurrCoins = null;
    target.userStrongBoxCoins = null;
    target.userDealNum = null;
    target.userDealOption = null;
    target.userDealIn = null;
    target.userDealOut = null;
    target.closeIcon = null;
    target.boxDealLayout = null;

    // Dropping the reference lets the dialog be collected and arms the guard above for any later
    // call.
    this.target = null;
  }
}
