/*
 * A viewer list item built entirely in code: an avatar image with three LevelIcon badges layered
 * over it. initViewData sizes the item for a RecyclerView and adds the avatar first. It then adds
 * the VIP badge at bottom left, the level badge at bottom right and the top badge centered at the
 * top, so the badges draw above the image. setLevel and setViewerData only change content
 * afterwards.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.response.RoomInfoUserData;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;

public class ViewAvatarItemView extends RelativeLayout {

    private SimpleDraweeView draweeView;
    private LevelIcon levelIcon;
    private LevelIcon userVip;
    private LevelIcon userTop;

    public ViewAvatarItemView(Context context) {
        super(context);
        initViewData();
    }

    public ViewAvatarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public ViewAvatarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        draweeView = new SimpleDraweeView(getContext());
        int avatarSize = getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size);
        // The item is 5dp taller than the avatar, and the avatar's 5dp top margin pushes it down,
        // leaving a strip at the top where the top badge can overhang. Example: avatarSize 40px
        // and 5dp = 10px give a 40x50 item.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(avatarSize, avatarSize+SystemUtils.dpToPx(5));
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.small_lest_margin_size);
        setLayoutParams(layoutParams);
        LayoutParams layoutParamsInnerImage = new LayoutParams(LayoutParams.MATCH_PARENT, avatarSize);
        layoutParamsInnerImage.topMargin = SystemUtils.dpToPx(5);
        this.addView(draweeView, layoutParamsInnerImage);

        levelIcon = new LevelIcon(getContext());
        userVip = new LevelIcon(getContext());
        userTop = new LevelIcon(getContext());

        LayoutParams layoutParamsVip = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.live_viewer_list_item_vip_size),
                getResources().getDimensionPixelSize(R.dimen.live_viewer_list_item_vip_size));
        layoutParamsVip.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        layoutParamsVip.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(userVip, layoutParamsVip);
        LayoutParams mLevelIconParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.live_viewer_list_item_vip_size),
                getResources().getDimensionPixelSize(R.dimen.live_viewer_list_item_vip_size));
        mLevelIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        mLevelIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(levelIcon, mLevelIconParams);

        // The top badge is two thirds of the avatar size, truncated: avatarSize 40 gives 40 / 1.5
        // = 26.67, cast to 26px.
        LayoutParams layoutParamsTop = new LayoutParams((int) (avatarSize / 1.5), (int) (avatarSize / 1.5));
        layoutParamsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParamsTop.addRule(RelativeLayout.CENTER_HORIZONTAL);

        addView(userTop, layoutParamsTop);
    }

    /**
     * Forwards both values to levelIcon.setLevel together with the top and VIP badges, leaving
     * LevelIcon to decide what the three badges show.
     */
    public void setLevel(int level, int vip) {
        levelIcon.setLevel(userTop, userVip, level, vip);
    }

    /**
     * viewerData must not be null. Only its avatar URI is used, loaded into the image through
     * SimpleDraweeRequestUtils.showSmallUserAvatarImage.
     */
    public void setViewerData(RoomInfoUserData viewerData) {
        SimpleDraweeRequestUtils.showSmallUserAvatarImage(getContext(), viewerData.getAvatarUri(), draweeView);
    }
}
