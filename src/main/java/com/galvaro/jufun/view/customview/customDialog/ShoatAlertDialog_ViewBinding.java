/*
 * Assigns all fifteen view fields of the alert dialog by resource id from a source object, and
 * clears them on unbind. The constructor must finish before the dialog's Builder touches any of
 * these fields, since they are null until then. unbind nulls the same fields in the same order and
 * then drops its target reference, so each binding can be released only once.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class ShoatAlertDialog_ViewBinding<T extends ShoatAlertDialog> implements Unbinder {
  protected T target;

  /**
   * The Finder decides how source is searched, so one binding class serves whatever source the
   * caller binds against.
   */
  public ShoatAlertDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the found view is not of the requested class, so
    // every one of these ids must exist in the layout.
    target.dvAvatar = finder.findRequiredViewAsType(source, R.id.alert_avatar_dv, "field 'dvAvatar'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.alert_title_tv, "field 'tvTitle'", NormalTypeFaceTextView.class);
    target.tvDes = finder.findRequiredViewAsType(source, R.id.alert_des_tv, "field 'tvDes'", NormalTypeFaceTextView.class);
    target.buttonGroup2 = finder.findRequiredViewAsType(source, R.id.alert_button_group_2, "field 'buttonGroup2'", ViewGroup.class);
    target.buttonGroup3 = finder.findRequiredViewAsType(source, R.id.alert_button_group_3, "field 'buttonGroup3'", ViewGroup.class);
    target.genderLevel = finder.findRequiredViewAsType(source, R.id.alert_gender_level_ll, "field 'genderLevel'", ViewGroup.class);
    target.alertGenderIv = finder.findRequiredViewAsType(source, R.id.alert_gender_iv, "field 'alertGenderIv'", ImageView.class);
    target.alertLevelTv = finder.findRequiredViewAsType(source, R.id.alert_level_tv, "field 'alertLevelTv'", NormalTypeFaceTextView.class);
    target.alertContentLl = finder.findRequiredViewAsType(source, R.id.alert_content_ll, "field 'alertContentLl'", LinearLayout.class);
    // The ids second_button, third_button and fourth_button map to the fields alertFollowTv,
    // alertProfileTv and alertChatTv, which belong to button group 3 shown in USER_OPERATION mode.
    target.alertFollowTv = finder.findRequiredViewAsType(source, R.id.second_button, "field 'alertFollowTv'", NormalTypeFaceTextView.class);
    target.alertProfileTv = finder.findRequiredViewAsType(source, R.id.third_button, "field 'alertProfileTv'", NormalTypeFaceTextView.class);
    target.alertChatTv = finder.findRequiredViewAsType(source, R.id.fourth_button, "field 'alertChatTv'", NormalTypeFaceTextView.class);
    target.alertButton1Tv = finder.findRequiredViewAsType(source, R.id.alert_button1_tv, "field 'alertButton1Tv'", NormalTypeFaceTextView.class);
    target.alertButton2Tv = finder.findRequiredViewAsType(source, R.id.alert_button2_tv, "field 'alertButton2Tv'", NormalTypeFaceTextView.class);
    // resIconDv is bound as a plain ImageView, and the Builder sets only its background.
    target.resIconDv = finder.findRequiredViewAsType(source, R.id.res_icon_dv, "field 'resIconDv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dvAvatar = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.buttonGroup2 = null;
    target.buttonGroup3 = null;
    target.genderLevel = null;
    target.alertGenderIv = null;
    target.alertLevelTv = null;
    target.alertContentLl = null;
    target.alertFollowTv = null;
    target.alertProfileTv = null;
    target.alertChatTv = null;
    target.alertButton1Tv = null;
    target.alertButton2Tv = null;
    target.resIconDv = null;

    // Clearing the reference last lets the guard above reject later calls.
    this.target = null;
  }
}
