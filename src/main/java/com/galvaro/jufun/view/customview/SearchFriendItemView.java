/*
 * Renders one row of the friend search list and turns the row's button into a follow or invite
 * action. setInfo reads the item's search-friend record to fill the avatar, name and note, and
 * adjusts the divider and bottom margin. A nonzero user id makes the row open that user's profile
 * and, unless the user is already followed or a star friend, shows a follow button that calls the
 * server and posts an EventBus event. A zero user id shows an invite button that sends an SMS or
 * posts to Weibo. The invite template and Weibo token are cached in fields, so later clicks on the
 * same view skip fetching them again.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.InviteResponse;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.event.SearchFriendOperationEvent;
import com.galvaro.jufun.presenter.SearchFriendsByOtherWaysFragmentPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.SearchFriendsActivity;
import com.galvaro.jufun.view.toast.Toast;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchFriendItemView extends RelativeLayout {
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.search_avatars_iv)
    SimpleDraweeView itemIcon;
    @BindView(R.id.search_name_tv)
    NormalTypeFaceTextView itemName;
    @BindView(R.id.search_note_tv)
    NormalTypeFaceTextView itemNote;
    @BindView(R.id.search_operation_tv)
    NormalTypeFaceTextView itemOperation;
    @BindView(R.id.search_content_top_spit_line)
    View spitLine;
    @BindView(R.id.avatar_textview)
    TextView avatarTextView;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.search_arrow)
    ImageView imgArrow;
    /**
     * Avatar edge length: 42dp converted to pixels once per view, passed as both width and height
     * when requesting the sized network image.
     */
    private final int px = SystemUtils.dpToPx(42.0F);

    /**
     * Each of the three constructors inflates and binds the child views, so the bound fields are
     * ready before setInfo is called.
     */
    public SearchFriendItemView(Context context) {
        super(context);
        initViewData();
    }

    public SearchFriendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public SearchFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this layout
     * before ButterKnife.bind looks them up by id; binding first would leave every field null.
     */
    private void initViewData() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.search_friend_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Filled by the first successful template fetch from either invite path and reused by later
     * invite clicks on this view.
     */
    private InviteResponse inviteTemplate;
    /**
     * Loaded from Config on the first Weibo invite that has to fetch the template, then kept for
     * later uses.
     */
    private Oauth2AccessToken weiboToken;
    /**
     * Template kinds passed to DataClient.getInviteTemplate to choose between the SMS text and the
     * Weibo text.
     */
    private static final int TYPE_SMS = 1, TYPE_WEIBO = 2;

    /**
     * Must be called after construction and again whenever the row is rebound. It resets every
     * listener, visibility and text it uses, so a reused view does not keep the previous item's
     * state.
     */
    public void setInfo(final SearchFriendsActivity.SearchFriendsType searchFriendsType, final SearchFriendsByOtherWaysFragmentPresenter.Item item, boolean isSpitMargin,
                        boolean isLast) {
        // The divider's params are cast to RelativeLayout.LayoutParams, so the layout must place
        // it in a RelativeLayout. isSpitMargin makes the line full width; otherwise it is indented
        // by the follows offset.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) this.spitLine.getLayoutParams();
        if (isSpitMargin) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }
        spitLine.setLayoutParams(layoutParams);
        // The cast requires the content view's parent to be a LinearLayout. Only the last row gets
        // the extra bottom margin, and other rows reset it to 0.
        LinearLayout.LayoutParams contentlayoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        if (isLast) {
            contentlayoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.setting_mb);
        } else {
            contentlayoutParams.bottomMargin = 0;
        }
        content.setLayoutParams(contentlayoutParams);
        // A network image is loaded only when the avatar URI is non-empty and starts with "http".
        // In that case the letter placeholder is cleared so it does not cover the image.
        if (!TextUtils.isEmpty(item.getSearchFriend().getAvatarUri()) && item.getSearchFriend().getAvatarUri().startsWith("http")) {
            itemIcon.setImageURI(DataClient.getNetImageUri(item.getSearchFriend().getAvatarUri(), px, px, -1));
            avatarTextView.setText("");
        } else {
            // With no usable avatar the image is cleared and the first character of the trimmed
            // nickname is shown instead. For example, "  Ann " gives "A", and a blank or
            // whitespace-only nickname gives an empty placeholder.
            itemIcon.setImageURI(Uri.EMPTY);
            String name = item.getSearchFriend().getNickName();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
                avatarTextView.setText("");
            } else {
                name = !TextUtils.isEmpty(item.getSearchFriend().getNickName().trim()) ? item.getSearchFriend().getNickName().trim().substring(0, 1) : "";
                avatarTextView.setText(name);
            }
        }
        // Relation 0 with user status 1 shows the nickname, or "" when it is empty, with a note
        // built from the con_friends string and the contact name. Every other case shows the raw
        // nickname and note.
        if (item.getSearchFriend().getRelation() == 0 && item.getSearchFriend().getUserStatus() == 1) {
            String displayNameText = !TextUtils.isEmpty(item.getSearchFriend().getNickName()) ? item.getSearchFriend().getNickName() : "";
            itemName.setText(displayNameText);
            itemNote.setText(getContext().getString(R.string.con_friends, item.getSearchFriend().getContactName()));
        } else {
            itemName.setText(item.getSearchFriend().getNickName());
            itemNote.setText(item.getSearchFriend().getNote());
        }

        // A nonzero user id marks a registered user. Both the row and the letter avatar then open
        // that user's profile, and the cast requires the hosting context to be a BaseActivity.
        if (item.getSearchFriend().getUserId() != 0) {
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity)getContext()).getNavigator().navigateToOtherProfileFromId(getContext(), item.getSearchFriend().getUserId());
                }
            });
            avatarTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity)getContext()).getNavigator().navigateToOtherProfileFromId(getContext(), item.getSearchFriend().getUserId());
                }
            });
            // Users already followed or marked star friend show only the arrow. Any other relation
            // shows the follow button with the pink stroke.
            if (item.getSearchFriend().getRelation() == RelationType.FOLLOWED.getCode() ||
                    item.getSearchFriend().getRelation() == RelationType.STARFRIEND.getCode()) {
                imgArrow.setVisibility(VISIBLE);
                itemOperation.setVisibility(GONE);
            } else {
                imgArrow.setVisibility(GONE);
                itemOperation.setVisibility(VISIBLE);

                itemOperation.setText(R.string.follow);
                itemOperation.setBackgroundResource(R.drawable.oval_main_pink_rectangle_stroke);
                itemOperation.setTextColor(getContext().getResources().getColor(R.color.black));

                itemOperation.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The follow request carries a User snapshot built from the row's
                        // nickname, id, grade, vip flag and avatar.
                        User user = new User.Builder().setNickName(item.getSearchFriend().getNickName()).setUserId(item.getSearchFriend().getUserId()).setGrade(item
                                .getSearchFriend().getGrade()).setVip(item.getSearchFriend().getVip()).setAvatar(item.getSearchFriend().getAvatarUri()).build();
                        DataClient.toFollowUser(item.getSearchFriend().getUserId(), RelationType.FOLLOWED.getCode(), user, new DataSuccessCallback() {
                            @Override
                            public void success(Object successResponse) {
                                // On success other listeners are told through EventBus, and the
                                // locally stored relation is updated to FOLLOWED before the toast
                                // appears.
                                EventBus.getDefault().post(new SearchFriendOperationEvent(item.getSearchFriend().getUserId(), SearchFriendOperationEvent.OperationStatus.FOLLOWED));
                                ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(item.getSearchFriend().getUserId(), RelationType.FOLLOWED));
                                Toast.showShortToast(R.string.follow_success);
                            }
                        }, new DataFailureCallback() {
                            @Override
                            public void failure(DataClient.Code code, String msg, Object errorResponse) {
                                // On failure the label and black text color are put back, undoing
                                // the change made after the request was issued.
                                itemOperation.setText(R.string.follow);
                                itemOperation.setTextColor(getContext().getResources().getColor(R.color.black));
                            }
                        });

                        // The button switches to the followed label and faded color as soon as
                        // toFollowUser returns, without waiting for the server's answer.
                        itemOperation.setText(R.string.followed);
                        itemOperation.setTextColor(getContext().getResources().getColor(R.color.opacity_4_black));
                    }
                });
            }
        } else {
            // A zero user id means a contact who has no account. The row becomes non-clickable,
            // and clearing the listeners stops a profile listener from an earlier binding from
            // remaining.
            imgArrow.setVisibility(GONE);
            itemOperation.setVisibility(VISIBLE);
            content.setOnClickListener(null);
            avatarTextView.setOnClickListener(null);
            itemOperation.setText(R.string.invite);
            itemOperation.setBackgroundResource(R.drawable.oval_main_gray_rectangle_stroke);
            itemOperation.setTextColor(getContext().getResources().getColor(R.color.black));
            itemOperation.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Config.getLoginState();

                    // Which invite path runs depends on the list type captured when setInfo was
                    // called. Types other than address book and Weibo do nothing on click.
                    if (searchFriendsType == SearchFriendsActivity.SearchFriendsType.ADDRESS_BOOK) {
                        if (inviteTemplate == null) {
                            DataClient.getInviteTemplate(TYPE_SMS, new DataSuccessCallback() {
                                @Override
                                public void success(Object successResponse) {
                                    // The context is checked because the fetch completes later. On
                                    // success the template is cached and an SMS compose screen
                                    // opens, addressed with a smsto: URI built from the contact
                                    // value.
                                    if (getContext() != null) {
                                        inviteTemplate = (InviteResponse) successResponse;
                                        Uri uri = Uri.parse("smsto:" + item.getSearchFriend().getUserContact());
                                        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                                        // sms_body is the extra that messaging apps read to
                                        // prefill the message text with the template content.
                                        it.putExtra("sms_body", inviteTemplate.getContent());
                                        getContext().startActivity(it);
                                    }
                                }
                            }, new DataFailureCallback() {
                                @Override
                                public void failure(DataClient.Code code, String msg, Object errorResponse) {
                                    // A failed template fetch is only logged, and the tap has no
                                    // visible effect.
                                    Log.e("SearchFriendItemView", code + "  " + msg);
                                }
                            });
                        } else {
                            // With a cached template the SMS screen opens at once, without a
                            // network call.
                            Uri uri = Uri.parse("smsto:" + item.getSearchFriend().getUserContact());
                            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                            it.putExtra("sms_body", inviteTemplate.getContent());
                            getContext().startActivity(it);
                        }
                    } else if (searchFriendsType == SearchFriendsActivity.SearchFriendsType.WEIBO) {
                        if (inviteTemplate == null) {
                            DataClient.getInviteTemplate(TYPE_WEIBO, new DataSuccessCallback() {
                                @Override
                                public void success(Object successResponse) {
                                    inviteTemplate = (InviteResponse) successResponse;
                                    // The Weibo token is read from Config only if this view has
                                    // not loaded it yet.
                                    if (weiboToken == null) {
                                        weiboToken = Config.getWeiboToken();
                                    }
                                    // The status text is the template content followed by " @" and
                                    // the nickname, for example "Join me @Ann". The request runs
                                    // on the io scheduler and delivers its result on the main
                                    // thread, so the toast is shown on the UI thread.
                                    DataClient.updateWeiboStatuses(weiboToken.getToken(), inviteTemplate.getContent() + " @" + item.getSearchFriend().getNickName())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1() {
                                                @Override
                                                public void call(Object o) {
                                                    if (getContext() != null) {
                                                        android.widget.Toast.makeText(getContext(), "邀请发送成功~", android.widget.Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }, new Action1() {
                                                @Override
                                                public void call(Object o) {
                                                    // Posting errors are only printed, so the user sees
                                                    // no message when the Weibo post fails.
                                                    final Throwable error = (Throwable) o;
                                                    error.printStackTrace();
                                                }
                                            });
                                }
                            }, new DataFailureCallback() {
                                @Override
                                public void failure(DataClient.Code code, String msg, Object errorResponse) {
                                    Log.e("SearchFriendItemView", code + "  " + msg);
                                }
                            });
                        } else {
                            // Once a template is cached, the post is sent straight away with the
                            // token from Config.getUserToken and the same text format and
                            // threading as the fetch path.
                            DataClient.updateWeiboStatuses(Config.getUserToken(), inviteTemplate.getContent() + " @" + item.getSearchFriend().getNickName())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1() {
                                        @Override
                                        public void call(Object o) {
                                            if (getContext() != null) {
                                                android.widget.Toast.makeText(getContext(), "邀请发送成功~", android.widget.Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }, new Action1() {
                                        @Override
                                        public void call(Object o) {
                                            final Throwable error = (Throwable) o;
                                            error.printStackTrace();
                                        }
                                    });
                        }
                    }
                }
            });
        }
    }
}
