/*
 * Assigns every @BindView field of PrivateSettingSelectItemView from the inflated source by
 * resource id, and clears them again in unbind. findRequiredViewAsType fails if an id is absent or
 * of the wrong type. bottomSpitLine uses findRequiredView because its field is a plain View. After
 * unbind, the row's setters would reach null fields, so unbind belongs at the end of the view's
 * use.
 */
package com.galvaro.jufun.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class PrivateSettingSelectItemView_ViewBinding<T extends PrivateSettingSelectItemView>
    implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  public PrivateSettingSelectItemView_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    // The quoted field name is only used to label the error if the lookup fails.
    target.followAvatarsImageView =
        finder.findRequiredViewAsType(source, R.id.follow_avatars_image_view, "field 'followAvatarsImageView'", SimpleDraweeView.class);
    target.avatarsImageView1 =
        finder.findRequiredViewAsType(source, R.id.avatars_image_view1, "field 'avatarsImageView1'", SimpleDraweeView.class);
    target.avatarsImageView2 =
        finder.findRequiredViewAsType(source, R.id.avatars_image_view2, "field 'avatarsImageView2'", SimpleDraweeView.class);
    target.avatarsImageView3 =
        finder.findRequiredViewAsType(source, R.id.avatars_image_view3, "field 'avatarsImageView3'", SimpleDraweeView.class);
    target.groupSessionAvatarLayout =
        finder.findRequiredViewAsType(source, R.id.group_session_avatar_layout, "field 'groupSessionAvatarLayout'", RelativeLayout.class);
    target.avatarLayout =
        finder.findRequiredViewAsType(source, R.id.avatar_layout, "field 'avatarLayout'", RelativeLayout.class);
    target.name =
        finder.findRequiredViewAsType(source, R.id.name, "field 'name'", NormalTypeFaceTextView.class);
    target.lastMessage =
        finder.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", NormalTypeFaceTextView.class);
    target.textContent =
        finder.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", LinearLayout.class);
    target.imageviewSelect =
        finder.findRequiredViewAsType(source, R.id.imageview_select, "field 'imageviewSelect'", ImageView.class);
    target.bottomSpitLine =
        finder.findRequiredView(source, R.id.bottom_spit_line, "field 'bottomSpitLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently repeating the clearing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.followAvatarsImageView = null;
    target.avatarsImageView1 = null;
    target.avatarsImageView2 = null;
    target.avatarsImageView3 = null;
    target.groupSessionAvatarLayout = null;
    target.avatarLayout = null;
    target.name = null;
    target.lastMessage = null;
    target.textContent = null;
    target.imageviewSelect = null;
    target.bottomSpitLine = null;

    // Dropping the target reference is what makes a later unbind detectable.
    this.target = null;
  }
}
