/*
 * A list row that shows a user or a group member with avatar, name, description, level and vip
 * badges, and an optional selection marker. Each constructor inflates the row layout into the view
 * itself and binds its child fields, so those fields are usable only once construction is done.
 * Both setUserInfo variants first set the separator line's indent and the content's top and bottom
 * margins from the row's position flags, then pick either the top spacer or the separator from
 * pageCode, and finally fill text and avatar. setSelect changes only the selection icon, and a
 * private helper writes a focus flag to Realm on a worker thread.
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
import com.galvaro.jufun.data.api.response.GroupMember;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;

import io.realm.Realm;

public class ChatGroupFriendItemView extends RelativeLayout{
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;
    @BindView(R.id.follow_avatars_image_view)
    SimpleDraweeView itemIcon;
    @BindView(R.id.name)
    NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.last_message)
    NormalTypeFaceTextView itemDetail;
    @BindView(R.id.content_top_spit_line)
    View spitLine;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    @BindView(R.id.vv_top)
    View topView;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.imageview_select)
    ImageView imageviewSelect;

    public ChatGroupFriendItemView(Context context) {
        super(context);
        initViewData();
    }

    public ChatGroupFriendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public ChatGroupFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initViewData();
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, and bind
     * must follow so that ButterKnife can find their ids.
     */
    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.user_detail_item,this,true);
        ButterKnife.bind(this);
    }

    /**
     * Passes false for isFirst and isLast, so both content margins end up 0, and isLast here only
     * decides the separator indent.
     */
    public void setUserInfo(boolean isLast, User user){
        setUserInfo(false,false,isLast,user);
    }

    /**
     * Starts at -1; a value of 1 leaves the first row's top margin alone, and 2 or 3 show the top
     * spacer in place of the separator line.
     */
    private int pageCode = -1;

    public void setUserInfo(boolean isFirst, boolean isLast, boolean isLastUserItem, User user){
        // LayoutParams here is RelativeLayout's, so the separator's parent in the layout must be a
        // RelativeLayout or this cast throws.
        LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
        // The last user row gets a full-width separator; every other row is indented by the
        // follows offset.
        if(isLastUserItem){
            layoutParams.leftMargin = 0;
        }else{
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }

        // This cast needs content's parent to be a LinearLayout; the margins are edited in place
        // on the existing params object.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        if(isFirst){
            // For a 1080 px wide screen the extra part is 1080/2*0.1/2 = 27 px, added to the card
            // margin dimension.
            if (pageCode != 1)
                params.topMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int)(SystemUtils.getScreenWidthPx()/2*0.1/2);
        }else{
            params.topMargin = 0;
        }
        if (pageCode == 2 || pageCode == 3){
            topView.setVisibility(View.VISIBLE);
            spitLine.setVisibility(View.GONE);
        }else {
            topView.setVisibility(View.GONE);
            spitLine.setVisibility(View.VISIBLE);
        }

        // The last row gets the same card margin plus screen-width share at the bottom, while
        // other rows get none.
        if(isLast){
            params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int)(SystemUtils.getScreenWidthPx()/2*0.1/2);
        }else{
            params.bottomMargin = 0;
        }
        levelIcon.setLevel(userVip, user.getGrade(), user.getVip());
        itemTitleHeader.setText(user.getNickName());
        itemDetail.setText(user.getDescription());
        // Requests the avatar image at mid_avatar_size in both width and height.
        itemIcon.setImageURI(DataClient.getNetImageUri(user.getAvatar(),getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),-1));

        // INVISIBLE rather than GONE keeps the arrow's space, so row width does not shift.
        arrow.setVisibility(View.INVISIBLE);
    }

    /**
     * 展示群成员数据
     */
    public void setUserInfo(boolean isFirst, boolean isLast, boolean isLastUserItem, GroupMember member) {
        LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
        if(isLastUserItem){
            layoutParams.leftMargin = 0;
        }else{
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        if(isFirst){
            if (pageCode != 1)
                params.topMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int)(SystemUtils.getScreenWidthPx()/2*0.1/2);
        }else{
            params.topMargin = 0;
        }
        if (pageCode == 2 || pageCode == 3){
            topView.setVisibility(View.VISIBLE);
            spitLine.setVisibility(View.GONE);
        }else {
            topView.setVisibility(View.GONE);
            spitLine.setVisibility(View.VISIBLE);
        }
        if(isLast){
            params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int)(SystemUtils.getScreenWidthPx()/2*0.1/2);
        }else{
            params.bottomMargin = 0;
        }
        // Grade, vip, description and avatar come from the member's user record.
        User user = member.getUserInfo();
        levelIcon.setLevel(userVip, user.getGrade(), user.getVip());
        // A group nickname wins if present; TextUtils.isEmpty treats both null and "" as absent,
        // and then the user's own nickname is used.
        itemTitleHeader.setText(TextUtils.isEmpty(member.getNickname())?user.getNickName():member.getNickname());
        itemDetail.setText(user.getDescription());
        itemIcon.setImageURI(DataClient.getNetImageUri(user.getAvatar(),getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),-1));
        arrow.setVisibility(View.INVISIBLE);
    }

    private void changeUserSpeicalFocusOnIo(User user, boolean isFocus) {
        // Runs on a pool thread and opens its own Realm instance there, because a Realm instance
        // must be used on the thread that opened it.
        ThreadPool.execute(() ->{
            Realm mRealm = Realm.getDefaultInstance();
            mRealm.beginTransaction();
            RealmUser saveRealmUser = mRealm.where(RealmUser.class).equalTo("userId", user.getUserId()).findFirst();
            // An existing record only gets specialFocus set to 1 or 0; with no record, the user's
            // Realm data is copied in as it is, without applying isFocus.
            if (saveRealmUser != null) {
                saveRealmUser.setSpecialFocus(isFocus?1:0);
            } else {
                mRealm.copyToRealmOrUpdate(user.getRealmData());
            }
            mRealm.commitTransaction();
            mRealm.close();
        });
    }

    /**
     * @param select 0 不可选，1 选中，2 非选中
     */
    public void setSelect(int select){
        // Codes outside 0, 1 and 2 leave the icon exactly as it was.
        switch(select){
            case 0:
                imageviewSelect.setVisibility(View.GONE);
                break;
            case 1:
                // The marker is set as the background, not the image source.
                imageviewSelect.setBackgroundResource(R.drawable.icon_selected);
                imageviewSelect.setVisibility(View.VISIBLE);
                break;
            case 2:
                imageviewSelect.setBackgroundResource(R.drawable.icon_btn_unselected);
                imageviewSelect.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

}
