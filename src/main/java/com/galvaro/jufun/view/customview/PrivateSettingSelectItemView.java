/*
 * A selectable list row showing either one user or one group, with a bottom divider and a check
 * mark. A user shows an avatar, nickname and description; a group shows its name and up to three
 * avatars taken from a comma-separated string. Each constructor inflates the same layout into this
 * view, binds the fields through ButterKnife and caches the avatar pixel size used by setUrls.
 * setUserInfo and setGroupInfo each set the visibility of the description, the single avatar and
 * the group avatar block, so one instance can be rebound between users and groups. setSelect
 * toggles the check mark independently.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.User;

public class PrivateSettingSelectItemView extends RelativeLayout {

    /**
     * Single round avatar used only for user rows; setGroupInfo hides it.
     */
    @BindView(R.id.follow_avatars_image_view)
    SimpleDraweeView followAvatarsImageView;
    /**
     * First of three group avatar slots filled by setUrls in order url[0], url[1], url[2].
     */
    @BindView(R.id.avatars_image_view1)
    SimpleDraweeView avatarsImageView1;
    @BindView(R.id.avatars_image_view2)
    SimpleDraweeView avatarsImageView2;
    @BindView(R.id.avatars_image_view3)
    SimpleDraweeView avatarsImageView3;
    @BindView(R.id.group_session_avatar_layout)
    RelativeLayout groupSessionAvatarLayout;
    @BindView(R.id.avatar_layout)
    RelativeLayout avatarLayout;
    @BindView(R.id.name)
    NormalTypeFaceTextView name;
    @BindView(R.id.last_message)
    NormalTypeFaceTextView lastMessage;
    @BindView(R.id.text_content)
    LinearLayout textContent;
    @BindView(R.id.imageview_select)
    ImageView imageviewSelect;
    @BindView(R.id.bottom_spit_line)
    View bottomSpitLine;

    /**
     * Pixel size from mid_avatar_size, used as both width and height when requesting group
     * avatars.
     */
    private int avatarSize;

    public PrivateSettingSelectItemView(final Context context) {
        super(context);
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children direct descendants, which
        // ButterKnife.bind needs to find them.
        inflater.inflate(R.layout.private_setting_select_item, this, true);
        ButterKnife.bind(this);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
    }

    public PrivateSettingSelectItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.private_setting_select_item, this, true);
        ButterKnife.bind(this);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
    }

    public PrivateSettingSelectItemView(final Context context, final AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.private_setting_select_item, this, true);
        ButterKnife.bind(this);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
    }

    /**
     * isSpitMargin true insets the divider by private_live_setting_item_margin_left, false runs it
     * flush left. user must be non-null. The avatar is requested at the same mid_avatar_size
     * square as avatarSize.
     */
    public void setUserInfo(boolean isSpitMargin, User user) {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) bottomSpitLine.getLayoutParams();
        if (isSpitMargin) {
            layoutParams.leftMargin =
                    getResources().getDimensionPixelOffset(
                            R.dimen.private_live_setting_item_margin_left);
        } else {
            layoutParams.leftMargin = 0;
        }
        bottomSpitLine.setLayoutParams(layoutParams);
        bottomSpitLine.setVisibility(VISIBLE);
        name.setText(user.getNickName());
        lastMessage.setVisibility(VISIBLE);
        lastMessage.setText(user.getDescription());
        groupSessionAvatarLayout.setVisibility(GONE);
        followAvatarsImageView.setVisibility(VISIBLE);
        followAvatarsImageView.setImageURI(DataClient.getNetImageUri(user.getAvatar(), getResources()
                .getDimensionPixelSize(R.dimen.mid_avatar_size), getResources()
                .getDimensionPixelSize(R.dimen.mid_avatar_size),
                -1));
    }

    /**
     * Same divider handling as setUserInfo. The description is hidden, since a group row shows
     * only its name and avatars.
     */
    public void setGroupInfo(boolean isSpitMargin, Group group) {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) bottomSpitLine.getLayoutParams();
        if (isSpitMargin) {
            layoutParams.leftMargin =
                    getResources().getDimensionPixelOffset(
                            R.dimen.private_live_setting_item_margin_left);
        } else {
            layoutParams.leftMargin = 0;
        }
        bottomSpitLine.setLayoutParams(layoutParams);
        bottomSpitLine.setVisibility(VISIBLE);
        name.setText(group.getName());
        lastMessage.setVisibility(GONE);
        groupSessionAvatarLayout.setVisibility(GONE);
        followAvatarsImageView.setVisibility(GONE);
        groupSessionAvatarLayout.setVisibility(VISIBLE);
        // An empty or null avatar string skips setUrls, so the three slots keep whatever an
        // earlier call left in them.
        if (!TextUtils.isEmpty(group.getAvatar())) {
            // For example, "a.jpg,b.jpg" yields two entries and fills slots 1 and 2. String.split
            // drops trailing empty strings, so "a.jpg,b.jpg," also yields two.
            String[] avatars = group.getAvatar().split(",");
            setUrls(avatars);
        }
    }

    /**
     * All three slots are first reset to INVISIBLE, which keeps their space in the layout. A
     * length of 0 leaves all of them hidden.
     */
    public void setUrls(String[] url) {
        // url must be non-null.
        int urlSize = url.length;

        avatarsImageView1.setVisibility(INVISIBLE);
        avatarsImageView2.setVisibility(INVISIBLE);
        avatarsImageView3.setVisibility(INVISIBLE);

        // Cases fall through so that every avatar up to the count is shown
        switch (Math.min(urlSize, 4)) {
            // With four or more URLs only the first three are shown; the rest are ignored.
            case 4:
            case 3:
                // For a length of 2, control enters at case 2: slot 2 gets url[1] and slot 1 gets
                // url[0], while slot 3 stays INVISIBLE.
                avatarsImageView3.setVisibility(VISIBLE);
                avatarsImageView3.setImageURI(DataClient.getNetImageUri(url[2], avatarSize,
                        avatarSize, -1));
            case 2:
                avatarsImageView2.setVisibility(VISIBLE);
                avatarsImageView2.setImageURI(DataClient.getNetImageUri(url[1], avatarSize, avatarSize,
                        -1));
            case 1:
                avatarsImageView1.setVisibility(VISIBLE);
                avatarsImageView1.setImageURI(DataClient.getNetImageUri(url[0], avatarSize, avatarSize,
                        -1));
        }
    }


    /**
     * True sets the selected icon as background and shows it. False uses GONE, so the check mark
     * gives up its space instead of leaving a gap.
     */
    public void setSelect(boolean isSelect) {
        if (isSelect) {
            imageviewSelect.setBackgroundResource(R.drawable.icon_selected);
            imageviewSelect.setVisibility(VISIBLE);
        } else {
            imageviewSelect.setVisibility(GONE);
        }
    }
}
