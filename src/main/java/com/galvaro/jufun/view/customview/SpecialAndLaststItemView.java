/*
 * A selectable share-target row that shows one user, chat session, share target or group, drawn
 * either as a single avatar or as up to three stacked avatars. A set method binds the item and
 * draws it. A row click turns the item into a string key, stores it in the static selectId or
 * selectGroupId, and posts a SelectShareEvent. Every attached row listens on the default EventBus,
 * compares its own key with the event's, and shows or hides the avatar border and send button. The
 * send button posts a SendShareLiveEvent that describes the bound item as a user or group target.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.ShareTargetModel;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.event.SelectShareEvent;
import com.galvaro.jufun.event.SendShareLiveEvent;
import com.galvaro.jufun.event.ShareLiveEvent;
import com.galvaro.jufun.util.SystemUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The item a row represents is whichever of user, realmSessionDetail, shareTargetModel or group is
 * non-null. The handlers test them in a fixed order, so the first non-null one in that order
 * decides the behaviour.
 */
public class SpecialAndLaststItemView extends RelativeLayout {
    /**
     * ButterKnife.bind in each constructor fills these fields; they are null before that call.
     */
    @BindView(R.id.avatar_view)
    SimpleDraweeView avatarView;
    @BindView(R.id.name)
    TextView nameTextView;

    @BindView(R.id.content_top_spit_line)
    View spitLine;
    @BindView(R.id.vv_top)
    View topView;

    /**
     * Made visible only by addBorder, so the send action is reachable only on the row that
     * currently matches the selection.
     */
    @BindView(R.id.send)
    TextView sendTextView;

    /**
     * Holds the three stacked avatars. It is shown instead of avatarView when a group or group
     * session has useAvatar 0.
     */
    @BindView(R.id.group_session_avatar_layout)
    RelativeLayout groupSessionAvatarLayout;

    @BindView(R.id.avatars_image_view1)
    SimpleDraweeView avatarsImageView1;

    @BindView(R.id.avatars_image_view2)
    SimpleDraweeView avatarsImageView2;

    @BindView(R.id.avatars_image_view3)
    SimpleDraweeView avatarsImageView3;

    private User user;

    private RealmSessionDetail realmSessionDetail;

    private ShareTargetModel shareTargetModel;

    /**
     * Selection key of the chosen non-group item, shared by every instance, so a row rebound to a
     * new item can restore its border. An empty string means nothing is selected. Keys look like
     * "user42", "session42", or a bare group id for type 1 share targets.
     */
    public static String selectId = "";

    /**
     * Bare id of the row bound through setGroup, kept apart from selectId; setGroup compares only
     * against this value.
     */
    public static String selectGroupId = "";

    private Group group;

    /**
     * Pixel width and height requested for every avatar image URI, read once per constructor.
     */
    private int avatarSize;


    /**
     * Inflates the row layout into this view, binds the child views and installs the row and send
     * click handlers.
     */
    public SpecialAndLaststItemView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //注意这里第三个参数要设为true
        inflater.inflate(R.layout.special_and_lastst_item, this, true);

        avatarSize = getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
        // This must run after inflate, because the bound ids exist only once the layout is
        // attached. The send listener below needs sendTextView to be non-null.
        ButterKnife.bind(this);
        // Row click: builds this row's selection key, records it in the matching static field and
        // broadcasts it. For example, a User with id 42 yields "user42" in selectId. A group with
        // id 7 yields "7", which goes only to selectGroupId.
        setOnClickListener(v -> {
            String id = "";
            if (group != null) {
                id = String.valueOf(group.getId());
                selectGroupId = id;
            } else {
                if (user != null) {
                    id = "user" + user.getUserId();
                } else if (realmSessionDetail != null) {
                    id = "session" + realmSessionDetail.getOtherUserId();
                } else if (shareTargetModel != null) {
                    // Share target types other than 0 and 1 leave id empty, and that empty key is
                    // still stored and posted.
                    if (shareTargetModel.getType() == 0) {
                        id = "user" + shareTargetModel.getUserInfo().getUserId();
                    } else if (shareTargetModel.getType() == 1) {
                        id = String.valueOf(shareTargetModel.getGroup().getId());
                    }
                }
                selectId = id;
            }
            // Every registered row, including this one, receives this event and updates its own
            // border.
            EventBus.getDefault().post(new SelectShareEvent(id));
        });

