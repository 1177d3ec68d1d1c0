/*
 * Shows one group row with its name, its member count, and either a grid of small avatars or one
 * large avatar. Each constructor inflates the layout, sets the background and binds the views, in
 * that order. setData then fills the row from a RealmGroup and stores it for getRealmGroup. Which
 * avatar style appears depends only on the group's use-avatar flag.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;

public class GroupItemView extends RelativeLayout{

    @BindView(R.id.avatar_group_view)
    AvatarGroupItemView avatarGroupItemView;
    @BindView(R.id.big_avatar_parent_layout)
    RelativeLayout bigAvatarLayout;
    @BindView(R.id.big_avatar_imageview)
    SimpleDraweeView bigAvatarView;
    @BindView(R.id.group_name_textview)
    TextView groupNameTextView;
    @BindView(R.id.group_count_textview)
    TextView groupCountTextView;

    /**
     * Last group passed to setData; it stays null until the first call.
     */
    private RealmGroup realmGroup;

    public GroupItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.group_item, this, true);
        setBackgroundResource(R.drawable.group_shape);
        ButterKnife.bind(this);
    }

    public GroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.group_item, this, true);
        setBackgroundResource(R.drawable.group_shape);
        ButterKnife.bind(this);
    }

    public GroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.group_item, this, true);
        setBackgroundResource(R.drawable.group_shape);
        ButterKnife.bind(this);
    }

    public void setData(RealmGroup group) {
        realmGroup = group;
        groupNameTextView.setText(group.getName());
        int count = group.getCount();
        // The count fills the format argument of the group_count string, so 12 is placed into that
        // text as 12.
        groupCountTextView.setText(getResources().getString(R.string.group_count, count));
        // A flag of 0 treats the avatar field as a comma-separated list for the grid. Any other
        // value treats it as one URI for the large image.
        if (group.getUseAvatar() == 0) {
            String avatarString = group.getAvatar();
            String[] arrayAvatars;
            // The avatar must be non-null here. split drops trailing empty pieces, so "a,b," gives
            // two entries and "a" gives one.
            if (group.getAvatar().contains(",")) {
                arrayAvatars = avatarString.split(",");
            } else {
                arrayAvatars = new String[] {avatarString};
            }
            // Here the big avatar is GONE and takes no space, while the other branch only makes
            // the grid INVISIBLE, so it still occupies its space.
            bigAvatarLayout.setVisibility(GONE);
            avatarGroupItemView.setVisibility(VISIBLE);
            avatarGroupItemView.setData(arrayAvatars);
        } else {
            avatarGroupItemView.setVisibility(INVISIBLE);
            bigAvatarLayout.setVisibility(VISIBLE);
            // An empty or null avatar passes a null URI rather than parsing an empty string.
            bigAvatarView.setImageURI(TextUtils.isEmpty(group.getAvatar())
                    ? null : Uri.parse(group.getAvatar()));
        }
    }
    public RealmGroup getRealmGroup() { return realmGroup; }
}
