package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.di.components.DaggerLiveChatFragmentComponent;
import com.galvaro.jufun.di.modules.LiveChatModule;
import com.galvaro.jufun.event.MoveToChatDetailEvent;
import com.galvaro.jufun.event.MoveToFollowsEvent;
import com.galvaro.jufun.event.RemoveChatEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.LiveChatPresenter;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.LevelIcon;
import com.galvaro.jufun.view.impl.LiveChatView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Chat panel for a live room. It shows a row for the host's session or a start-chat prompt, plus
 * an embedded SessionListFragment.
 */
public class LiveChatFragment extends BaseFragment implements LiveChatView {
    private Unbinder unbinder;
    @Inject
    LiveChatPresenter liveChatPresenter;
    @BindView(R.id.avatars_image_view)
    SimpleDraweeView avatarView;
    @BindView(R.id.name)
    TextView nameTextView;
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    @BindView(R.id.last_message)
    TextView lastMessage;
    @BindView(R.id.last_message_time)
    TextView lastMessageTimeTextView;
    @BindView(R.id.unread_view)
    View unreadView;
    @BindView(R.id.start_chat_textview)
    TextView startChatTextView;
    @BindView(R.id.contact_textview)
    TextView contackTextView;
    @BindView(R.id.ignore_unread_textview)
    TextView ignoreTextView;
    @BindView(R.id.owner_layout)
    RelativeLayout ownerLayout;
    @BindView(R.id.content_top_spit_line)
    View mTopSplitLine;
    private View rootView;
    private User liveUser;
    private String userDesc;
    private SessionListFragment sessionListFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations. Only this first pass reads the
        // arguments and adds the child fragment, so the child is added once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live_chat, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // The arguments bundle must exist; a missing bundle throws here.
            liveUser = (User) getArguments().getSerializable("liveUser");
            userDesc = getArguments().getString("description");
            if (sessionListFragment == null) {
                sessionListFragment = new SessionListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "liveFragment");
                bundle.putSerializable("liveUser", liveUser);
                sessionListFragment.setArguments(bundle);
            }
            // commitAllowingStateLoss lets the add run even after state is saved, but the
            // transaction may be lost if the activity is restored.
            getFragmentManager().beginTransaction().add(R.id.live_fragment_container, sessionListFragment)
                    .commitAllowingStateLoss();
        } else {
            // A reused view can still be attached to its old container. Returning it without
            // detaching would make the new parent's add throw.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            // Views are bound again on every pass because onDestroyView unbinds them.
            unbinder = ButterKnife.bind(this, rootView);
        }
        ((BaseActivity) getActivity()).addOnBackPressedListener(onBackPressedListener);
        // init() must run before addListener(), because the listeners use the presenter injected
        // in init().
        init();
        addListener();
        return rootView;
    }

    /**
     * Returns the activity, which is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // liveChatPresenter is only assigned in init(), so this relies on onCreateView having
        // completed.
        liveChatPresenter.detachView();
        ((BaseActivity) getActivity()).removeOnBackPressedListener(onBackPressedListener);
    }

    /**
     * A back press removes this fragment and posts RemoveChatEvent. Returning true reports the
     * press as handled.
     */
    private final OnBackPressedListener onBackPressedListener = () -> {
        getFragmentManager().beginTransaction().remove(LiveChatFragment.this).commitAllowingStateLoss();
        EventBus.getDefault().post(new RemoveChatEvent());
        return true;
    };

    private void init() {
        // Runs on every view creation, so a new component is built and liveChatPresenter is
        // replaced each time.
        liveUser = (User) getArguments().getSerializable("liveUser");
        DaggerLiveChatFragmentComponent.builder()
                .liveChatModule(new LiveChatModule(this))
                .build().inject(this);
        liveChatPresenter.init(liveUser);
    }


    @Override
    public void showSessionView(RealmSessionDetail realmSessionDetail) {
        // Requires liveUser and the session's user to be non-null.
        avatarView.setImageURI(DataClient.getNetImageUri(liveUser.getAvatar(), getResources()
                .getDimensionPixelSize(R.dimen.mid_avatar_size), getResources()
                .getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
        nameTextView.setText(liveUser.getNickName());
        levelIcon.setLevel(userVip, realmSessionDetail.getUser().getGrade(), realmSessionDetail.getUser().getVip());
        // The unread dot shows only for a count above zero; zero or a negative count hides it.
        if (realmSessionDetail.getUnreadCount() > 0) {
            unreadView.setVisibility(View.VISIBLE);
        } else {
            unreadView.setVisibility(View.GONE);
        }
        lastMessageTimeTextView.setText(UnitUtils.parseTimestamp(realmSessionDetail.getCreateTime()));
        startChatTextView.setVisibility(View.GONE);
        setSessionLastMessage(realmSessionDetail);
        lastMessage.setVisibility(View.VISIBLE);
        lastMessageTimeTextView.setVisibility(View.VISIBLE);
    }

    /**
     * A null session leaves the previous text in place. Photo, audio and gift show a fixed label,
     * and every other type shows the raw content.
     */
    private void setSessionLastMessage(RealmSessionDetail sessionDetail) {
        if (sessionDetail != null) {
            int type = sessionDetail.getType();
            switch (ChatType.valueOfFromCode(type)) {
                case TEXT:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                case PHOTO:
                    lastMessage.setText(getResources().getString(R.string.session_photo_message));
                    break;
                case AUDIO:
                    lastMessage.setText(getResources().getString(R.string.session_audio_message));
                    break;
                case EMOJI:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                case GIFT:
                    lastMessage.setText(getResources().getString(R.string.session_gift_message));
                    break;
                case NONE:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                case KICK_GIFT:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                case CUSTOM_EMOJI:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                default:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
            }
        }
    }


    @Override
    public void showStartChatView() {
        avatarView.setImageURI(DataClient.getNetImageUri(liveUser.getAvatar(), getResources()
                .getDimensionPixelSize(R.dimen.mid_avatar_size), getResources()
                .getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
        nameTextView.setText(liveUser.getNickName());
        lastMessage.setVisibility(View.VISIBLE);
        lastMessageTimeTextView.setVisibility(View.GONE);
        startChatTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(LiveFragmentPresenter.ownerDesc)) {
            lastMessage.setText(LiveFragmentPresenter.ownerDesc);
        }
    }

    @Override
    public void hideOwnerSessionView() {
        ownerLayout.setVisibility(View.GONE);
    }

    private void addListener() {
        // The failure callback does nothing, so the contact button, owner row and split line keep
        // whatever visibility they had.
        DataClient.getPrivatePermission( privatePermissionResponse -> {
            if (privatePermissionResponse.isHasPermission()) {
                contackTextView.setVisibility(View.VISIBLE);
                ownerLayout.setVisibility(View.VISIBLE);
                mTopSplitLine.setVisibility(View.VISIBLE);
                // Only a granted permission is written to preferences. A denial does not overwrite
                // an earlier stored value.
                DefaultValuePreferences.getInstance(getContext())
                        .setChatPrivatePermission(privatePermissionResponse.isHasPermission());
            } else {
                // INVISIBLE keeps the contact button's space in the layout, unlike the two views
                // hidden with GONE.
                contackTextView.setVisibility(View.INVISIBLE);
                mTopSplitLine.setVisibility(View.GONE);
                ownerLayout.setVisibility(View.GONE);
            }
        }, (code, errorMsg, response) -> {
        });
        contackTextView.setOnClickListener(view -> {
            EventBus.getDefault().post(new MoveToFollowsEvent(false));
        });
        ignoreTextView.setOnClickListener(view -> {
            liveChatPresenter.clearUnreadSession();
        });
        ownerLayout.setOnClickListener(view -> {
            EventBus.getDefault().post(new MoveToChatDetailEvent(liveUser, false));
        });
    }
}
