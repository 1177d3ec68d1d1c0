/*
 * Shows a notice line naming a user, with the nick colored, and lets the viewer follow or unfollow
 * that user by tapping the text. setData derives the followed state from the data's relation and
 * renders the text. A tap sends the opposite relation to the server through DataClient. Only on
 * success does the view flip its flag and text, show a toast, write the new relation back to the
 * data, post a FollowEvent, notify ChangeRealmUserStateService and flip the relation stored in the
 * local Realm. A failed request changes nothing and shows nothing.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveNoticeMeFollowAnchorData;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class LiveNoticeMeFollowAnchorItemView extends LinearLayout {

    /**
     * ButterKnife.bind in initViewData fills this field, so it is set before setData attaches its
     * listener.
     */
    @BindView(R.id.content)
    TextView tvContent;
    /**
     * Whether the anchor is followed. setData sets it from the data's relation, and each
     * successful click toggles it.
     */
    private boolean isFollowed = false;

    public LiveNoticeMeFollowAnchorItemView(Context context) {
        super(context);
        initViewData();
    }

    public LiveNoticeMeFollowAnchorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveNoticeMeFollowAnchorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_notice_me_follow_anchor_item, this, true);
        ButterKnife.bind(this);

    }

    public void setData(final LiveNoticeMeFollowAnchorData data) {

        // STARFRIEND counts as followed, so tapping while in that state sends an unfollow.
        isFollowed = data.getRelationType() == RelationType.FOLLOWED || data.getRelationType() == RelationType.STARFRIEND;
        if (isFollowed) {
            setContent(R.color.green, data.getUserNick(), getResources().getString(R.string.followed_anchor));
        } else {
            setContent(R.color.green, data.getUserNick(), getResources().getString(R.string.follow_anchor_new_feed));
        }
        tvContent.setOnClickListener(v -> {
            // The first stored RealmUser is turned into a User for the request. The Realm is
            // closed right after that, before the request is sent.
            Realm realm = Realm.getDefaultInstance();
            RealmUser realmUser = realm.where(RealmUser.class).findFirst();
            User user = User.realmValueOf(realmUser);
            realm.close();
            // The relation code sent is the opposite of isFollowed at the moment of the tap.
            DataClient.toFollowUser(data.getUserId(), isFollowed ? RelationType.UNFOLLOW.getCode() : RelationType.FOLLOWED.getCode(), data.getRoomId(), user, response -> {
                isFollowed = !isFollowed;
                setContent(R.color.green, data.getUserNick(), getResources().getString(isFollowed ? R.string.followed_anchor : R.string.follow_anchor_new_feed));
                Toast.makeText(getContext(), getResources().getString(isFollowed ? R.string.follow_anchor_success : R.string.cancel_follow_anchor_success), Toast.LENGTH_SHORT).show();
                // Writing the relation back to data keeps a later setData on the same object in
                // step with the toggled flag.
                data.setRelationType(isFollowed ? RelationType.FOLLOWED : RelationType.UNFOLLOW);
                //发送关注关系变化通知
                EventBus.getDefault().post(new FollowEvent(0, data.getUserId()));
                ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(data.getUserId(), isFollowed ? RelationType.FOLLOWED : RelationType.UNFOLLOW));
                updateRealmUserInfo(data);
            }, (code, message, response) -> {

            });
        });
    }

    /**
     * 如果本地数据库已经保存了该用户 则切换该用户的关注关系
     *
     * @param data
     */
    private void updateRealmUserInfo(LiveNoticeMeFollowAnchorData data) {
        //更新本地关系数据库
        Realm mAppRealm = Realm.getDefaultInstance();
        // Flips whatever relation the stored detail row holds, independent of isFollowed. UNFOLLOW
        // becomes FOLLOWED, FOLLOWED or STARFRIEND becomes UNFOLLOW, and any other relation stays
        // as it is. If no row matches the id, nothing is written.
        RealmUserDetailInfo userDetailInfo = mAppRealm.where(RealmUserDetailInfo.class)
                .equalTo("id", Integer.valueOf(data.getUserId())).findFirst();
        if (userDetailInfo != null) {
            switch (RelationType.codeNumOf(userDetailInfo.getRelation())) {
                case UNFOLLOW://未关注
                    // Realm permits changes to a managed object only inside a write transaction,
                    // which is why each setRelation sits between begin and commit.
                    mAppRealm.beginTransaction();
                    userDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
                    mAppRealm.commitTransaction();
                    break;
                case STARFRIEND://星友
                case FOLLOWED://已关注
                    mAppRealm.beginTransaction();
                    userDetailInfo.setRelation(RelationType.UNFOLLOW.getCode());
                    mAppRealm.commitTransaction();
                    break;
                default:
                    break;
            }
        }
        mAppRealm.close();
    }

    /**
     * Colors only the nick with the color resource resId. The span covers 0 to userNick.length()
     * and is exclusive at both ends, so the appended space and content keep the default color. For
     * the nick Ann, the span is 0 to 3 and the text reads Ann, a space, then content.
     */
    private void setContent(int resId, String userNick, String content) {
        SpannableString userNickSpannableString = new SpannableString(userNick);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(resId));
        userNickSpannableString.setSpan(foregroundColorSpan, 0, userNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder newContent = new SpannableStringBuilder();
        newContent.append(userNickSpannableString).append(" ").append(content);
        tvContent.setText(newContent);
    }
}
