/*
 * A list row for a user in follow and fan lists: it inflates its layout, binds the child views,
 * then fills them from a User. setPageCode must come before setUserInfo, because setUserInfo reads
 * pageCode to choose margins, which divider shows and whether the star and send controls appear.
 * With page code 0, tapping the star asks the server to change the relation, posts an AddStarEvent
 * with the outcome, and writes the new flag to Realm on a pool thread. Row taps either post a chat
 * event, open a profile or do nothing, depending on the from string.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.event.AddStarEvent;
import com.galvaro.jufun.event.MoveToChatDetailEvent;
import com.galvaro.jufun.event.SendLiveThemeEvent;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的关注和粉丝item
 */
public class FollowAndFansItemView extends RelativeLayout {

    @BindView(R.id.follow_avatars_image_view)
    SimpleDraweeView itemIcon;

    @BindView(R.id.name)
    NormalTypeFaceTextView itemTitleHeader;

    @BindView(R.id.last_message)
    NormalTypeFaceTextView itemDetail;


    @BindView(R.id.content_top_spit_line)
    View spitLine;

    @BindView(R.id.item_container)
    RelativeLayout itemContainer;

    @BindView(R.id.content)
    RelativeLayout content;

    @BindView(R.id.level_icon)
    LevelIcon levelIcon;

    @BindView(R.id.user_vip)
    LevelIcon userVip;

    @BindView(R.id.vv_top)
    View topView;

    @BindView(R.id.imageview_add_star)
    ImageView imageviewAddStar;

    @BindView(R.id.arrow)
    ImageView arrow;

    @BindView(R.id.send)
    TextView sendView;

    /**
     * Stays -1 until setPageCode is called. The codes this class acts on are 0 (star controls), 1
     * (no extra top margin on the first row), and 2 or 3 (top view instead of the divider).
     */
    private int pageCode = -1;

    /**
     * Set while a star request is in flight, so repeated taps send only one request until its
     * success or failure callback clears it.
     */
    private boolean isRequesting = false;

    /**
     * Read when the row is tapped, not when it is bound, so setShareMessage can be called before
     * or after setUserInfo.
     */
    private boolean isShareLiveRoom = false;

    public FollowAndFansItemView(Context context) {
        super(context);
        initViewData();
    }

