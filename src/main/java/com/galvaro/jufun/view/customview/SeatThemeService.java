/*
 * Applies the current live theme to one seat: icon, background and border images first, each with
 * a fallback resource, then a fill image that arrives through a listener. When the fill loads, the
 * avatar is stretched to fill the seat and the bitmap is kept. When it does not, a white chair
 * background and a fixed avatar size are used. updateSeatAvatar reads the kept bitmap, so calling
 * it after the fill has loaded draws the avatar with the themed background, and calling it before
 * falls back to the plain avatar.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.util.ImageUtils;

public class SeatThemeService {

    /**
     * Set only when a fill image actually loads, and never reset to null afterwards, so a later
     * failed load still leaves the earlier bitmap in use by updateSeatAvatar.
     */
    private Bitmap seatContentBackgroundBitmap;

    /**
     * seatAvatarImageView must sit inside a RelativeLayout, since its layout params are cast to
     * RelativeLayout.LayoutParams when the fill result arrives. A null seatUser means an empty
     * seat, so no avatar is set.
     */
    public void initSeat(final Context context, final SeatUser seatUser, SimpleDraweeView seatIconView, SimpleDraweeView seatBackgroundView,
                         SimpleDraweeView seatBorderView, final View seatFillView, final SeatAvatarImageView seatAvatarImageView) {
        setThemeIconData(seatIconView, LiveThemeService.IconType.SEAT_ICON, R.drawable.chair_icon);
        setThemeIconData(seatBackgroundView, LiveThemeService.IconType.SEAT_BACKGROUND, R.drawable.chair_back);
        setThemeIconData(seatBorderView, LiveThemeService.IconType.SEAT_BORDER, R.color.translucent);

        LiveThemeService.getInstance().showIcon(seatFillView, LiveThemeService.IconType.SEAT_FILL, new LiveThemeService
                .OnThemeIconImageLoaderListener() {
            @Override
            public void onResultFromMainThread(final Bitmap loadedImage, ImageUtils.ImageOptions options) {
                if (seatFillView != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seatAvatarImageView.getLayoutParams();
                    // A null bitmap means no themed fill is available: the seat falls back to the
                    // white chair background and the avatar is shrunk to the seat_avatar_size
                    // dimension in both directions.
                    if (loadedImage == null) {
                        seatFillView.setBackgroundResource(R.drawable.chair_back_white);
                        layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.seat_avatar_size);
                        layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.seat_avatar_size);
                    } else {
                        // With a themed fill, the avatar is made to match the parent so it covers
                        // the whole seat area over the fill.
                        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        seatContentBackgroundBitmap = loadedImage;
                        // The bitmap is stored before this check, so even an empty seat keeps it
                        // for a user who takes the seat later and is drawn through
                        // updateSeatAvatar.
                        if (seatUser != null) {
                            seatAvatarImageView.setAvatarImageUri(seatUser.getAvatarUri(), seatContentBackgroundBitmap);
                        }
                        seatFillView.setBackgroundDrawable(new BitmapDrawable(loadedImage));
                    }
                    // The params object is changed in place, and setting it back is what makes the
                    // view lay itself out again with the new size.
                    seatAvatarImageView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * seatUser must not be null here, since its avatar URI is read unconditionally in both
     * branches.
     */
    public void updateSeatAvatar(SeatUser seatUser, SeatAvatarImageView seatAvatarImageView) {
        if (seatContentBackgroundBitmap != null) {
            seatAvatarImageView.setAvatarImageUri(seatUser.getAvatarUri(), seatContentBackgroundBitmap);
        } else {
            seatAvatarImageView.setAvatarImageUri(seatUser.getAvatarUri());
        }
    }


    /**
     * Wraps the theme service lookup. The returned boolean from showIcon is passed through, but
     * initSeat does not use it.
     */
    private boolean setThemeIconData(SimpleDraweeView imageView, LiveThemeService.IconType iconType, int defaultIconResIcon) {
        LiveThemeService themeService = LiveThemeService.getInstance();
        return themeService.showIcon(imageView, iconType, defaultIconResIcon);
    }
}
