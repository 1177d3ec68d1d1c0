/*
 * Renders one entry of a reward ranking: rank number, diamond count, avatar, nickname, gender,
 * level and VIP icons, with a divider above it. The inLive flag picks between two layouts and two
 * styles of divider and highlight. Only the constructor taking a boolean sets it, so rows built
 * from XML use the plain list layout. setUserInfo runs for each entry and may run again on the
 * same row: it highlights the signed-in user's entry, and tapping the avatar opens either that
 * user's own profile or the other user's.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.view.activity.BaseActivity;

/**
 * 打赏列表View
 */

public class HandselListItemView extends RelativeLayout {
    @BindView(R.id.handsel_item_num)
    TextView tvNum;
    @BindView(R.id.handsel_item_avatars)
    SimpleDraweeView imgAvatars;
    @BindView(R.id.handsel_item_title)
    NormalTypeFaceTextView tvTitle;
    @BindView(R.id.handsel_item_gender)
    ImageView imgGender;
    @BindView(R.id.handsel_black_num)
    StrokedNumTextView tvDes;
    @BindView(R.id.content_top_spit_line)
    View spitLine;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    @BindView(R.id.level_icon)
    LevelIcon userLevel;
    private boolean inLive;

    public HandselListItemView(Context context, boolean inLive) {
        super(context);
        // Must be set before initViewData, which reads it to choose the layout.
        this.inLive = inLive;
        initViewData();
    }

    public HandselListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public HandselListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflate = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflate.inflate(inLive ? R.layout.handsel_center_dialog_item : R.layout.handsel_list_item, this, true);
        ButterKnife.bind(this);
    }

    public void setUserInfo(boolean isFirst, boolean isLast, int num, HandselUser user) {

        // In the plain list both branches clear ALIGN_LEFT, so isFirst and isLast do not move the
        // divider there; in the live dialog only the last row's divider starts at the left edge.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
        if (!inLive) {
            if (isFirst || isLast) {
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            }
        } else {
            if (isLast) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.handsel_list_margin_20);
            }
        }

        spitLine.setLayoutParams(layoutParams);
        tvNum.setText(String.valueOf(num));
        tvDes.setText(String.valueOf(user.getBlueDiamond()));
        // Without basic info the row keeps the background, name, icons, avatar and click handler
        // of whatever it last showed; only rank, count and divider are updated.
        if (user.getUserBasicInfo() == null) {
            return;
        }
        if (inLive) {
            // In the live dialog the signed-in user's row gets a light highlight and loses its
            // divider; the other branch does not show the divider again, which setSpitLineVisible
            // can do.
            if (user.getUserBasicInfo().getUserId() == Config.getUser().getUserId()) {
                setBackgroundResource(R.color.color_10FFFFFF);
                spitLine.setVisibility(GONE);
            } else {
                setBackgroundResource(R.color.translucent);
            }


        } else {
            if (user.getUserBasicInfo().getUserId() == Config.getUser().getUserId()) {
                setBackgroundResource(R.color.color_10000000);
            } else {
                setBackgroundResource(R.color.translucent);
            }
        }
        userLevel.setLevel(userVip, user.getUserBasicInfo().getGrade(), user.getUserBasicInfo().getVip());
        tvTitle.setText(user.getUserBasicInfo().getNickName());
        // Gender code 1 shows the male icon; every other value, 0 included, shows the female icon.
        if (user.getUserBasicInfo().getGender() == 1) {
            imgGender.setImageResource(R.drawable.gender_male);
        } else {
            imgGender.setImageResource(R.drawable.gender_female);
        }
        SimpleDraweeRequestUtils.showSmallUserAvatarImage(getContext(), user.getUserBasicInfo().getAvatar(), imgAvatars);

        imgAvatars.setOnClickListener(v -> {
            // Compares the entry's own user id, not the basic info's, with the signed-in user from
            // KratosApplication; the cast needs the row's context to be a BaseActivity.
            if (user.getUserId() == KratosApplication.getUserData().getUserId()) {
                ((BaseActivity) getContext()).getNavigator().navigateToProfile(getContext());
            } else {
                ((BaseActivity) getContext()).getNavigator().navigateToOtherProfileFromUser(getContext(), user.getUserBasicInfo());
            }
        });
    }

    /**
     * 设置分割线的可见性
     *
     * @param visible true 为可见
     */
    public void setSpitLineVisible(boolean visible) {
        // GONE also takes the line's space out of the layout.
        spitLine.setVisibility(visible ? VISIBLE : GONE);
    }

}
