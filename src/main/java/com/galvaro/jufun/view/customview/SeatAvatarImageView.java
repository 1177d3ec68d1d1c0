/*
 * A plain View that shows a seat user's avatar by passing itself, a URI and optionally a bitmap to
 * SimpleDraweeRequestUtils, which does all the loading and drawing.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.galvaro.jufun.util.SimpleDraweeRequestUtils;

/**
 * @Description 座位上 用户的头像（可以是 普通圆形框，也可以是 带图片的 圆形框）
 */

public class SeatAvatarImageView extends View {

  public SeatAvatarImageView(Context context) {
    super(context);
  }

  public SeatAvatarImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SeatAvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setAvatarImageUri(String uri) {
    SimpleDraweeRequestUtils.showSeatUserAvatarImage(getContext(), uri, this);
  }

  /**
   * Same as the one-argument overload, but also forwards deityBitmap to the helper.
   */
  public void setAvatarImageUri(String uri, Bitmap deityBitmap) {
    SimpleDraweeRequestUtils.showSeatUserAvatarImage(getContext(), uri, this, deityBitmap);
  }
}
