/*
 * Looks up each view a BigImageActivity needs by resource id and stores it in the activity's
 * fields, then clears those fields on unbind. The constructor does every lookup at once. unbind
 * may be called only once afterward, because it nulls target and a second call then throws. The
 * description string passed with each lookup names the field being filled, so ButterKnife's error
 * for a missing or mistyped view points at that field.
 */
package com.galvaro.jufun.view.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.FixedViewPager;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class BigImageActivity_ViewBinding<T extends BigImageActivity> implements Unbinder {

  protected T target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails during construction
   * instead of leaving a field null.
   */
  public BigImageActivity_ViewBinding (T target, Finder finder, Object source) {
    this.target = target;
    target.vgContainer = finder.findRequiredViewAsType(source, R.id.big_image_container, "field 'vgContainer'", ViewGroup.class);
    // vBackGround and ivClose are fetched without a type, so they are filled as plain View fields
    // with no cast.
    target.vBackGround = finder.findRequiredView(source, R.id.big_image_background, "field 'vBackGround'");
    target.vgLayout = finder.findRequiredViewAsType(source, R.id.big_image_layout, "field 'vgLayout'", ViewGroup.class);
    target.vpBigImage = finder.findRequiredViewAsType(source, R.id.big_image_view_pager, "field 'vpBigImage'", FixedViewPager.class);
    target.ivClose = finder.findRequiredView(source, R.id.big_image_close, "field 'ivClose'");
    target.tvIndex = finder.findRequiredViewAsType(source, R.id.big_image_index, "field 'tvIndex'", NormalTypeFaceTextView.class);
    target.sdvAvatar = finder.findRequiredViewAsType(source, R.id.popular_users_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.vgUserInfo = finder.findRequiredViewAsType(source, R.id.popular_users_info, "field 'vgUserInfo'", ViewGroup.class);
    target.ctvUserName = finder.findRequiredViewAsType(source, R.id.popular_users_username, "field 'ctvUserName'", NormalTypeFaceTextView.class);
    target.ctvDes = finder.findRequiredViewAsType(source, R.id.popular_users_des, "field 'ctvDes'", NormalTypeFaceTextView.class);
    target.btnCategory = finder.findRequiredViewAsType(source, R.id.btn_category_ll, "field 'btnCategory'", LinearLayout.class);
    target.ctvFollow = finder.findRequiredViewAsType(source, R.id.popular_users_follow, "field 'ctvFollow'", NormalTypeFaceTextView.class);
    target.vgMineOperation = finder.findRequiredViewAsType(source, R.id.mine_operation, "field 'vgMineOperation'", ViewGroup.class);
    target.vgSaveOperation = finder.findRequiredViewAsType(source, R.id.save_operation, "field 'vgSaveOperation'", ViewGroup.class);
    target.tvSaveAlbum = finder.findRequiredViewAsType(source, R.id.save, "field 'tvSaveAlbum'", NormalTypeFaceTextView.class);
    target.tvCancelSave = finder.findRequiredViewAsType(source, R.id.cancel, "field 'tvCancelSave'", NormalTypeFaceTextView.class);
    target.tvSetAvatar = finder.findRequiredViewAsType(source, R.id.mine_operation_set_avatar, "field 'tvSetAvatar'", NormalTypeFaceTextView.class);
    target.tvDeleteImage = finder.findRequiredViewAsType(source, R.id.mine_operation_delete_image, "field 'tvDeleteImage'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below act on one
    // reference.
    T target = this.target;
    // Guards against a second unbind. target is nulled at the end, so a repeat call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to its views once the binding is
    // released.
    target.vgContainer = null;
    target.vBackGround = null;
    target.vgLayout = null;
    target.vpBigImage = null;
    target.ivClose = null;
    target.tvIndex = null;
    target.sdvAvatar = null;
    target.vgUserInfo = null;
    target.ctvUserName = null;
    target.ctvDes = null;
    target.btnCategory = null;
    target.ctvFollow = null;
    target.vgMineOperation = null;
    target.vgSaveOperation = null;
    target.tvSaveAlbum = null;
    target.tvCancelSave = null;
    target.tvSetAvatar = null;
    target.tvDeleteImage = null;

    // Dropping the target marks this binding as spent, and that is what makes the check above
    // throw on a repeat call.
    this.target = null;
  }
}
