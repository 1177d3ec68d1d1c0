/*
 * Inflates a group-member row, binds its child views with ButterKnife and fills them from a
 * GroupMember: avatar, display name, an owner note and a divider. Each constructor narrows the
 * swiperContent panel to 17% of screen width and forwards its clicks to an optional listener,
 * passing whichever member was last stored. Call setGroupMember before relying on those clicks,
 * because groupMember stays null until then. setGroupMember also installs a whole-row click that
 * sends the signed-in user to their own profile and sends taps on anyone else to that member's
 * profile.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.GroupMember;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.util.SystemUtils;

public class ChatGroupSetMemberItemView extends RelativeLayout {

    /**
     * Its width is set in each constructor, it is enabled only when isPinned is true, and its
     * click reports groupMember to the listener.
     */
    @BindView(R.id.swiper_content)
    RelativeLayout swiperContent;
    @BindView(R.id.textview_member_name)
    NormalTypeFaceTextView textviewMemberName;
    @BindView(R.id.textview_note)
    NormalTypeFaceTextView textviewNote;
    @BindView(R.id.imageview_member_headview)
    SimpleDraweeView imageviewMemberHeadview;
    @BindView(R.id.arrow_icon)
    ImageView arrowIcon;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;

    /**
     * Holds the member from the latest setGroupMember call and is null before the first one; the
     * swiperContent click passes it as is, including null.
     */
    private GroupMember groupMember;

    /**
     * Optional; the click handler checks it for null, so a row with no listener ignores
     * swiperContent taps.
     */
    private OnSwiperContentClickListener onSwiperContentClickListener;

    /**
     * The layout is inflated with attachToRoot true before ButterKnife.bind, so the bound fields
     * are found among this view's own children.
     */
    public ChatGroupSetMemberItemView(Context context) {
        super(context);
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
        // The cast assumes swiperContent's parent is a RelativeLayout. The width is screen width
        // times 0.17, truncated to int: 1080 px gives 183.6, stored as 183.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) swiperContent.getLayoutParams();
        params.width = (int) (SystemUtils.getScreenWidthPx() * 0.17f);
        swiperContent.setLayoutParams(params);
        swiperContent.setOnClickListener(v -> {
            if (onSwiperContentClickListener != null) {
                onSwiperContentClickListener.onSwiperContentClickListener(groupMember);
            }
        });
    }

    /**
     * Runs the same steps as the one-argument constructor; the XML attrs are passed only to the
     * superclass.
     */
    public ChatGroupSetMemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) swiperContent.getLayoutParams();
        params.width = (int) (SystemUtils.getScreenWidthPx() * 0.17f);
        swiperContent.setLayoutParams(params);
        swiperContent.setOnClickListener(v -> {
            if (onSwiperContentClickListener != null) {
                onSwiperContentClickListener.onSwiperContentClickListener(groupMember);
            }
        });
    }

    public ChatGroupSetMemberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) swiperContent.getLayoutParams();
        params.width = (int) (SystemUtils.getScreenWidthPx() * 0.17f);
        swiperContent.setLayoutParams(params);
        swiperContent.setOnClickListener(v -> {
            if (onSwiperContentClickListener != null) {
                onSwiperContentClickListener.onSwiperContentClickListener(groupMember);
            }
        });
    }

    public RelativeLayout getItemContainer() {
        return itemContainer;
    }

    /**
     * groupMember and its getUserInfo() must be non-null, because both are dereferenced without
     * checks.
     */
    public void setGroupMember(GroupMember groupMember, boolean isShowLine, boolean isPinned) {
        this.groupMember = groupMember;
        // An empty or null avatar sets a null Uri, so a reused row does not keep the previous
        // member's picture; otherwise a 30 dp square image is requested.
        if (!TextUtils.isEmpty(groupMember.getUserInfo().getAvatar())) {
            imageviewMemberHeadview.setImageURI(DataClient.getNetImageUri(groupMember.getUserInfo().getAvatar(),
                    SystemUtils.dpToPx(30.0f), SystemUtils.dpToPx(30.0f), -1));
        } else {
            imageviewMemberHeadview.setImageURI((Uri) null);
        }
        // Uses the group-specific nickname and falls back to the user's own nickname when that one
        // is empty.
        textviewMemberName.setText(TextUtils.isEmpty(groupMember.getNickname()) ? groupMember.getUserInfo()
                .getNickName() : groupMember.getNickname());
        // Level 1 shows the group_holder string; any other level clears the note, which also
        // resets a reused row.
        if (groupMember.getLevel() == 1) {
            textviewNote.setText(R.string.group_holder);
        } else {
            textviewNote.setText("");
        }

        if (!isShowLine) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        // This replaces any earlier row listener. The lambda compares the member's user id with
        // the application's logged-in user id to choose the own-profile or the other-profile
        // route.
        setOnClickListener(v -> {
            if (groupMember.getUserInfo().getUserId() == KratosApplication.getUserData().getUserId()) {
                Navigator.navigateToProfile(getContext());
            } else {
                Navigator.navigateToOtherProfileFromUser(getContext(), groupMember.getUserInfo());
            }
        });

        // Taps on a disabled view do not reach its click listener, so the swiper callback fires
        // only for pinned rows.
        if (isPinned) {
            swiperContent.setEnabled(true);
        } else {
            swiperContent.setEnabled(false);
        }
    }

    public void setOnSwiperContentClickListener(OnSwiperContentClickListener onSwiperContentClickListener) {
        this.onSwiperContentClickListener = onSwiperContentClickListener;
    }

    /**
     * Receives the member last set on the row, which is null if setGroupMember was never called.
     */
    public interface OnSwiperContentClickListener {
        void onSwiperContentClickListener(GroupMember groupMember);
    }
}
