/*
 * A search-result row that shows one user's avatar, nickname, user name, grade and VIP icons, and
 * online state. Each constructor calls initViewData on its own rather than chaining, so the layout
 * is inflated and the seven fields are bound exactly once per construction path. setUserInfo then
 * fills every bound view from a FightSearchUserResponse.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.FightSearchUserResponse;

public class FightingDialogSearchItemView extends RelativeLayout {
    @BindView(R.id.follow_avatars_image_view)
    SimpleDraweeView itemIcon;
    @BindView(R.id.name)
    NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.tv_id)
    NormalTypeFaceTextView tvId;
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    @BindView(R.id.imageview_select)
    View imageviewSelect;
    @BindView(R.id.tv_status)//在线/离线状态
    TextView tvStatus;

    public FightingDialogSearchItemView(Context context) {
        super(context);
        initViewData();
    }

    public FightingDialogSearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public FightingDialogSearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * attachToRoot is true, so the children go straight into this RelativeLayout, and binding has
     * to come after inflation.
     */
    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.fighting_seach_user_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * user must be non-null; every field is read without a check.
     */
    public void setUserInfo(FightSearchUserResponse user) {
        // Both LevelIcon views are updated through the one call on levelIcon, which receives
        // userVip along with the grade and vip values.
        levelIcon.setLevel(userVip, user.getGrade(), user.getVip());
        itemTitleHeader.setText(user.getNickName());
        tvId.setText(user.getUserName());
        // The same mid_avatar_size dimension serves as both width and height, so the requested
        // avatar is square.
        itemIcon.setImageURI(DataClient.getNetImageUri(user.getAvatar(), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),
                getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
        // Only an online value of exactly 1 shows the online drawable and text; 0 or any other
        // value falls to the offline branch.
        if (user.getOnline() == 1) {
            imageviewSelect.setBackgroundResource(R.drawable.circle_online);
            tvStatus.setText("在线");
        } else {
            imageviewSelect.setBackgroundResource(R.drawable.circle_offline);
            tvStatus.setText("离线");
        }
    }
}