        // Send click: wraps a ShareLiveEvent for the bound item in a SendShareLiveEvent. Unlike
        // the row click, group is tested last here, after user, session and share target.
        sendTextView.setOnClickListener(v -> {
            if (user != null) {
                ShareLiveEvent shareLiveEvent = new ShareLiveEvent(user, ShareLiveEvent.ShareType.USER, "");
                EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
            } else if (realmSessionDetail != null) {
                // A positive gid marks a group session, sent as a GROUP target by gid. Otherwise
                // the other user's id is sent as a USER target.
                if (realmSessionDetail.getGid() > 0) {
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(realmSessionDetail.getGid(), ShareLiveEvent.ShareType.GROUP, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                } else {
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(realmSessionDetail.getOtherUserId(), ShareLiveEvent.ShareType.USER, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                }
            } else if (shareTargetModel != null) {
                if (shareTargetModel.getType() == 0) {
                    // Type 0 passes the User object itself, as in the plain user case; type 1
                    // passes only the group id.
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(shareTargetModel.getUserInfo(), ShareLiveEvent.ShareType.USER, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                } else if (shareTargetModel.getType() == 1) {
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(shareTargetModel.getGroup().getId(), ShareLiveEvent.ShareType.GROUP, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                }
            } else if (group != null) {
                ShareLiveEvent shareLiveEvent = new ShareLiveEvent(group.getId(), ShareLiveEvent.ShareType.GROUP, "");
                EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
            }
        });
    }

    /**
     * Constructor used for inflation from XML; the setup is the same as in the one-argument
     * constructor.
     */
    public SpecialAndLaststItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //注意这里第三个参数要设为true
        inflater.inflate(R.layout.special_and_lastst_item, this, true);

        avatarSize = getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
        ButterKnife.bind(this);
        setOnClickListener(v -> {
            String id = "";
            if (group != null) {
                id = String.valueOf(group.getId());
                selectGroupId = id;
            } else {
                if (user != null) {
                    id = "user" + user.getUserId();
                } else if (realmSessionDetail != null) {
                    id = "session" + realmSessionDetail.getOtherUserId();
                } else if (shareTargetModel != null) {
                    if (shareTargetModel.getType() == 0) {
                        id = "user" + shareTargetModel.getUserInfo().getUserId();
                    } else if (shareTargetModel.getType() == 1) {
                        id = String.valueOf(shareTargetModel.getGroup().getId());
                    }
                }
                selectId = id;
            }
            EventBus.getDefault().post(new SelectShareEvent(id));
        });

        sendTextView.setOnClickListener(v -> {
            if (user != null) {
                ShareLiveEvent shareLiveEvent = new ShareLiveEvent(user, ShareLiveEvent.ShareType.USER, "");
                EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
            } else if (realmSessionDetail != null) {
                if (realmSessionDetail.getGid() > 0) {
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(realmSessionDetail.getGid(), ShareLiveEvent.ShareType.GROUP, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                } else {
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(realmSessionDetail.getOtherUserId(), ShareLiveEvent.ShareType.USER, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                }
            } else if (shareTargetModel != null) {
                if (shareTargetModel.getType() == 0) {
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(shareTargetModel.getUserInfo(), ShareLiveEvent.ShareType.USER, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                } else if (shareTargetModel.getType() == 1) {
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(shareTargetModel.getGroup().getId(), ShareLiveEvent.ShareType.GROUP, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                }
            } else if (group != null) {
                ShareLiveEvent shareLiveEvent = new ShareLiveEvent(group.getId(), ShareLiveEvent.ShareType.GROUP, "");
                EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
            }
        });
    }

    /**
     * Constructor with a default style attribute; the setup is the same as in the other
     * constructors.
     */
    public SpecialAndLaststItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //注意这里第三个参数要设为true
        inflater.inflate(R.layout.special_and_lastst_item, this, true);

        avatarSize = getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
        ButterKnife.bind(this);
        setOnClickListener(v -> {
            String id = "";
            if (group != null) {
                id = String.valueOf(group.getId());
                selectGroupId = id;
            } else {
                if (user != null) {
                    id = "user" + user.getUserId();
                } else if (realmSessionDetail != null) {
                    id = "session" + realmSessionDetail.getOtherUserId();
                } else if (shareTargetModel != null) {
                    if (shareTargetModel.getType() == 0) {
                        id = "user" + shareTargetModel.getUserInfo().getUserId();
                    } else if (shareTargetModel.getType() == 1) {
                        id = String.valueOf(shareTargetModel.getGroup().getId());
                    }
                }
                selectId = id;
            }
            EventBus.getDefault().post(new SelectShareEvent(id));
        });

        sendTextView.setOnClickListener(v -> {
            if (user != null) {
                ShareLiveEvent shareLiveEvent = new ShareLiveEvent(user, ShareLiveEvent.ShareType.USER, "");
                EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
            } else if (realmSessionDetail != null) {
                if (realmSessionDetail.getGid() > 0) {
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(realmSessionDetail.getGid(), ShareLiveEvent.ShareType.GROUP, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                } else {
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(realmSessionDetail.getOtherUserId(), ShareLiveEvent.ShareType.USER, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                }
            } else if (shareTargetModel != null) {
                if (shareTargetModel.getType() == 0) {
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(shareTargetModel.getUserInfo(), ShareLiveEvent.ShareType.USER, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                } else if (shareTargetModel.getType() == 1) {
                    ShareLiveEvent shareLiveEvent = new ShareLiveEvent(shareTargetModel.getGroup().getId(), ShareLiveEvent.ShareType.GROUP, "");
                    EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
                }
            } else if (group != null) {
                ShareLiveEvent shareLiveEvent = new ShareLiveEvent(group.getId(), ShareLiveEvent.ShareType.GROUP, "");
                EventBus.getDefault().post(new SendShareLiveEvent(shareLiveEvent));
            }
        });
    }


    /**
     * Tying registration to the window keeps only rows that are on screen reacting to
     * SelectShareEvent. Each attach is paired with the unregister in onDetachedFromWindow.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering stops detached rows from reacting to selection and lets the bus drop its
        // reference to this view.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so views can be changed directly. The row
     * rebuilds its key the same way the row click does and shows the border only on an exact
     * string match, for example an event "user42" against this row's "user42".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectShareEvent selectGroupEvent) {
        // Group rows compare their bare group id; all other rows build a prefixed key below.
        if (group != null) {
            String currentId = String.valueOf(group.getId());
            if (currentId.equals(selectGroupEvent.getId())) {
                addBorder();
            } else {
                removeBorder();
            }
        } else {
            // If no item is bound, currentId stays empty and matches only an event posted with an
            // empty id.
            String id = selectGroupEvent.getId();
            String currentId = "";
            if (user != null) {
                currentId = "user" + user.getUserId();
            } else if (realmSessionDetail != null) {
                currentId = "session" + realmSessionDetail.getOtherUserId();
            } else if (shareTargetModel != null) {
                if (shareTargetModel.getType() == 0) {
                    currentId = "user" + shareTargetModel.getUserInfo().getUserId();
                } else if (shareTargetModel.getType() == 1) {
                    currentId = String.valueOf(shareTargetModel.getGroup().getId());
                }
            }
            if (id.equals(currentId)) {
                addBorder();
            } else {
                removeBorder();
            }

        }

    }

    /**
     * Hides the send button and sets avatarView's border width to 0. The changed RoundingParams
     * object is set back on the hierarchy so the change takes effect. The stacked avatars are not
     * touched.
     */
    private void removeBorder() {
        sendTextView.setVisibility(GONE);
        RoundingParams roundingParams = avatarView.getHierarchy().getRoundingParams();
        roundingParams.setBorderWidth(0);
        avatarView.getHierarchy().setRoundingParams(roundingParams);
    }

    /**
     * Counterpart of removeBorder: the same RoundingParams round trip, but setting a border color
     * and a width of dpToPx(3).
     */
    private void addBorder() {
        sendTextView.setVisibility(VISIBLE);
        RoundingParams roundingParams = avatarView.getHierarchy().getRoundingParams();
        roundingParams.setBorder(Color.parseColor("#e33124"), SystemUtils.dpToPx(3));
        avatarView.getHierarchy().setRoundingParams(roundingParams);
    }


    /**
     * Binds a plain user. It clears realmSessionDetail and shareTargetModel so the handlers
     * resolve to this user. It then restores the border from selectId, because the same view may
     * be rebound to another item.
     */
    public void setUserInfo(User user) {
        this.user = user;
        realmSessionDetail = null;
        shareTargetModel = null;

        groupSessionAvatarLayout.setVisibility(GONE);
        avatarView.setVisibility(VISIBLE);
        nameTextView.setText(user.getNickName());
        avatarView.setImageURI(DataClient.getNetImageUri(user.getAvatar(), avatarSize, avatarSize, -1));

        if (!TextUtils.isEmpty(selectId) && selectId.equals("user" + user.getUserId())) {
            addBorder();
        } else {
            removeBorder();
        }
    }


    /**
     * Binds a share target. Type 0 is drawn like setUserInfo and type 1 like setGroup; any other
     * type only updates the fields and leaves the views as they were.
     */
    public void setShareTargetModel(ShareTargetModel shareTargetModel) {
        this.user = null;
        realmSessionDetail = null;
        this.shareTargetModel = shareTargetModel;
        if (shareTargetModel.getType() == 0) {
            User user = shareTargetModel.getUserInfo();
            groupSessionAvatarLayout.setVisibility(GONE);
            avatarView.setVisibility(VISIBLE);
            nameTextView.setText(user.getNickName());
            avatarView.setImageURI(DataClient.getNetImageUri(user.getAvatar(), avatarSize, avatarSize, -1));

            if (!TextUtils.isEmpty(selectId) && selectId.equals("user" + user.getUserId())) {
                addBorder();
            } else {
                removeBorder();
            }
        } else if (shareTargetModel.getType() == 1) {
            Group group = shareTargetModel.getGroup();
            nameTextView.setText(group.getName());
            // With useAvatar 0, the avatar string is split on commas into stacked avatars, so
            // "a,b" shows two. Otherwise the string is used as a single image url.
            if (group.getUseAvatar() == 0) {
                groupSessionAvatarLayout.setVisibility(VISIBLE);
                avatarView.setVisibility(GONE);
                String[] urls = group.getAvatar().split(",");
                setUrls(urls);
            } else {
                groupSessionAvatarLayout.setVisibility(GONE);
                avatarView.setVisibility(VISIBLE);
                avatarView.setImageURI(DataClient.getNetImageUri(group.getAvatar(), avatarSize, avatarSize, -1));
            }

            // Type 1 targets are matched against selectId, not selectGroupId, using the bare group
            // id.
            if (!TextUtils.isEmpty(selectId) && selectId.equals(String.valueOf(group.getId()))) {
                addBorder();
            } else {
                removeBorder();
            }
        }
    }


    /**
     * Binds a chat session: a group session if gid is positive, otherwise one-to-one. The
     * selection key is "session" plus the other user's id in both cases.
     */
    public void setSessionDetail(RealmSessionDetail realmSessionDetail) {
        this.realmSessionDetail = realmSessionDetail;
        user = null;
        shareTargetModel = null;
        // Group sessions show the group name and avatar. The one-to-one branch reads the nickname
        // and avatar from getUser().
        if (realmSessionDetail.getGid() > 0) {
            nameTextView.setText(realmSessionDetail.getGroupName());
            if (realmSessionDetail.getUseAvatar() == 0) {
                groupSessionAvatarLayout.setVisibility(VISIBLE);
                avatarView.setVisibility(GONE);
                String[] urls = realmSessionDetail.getGroupAvatar().split(",");
                setUrls(urls);
            } else {
                groupSessionAvatarLayout.setVisibility(GONE);
                avatarView.setVisibility(VISIBLE);
                avatarView.setImageURI(DataClient.getNetImageUri(realmSessionDetail.getGroupAvatar(), avatarSize, avatarSize, -1));
            }
        } else {
            groupSessionAvatarLayout.setVisibility(GONE);
            avatarView.setVisibility(VISIBLE);
            nameTextView.setText(realmSessionDetail.getUser().getNickName());
            avatarView.setImageURI(DataClient.getNetImageUri(realmSessionDetail.getUser().getAvatar(), avatarSize, avatarSize, -1));
        }

        if (!TextUtils.isEmpty(selectId) && selectId.equals("session" + realmSessionDetail.getOtherUserId())) {
            addBorder();
        } else {
            removeBorder();
        }
    }


    /**
     * Binds a group row. Only the group field is assigned here, and the border is restored from
     * selectGroupId, which the row click writes for group rows.
     */
    public void setGroup(Group group) {
        this.group = group;
        nameTextView.setText(group.getName());
        if (group.getUseAvatar() == 0) {
            groupSessionAvatarLayout.setVisibility(VISIBLE);
            avatarView.setVisibility(GONE);
            String[] urls = group.getAvatar().split(",");
            setUrls(urls);
        } else {
            groupSessionAvatarLayout.setVisibility(GONE);
            avatarView.setVisibility(VISIBLE);
            avatarView.setImageURI(DataClient.getNetImageUri(group.getAvatar(), avatarSize, avatarSize, -1));
        }


        if (!TextUtils.isEmpty(selectGroupId) && selectGroupId.equals(String.valueOf(group.getId()))) {
            addBorder();
        } else {
            removeBorder();
        }
    }


    /**
     * Fills the stacked avatars from a url list. All three are hidden first, so a reused row loses
     * avatars left over from an earlier, longer list.
     */
    public void setUrls(String[] urls) {
        int length = urls.length;
        avatarsImageView1.setVisibility(View.INVISIBLE);
        avatarsImageView2.setVisibility(View.INVISIBLE);
        avatarsImageView3.setVisibility(View.INVISIBLE);
        // Cases fall through so that up to three avatars are shown
        switch (Math.min(length, 4)) {
            // split never returns an empty array, so length is at least 1. Four or more urls
            // show the first three.
            case 4:
            // Example: ["a","b"] gives min(2,4)=2. Case 2 loads "b" into view 2, then falls into
            // case 1 and loads "a" into view 1, while view 3 stays invisible.
            case 3:
                avatarsImageView3.setVisibility(View.VISIBLE);
                avatarsImageView3.setImageURI(DataClient.getNetImageUri(urls[2], avatarSize, avatarSize, -1));
            case 2:
                avatarsImageView2.setVisibility(View.VISIBLE);
                avatarsImageView2.setImageURI(DataClient.getNetImageUri(urls[1], avatarSize, avatarSize, -1));
            case 1:
                avatarsImageView1.setVisibility(View.VISIBLE);
                avatarsImageView1.setImageURI(DataClient.getNetImageUri(urls[0], avatarSize, avatarSize, -1));
            default:
                break;
        }
    }
}