    public FollowAndFansItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public FollowAndFansItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * Inflates into this view with attachToRoot true, then binds. Binding has to come after
     * inflation because the bound ids live in the inflated children.
     */
    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.user_detail_item, this, true);
        ButterKnife.bind(this);
    }

    public void setUserInfo(boolean isSpitMargin, User user) {
        setUserInfo(false, false, isSpitMargin, user, null);
    }

    /**
     * Every field and listener is set again on each call, so a recycled row does not keep state
     * from the user it showed before. The one exception is topMargin when pageCode is 1 and the
     * row is first: that branch leaves the previous value in place.
     */
    public void setUserInfo(boolean isFirstCount, boolean isLastCount, boolean isSpitMargin, User user, String from) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spitLine.getLayoutParams();
        // With isSpitMargin the divider runs to the left edge; otherwise it is indented by the
        // follows_line_offset_left dimension.
        if (isSpitMargin) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        if (isFirstCount) {
            if (pageCode != 1) {
                // Adds a screen-based extra to the dimension. For a screen 1080 px wide: 1080 / 2
                // = 540, × 0.1 = 54, / 2 = 27, so the margin is the dimension plus 27 px.
                contentParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int)(SystemUtils.getScreenWidthPx() / 2 * 0.1 / 2);
            }
        } else {
            contentParams.topMargin = 0;
        }
        // Only one separator is ever visible: pages 2 and 3 use the top view, and all other pages
        // use the divider line.
        if (pageCode == 2 || pageCode == 3) {
            topView.setVisibility(View.VISIBLE);
            spitLine.setVisibility(View.GONE);
        } else {
            topView.setVisibility(View.GONE);
            spitLine.setVisibility(View.VISIBLE);
        }
        if (isLastCount) {
            contentParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int)(SystemUtils.getScreenWidthPx() / 2 * 0.1 / 2);
        } else {
            contentParams.bottomMargin = 0;
        }
        levelIcon.setLevel(userVip, user.getGrade(), user.getVip());
        itemTitleHeader.setText(user.getNickName());
        itemDetail.setText(user.getDescription());
        itemIcon.setImageURI(DataClient.getNetImageUri(user.getAvatar(), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),
                getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
        // from decides the tap action. "live_theme" ignores the tap. "liveFragment" posts
        // MoveToChatDetailEvent with the current share flag. Any other value, including null,
        // opens this user's profile, or the own profile when the ids match. That path casts the
        // context to BaseActivity.
        itemContainer.setOnClickListener(v -> {
            if (TextUtils.isEmpty(from) || !from.equals("live_theme")) {
                if (!TextUtils.isEmpty(from) && from.equals("liveFragment")) {
                    EventBus.getDefault().post(new MoveToChatDetailEvent(user, isShareLiveRoom));
                } else {
                    if (user.getUserId() != KratosApplication.getUserData().getUserId()) {
                        ((BaseActivity)getContext()).getNavigator().navigateToOtherProfileFromUser(getContext(), user);
                    } else {
                        ((BaseActivity)getContext()).getNavigator().navigateToProfile(getContext());
                    }
                }
            }
        });
        // Page 0 hides the arrow but keeps its space (INVISIBLE). Under "live_theme" the send
        // button replaces the star. Other pages show the arrow and hide the star.
        if (pageCode == 0) {
            arrow.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(from) && from.equals("live_theme")) {
                imageviewAddStar.setVisibility(View.GONE);
                sendView.setVisibility(View.VISIBLE);
                sendView.setTextColor(getResources().getColor(R.color.white));
            } else {
                imageviewAddStar.setVisibility(View.VISIBLE);
            }
            sendView.setOnClickListener(v -> {
                EventBus.getDefault().post(new SendLiveThemeEvent(user));
            });
            // The drawable reflects the current flag: 0 gives the outline icon and any other value
            // gives the solid icon. The click handler does not redraw it afterwards.
            if (user.getSpecialFocus() == 0) {
                imageviewAddStar.setBackgroundResource(R.drawable.icon_fav_line);
            } else {
                imageviewAddStar.setBackgroundResource(R.drawable.icon_fav_solid);
            }
            imageviewAddStar.setOnClickListener(v -> {
                // Taps do nothing when from is "liveFragment" or while a request is pending.
                if (!"liveFragment".equals(from) && !isRequesting) {
                    isRequesting = true;
                    if (user.getSpecialFocus() == 0) {
                        DataClient.toFollowUser(user.getUserId(), RelationType.STARFRIEND.getCode(), user,
                                response -> {
                            isRequesting = false;
                            // The local user is updated before persisting, so if the Realm lookup
                            // finds no row, the copied record already carries the new flag.
                            user.setSpecialFocus(1);
                            EventBus.getDefault().post(new AddStarEvent(user, true, true, false));
                            changeUserSpeicalFocusOnIo(user, true);
                        }, (code, error, response) -> {
                            isRequesting = false;
                            // A toast is shown only when the failure has a code. The failed
                            // AddStarEvent is posted either way, with its third argument false, so
                            // listeners can tell it apart from success.
                            if (code != null) {
                                Toast.showShortToast(error);
                            }
                                    EventBus.getDefault().post(new AddStarEvent(user, true, false, false));
                        });
                    } else {
                        DataClient.toFollowUser(user.getUserId(), RelationType.FOLLOWED.getCode(), user,
                        response -> {
                            isRequesting = false;
                            user.setSpecialFocus(0);
                            EventBus.getDefault().post(new AddStarEvent(user, false, true, false));
                            changeUserSpeicalFocusOnIo(user, false);
                        }, (code, error, response) -> {
                            isRequesting = false;
                            if (code != null) {
                                Toast.showShortToast(error);
                            }
                                EventBus.getDefault().post(new AddStarEvent(user, false, false, false));
                        });
                    }
                }
            });
        } else {
            arrow.setVisibility(View.VISIBLE);
            imageviewAddStar.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on ThreadPool and opens its own default Realm instance. It updates the stored user's
     * flag when a row with this userId exists, otherwise it inserts or updates from
     * user.getRealmData(). It then commits and closes.
     */
    private void changeUserSpeicalFocusOnIo(User user, boolean isAdd) {
        ThreadPool.execute(() -> {
            Realm mainThreadRealm = Realm.getDefaultInstance();
            mainThreadRealm.beginTransaction();
            RealmUser realmUser = mainThreadRealm.where(RealmUser.class).equalTo("userId", user.getUserId()).findFirst();
            if (realmUser != null) {
                realmUser.setSpecialFocus(isAdd ? 1 : 0);
            } else {
                mainThreadRealm.copyToRealmOrUpdate(user.getRealmData());
            }
            mainThreadRealm.commitTransaction();
            mainThreadRealm.close();
        });
    }

    /**
     * Also sets the star's visibility straight away. setUserInfo may change it again for page 0
     * under "live_theme".
     */
    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
        imageviewAddStar.setVisibility(pageCode == 0 ? View.VISIBLE : View.GONE);
    }

    public void setShareMessage(boolean shareLiveRoom) {
        this.isShareLiveRoom = shareLiveRoom;
    }
}
