/*
 * Shows a one-to-one chat screen with a message list and an input bar that switches between text,
 * voice, emoji, photo and gift panels. The screen opens either as a full screen or as an overlay
 * inside a live room, and that choice is decided from its arguments. User actions go to the
 * injected ChatDetailPresenter. The presenter calls back through the ChatDetailView methods to
 * fill the list, pick a panel and update counts. The presenter is injected when view data is first
 * set up, so listeners that call it only work after onCreateView has finished that step. When the
 * screen is an overlay, closing it removes the fragment and posts an EventBus event so the live
 * room can react.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.apng.ApngReadHelper;
import com.galvaro.jufun.chat.manager.ChatSelectPhotoManager;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmKickMessage;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.di.components.DaggerChatDetailFragmentComponent;
import com.galvaro.jufun.di.modules.ChatDetailFragmentModule;
import com.galvaro.jufun.event.BackToChatEvent;
import com.galvaro.jufun.event.RemoveFragmentEvent;
import com.galvaro.jufun.event.RemoveUnFollowFragmentEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.ChatDetailPresenter;
import com.galvaro.jufun.util.ApngImageCache;
import com.galvaro.jufun.util.ArithmeticUtil;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.ChatPhotoAdapter;
import com.galvaro.jufun.view.adapter.EmojiPacketAdapter;
import com.galvaro.jufun.view.adapter.MessageAdapter;
import com.galvaro.jufun.view.adapter.SelectGiftAdapter;
import com.galvaro.jufun.view.adapter.V4FragmentPagerAdapter;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.ChatCustomEmojiItemView;
import com.galvaro.jufun.view.customview.ChatTipsItemView;
import com.galvaro.jufun.view.customview.EmojiItemView;
import com.galvaro.jufun.view.customview.EmojiLayout;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NumBoldTextView;
import com.galvaro.jufun.view.customview.ResetRelativeLayout;
import com.galvaro.jufun.view.customview.SpringTextView;
import com.galvaro.jufun.view.customview.layoutManager.FullyLinearLayoutManager;
import com.galvaro.jufun.view.impl.ChatDetailView;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.RealmResults;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 私聊Fragment
 * 来自直播间时, 关闭页面会发出 BackToChatEvent (分享直播间时为 RemoveFragmentEvent)
 */
public class ChatDetailFragment extends V4BaseFragment implements ChatDetailView {

    @BindView(R.id.title_bar) RelativeLayout titleBar;
    @BindView(R.id.back_icon) ImageView backIcon;
    @BindView(R.id.setting_button) ImageView settingButton;
    @BindView(R.id.header_bar_title_text) TextView headerBarTitleText;

    @BindView(R.id.root_view) ResetRelativeLayout rootView;

    @BindView(R.id.edit_layout) RelativeLayout editLayout;
    @BindView(R.id.album_imageview) ImageView albumImageView;
    @BindView(R.id.comment_edit) KratosEditText commentEdit;
    @BindView(R.id.diamond_num) TextView diamondNum;
    @BindView(R.id.send_button) SpringTextView sendButton;

    @BindView(R.id.preview_emoji_view) SimpleDraweeView previewEmojiView;
    @BindView(R.id.preview_layout) View previewLayout;

    @BindView(R.id.text_item_icon) RelativeLayout textItemIcon;
    @BindView(R.id.mic_item_icon) RelativeLayout micItemIcon;

    @BindView(R.id.emotion_item_icon) RelativeLayout emotionItemIcon;
    @BindView(R.id.gift_item_icon) RelativeLayout giftItemIcon;

    @BindView(R.id.photo_item_icon) RelativeLayout photoItemIcon;

    /**
     * Keyboard watcher that showTextChatType registers on the view tree; clearTextChatState
     * unregisters it and sets this to null so it is only removed once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    @BindView(R.id.comment_content_layout) RelativeLayout commentContentLayout;

    @BindView(R.id.mic_content) RelativeLayout micContent;
    @BindView(R.id.photo_content) RelativeLayout photoContent;

    @BindView(R.id.emotion_content) RelativeLayout emotionContent;
    @BindView(R.id.gift_content) RelativeLayout giftContent;
    @BindView(R.id.gift_arrow) ImageView giftArrow;
    @BindView(R.id.gift_bottom_bar) LinearLayout giftBottomBar;

    @BindView(R.id.message_tip_textview) TextView messageTipTextView;

    @BindView(R.id.emoji_viewpager) ViewPager emojiViewpager;
    @BindView(R.id.emoji_bottom_bar) RecyclerView emojiListRecyler;

    @BindView(R.id.comment_recycler_view) RecyclerView commentRecyclerView;
    @BindView(R.id.photo_recycler_view) RecyclerView photoRecyclerView;
    @BindView(R.id.emoji_layout) EmojiLayout emojiLayout;
    @BindView(R.id.audio_record_button) RelativeLayout audioRecordButton;
    @BindView(R.id.gift_recyclerview) RecyclerView giftRecyclerview;

    @BindView(R.id.record_state) KratosTextView recordState;
    @BindView(R.id.audio_record_state_icon) View audioRecordStateIcon;

    @BindView(R.id.record_time) NumBoldTextView recordTime;

    @BindView(R.id.diamond_recharge) TextView diamondRecharge;

    @BindView(R.id.comment_content) RelativeLayout commentContent;
    @BindView(R.id.edit_comment_bar) LinearLayout editCommentBar;
    @BindView(R.id.header_divider) ImageView dividerView;

    @BindView(R.id.focus_textView) TextView focusTextView;
    @BindView(R.id.comment_textview) TextView commentTextView;
    @BindView(R.id.scrollview) ScrollView mScrollView;

    /**
     * Banner that setSystemMessage shows with a stored tips text, or hides.
     */
    @BindView(R.id.chat_tips_item_view) ChatTipsItemView mTipsTiemView;

    private SelectGiftAdapter giftAdapter;

    /**
     * The emoji cell whose large preview is showing now; showPreviewEmoji uses it to tell a new
     * cell apart from a drag that stays on the same one.
     */
    private EmojiItemView emojiItemView;
    /**
     * APNG animation playing in the preview; previewFinish stops it and only acts while this is
     * non-null.
     */
    private AnimationDrawable drawable;

    /**
     * Passed to MessageAdapter when it is created; 0 when the arguments do not carry it.
     */
    private int  roomOwnerId;
    /**
     * True while the message list is dragged or settling; a touch release only restarts emoji
     * animations when this is false, so animations are not started mid-fling.
     */
    private boolean isScorll = false;
    /**
     * True when the "from" argument is "liveFragment"; in that mode the input icons open the full
     * chat screen instead of switching panels, and the keyboard is left alone.
     */
    private boolean fromLiveFragment = false;
    /**
     * Last keyboard state seen by the layout listener; the list is only scrolled when this flips.
     */
    private boolean isKeybordVisible;

    private Unbinder unbinder;

    @Inject
    ChatDetailPresenter chatDetailPresenter;
    private MessageAdapter messageAdapter;
    private EmojiPacketAdapter emojiPacketAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning true from the root touch listener consumes every touch, so taps on empty areas
        // of this overlay do not reach views behind it.
        View chatDetailView = inflater.inflate(R.layout.chat_detail_content, container, false);

        ((BaseActivity)getActivity()).addOnBackPressedListener(onBackPressedListener);

        chatDetailView.setOnTouchListener((v, event) -> {
            // 禁止事件向下传递
            return true;
        });
        // Binding must happen before the arguments are read, because the share branch below
        // touches dividerView.
        unbinder = ButterKnife.bind(this, chatDetailView);

        if (getArguments() != null) {

            from = getArguments().getString("from");
            roomOwnerId = getArguments().getInt("roomOwnerId", 0);

            // Only the exact value "liveFragment" counts; a null or empty "from" means the
            // full-screen chat.
            fromLiveFragment = !TextUtils.isEmpty(from) && from.equals("liveFragment");
            isShareLiveRoom = getArguments().getBoolean("share_live_room", false);

            roomId = getArguments().getString("room_id");
        }

        // In a live room the arguments bundle stands in for saved state and no intent is used;
        // otherwise the activity intent and the real saved state are given to the presenter.
        // Sharing the live room needs the presenter, so shareLive runs after initViewData has
        // injected it.
        if (getArguments() != null && fromLiveFragment) {
            initViewData(null, getArguments());
            if (isShareLiveRoom) {
                dividerView.setVisibility(View.VISIBLE);
                chatDetailPresenter.shareLive(getArguments());
            }
        } else {
            initViewData(getActivity().getIntent(), savedInstanceState);
        }

        // The arguments bundle, not the saved state, is what the listeners later hand to
        // navigatorToChatDetail.
        addListener(getArguments());

        // Static counter of live chat views; onDestroyView lowers it again and clamps it at 0.
        chatDetailFragmentCount++;

        return chatDetailView;

    }

    /**
     * Dagger injection runs here, so chatDetailPresenter is null until this method has been called
     * once; initData then gets the intent, the state bundle and the "from" value.
     */
    private void initViewData(Intent getIntent, Bundle savedInstanceState) {
        DaggerChatDetailFragmentComponent.builder()
                .chatDetailFragmentModule(new ChatDetailFragmentModule(this))
                .build().inject(this);

        chatDetailPresenter.initData(getIntent, savedInstanceState, from);
    }

    /**
     * Inside a live room the editable field is swapped for a plain TextView, and a tap on it opens
     * the full chat screen.
     */
    @Override
    public void initView(boolean fromLiveFragment) {
        if (fromLiveFragment) {
            commentEdit.setVisibility(View.GONE);
            commentTextView.setVisibility(View.VISIBLE);
        } else {
            commentEdit.setVisibility(View.VISIBLE);
            commentTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The first call builds a horizontal tab strip of emoji packs; later calls only swap the data.
     * Tapping a tab sets isEmojiClickItem before it moves the pager, so onPageSelected does not
     * scroll the strip back to the tab that was just tapped.
     */
    @Override
    public void addEmojiPacket(List<EmojiPacketResponse> list) {
        if (emojiPacketAdapter == null) {
            emojiPacketAdapter = new EmojiPacketAdapter(list);
            LinearLayoutManager manger = new LinearLayoutManager(getContext());
            manger.setOrientation(LinearLayoutManager.HORIZONTAL);
            emojiListRecyler.setLayoutManager(manger);
            emojiListRecyler.setItemAnimator(new DefaultItemAnimator());
            emojiListRecyler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            emojiListRecyler.setAdapter(emojiPacketAdapter);

            emojiPacketAdapter.setOnItemClickListener((position, item) -> {
                if (emojiPacketAdapter != null) {
                    isEmojiClickItem = true;
                    emojiViewpager.setCurrentItem(position);
                }
            });
        } else {
            emojiPacketAdapter.setData(list);
            emojiPacketAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        chatDetailPresenter.fragmentStop();
    }

    /**
     * Highlights a pack tab; ignored until addEmojiPacket has created the adapter.
     */
    @Override
    public void changeEmojiShowIcon(int position) {
        if (emojiPacketAdapter != null) {
            emojiPacketAdapter.setChangeShowItem(position);
        }
    }

    /**
     * The bundle passed in is the fragment's arguments. Each icon handler below forwards it to
     * navigatorToChatDetail when the screen is a live-room overlay.
     */
    private void addListener(Bundle savedInstanceState) {
        // Besides sending, a send posts RemoveUnFollowFragmentEvent to any subscribers.
        sendButton.setOnClickListener(v -> {
            chatDetailPresenter.sendMessage();
            EventBus.getDefault().post(new RemoveUnFollowFragmentEvent());
        });

        backIcon.setOnClickListener(v ->{
            SystemUtils.hideInputMethod(commentEdit);

            // Overlay mode removes only this fragment through the activity's support manager and
            // posts RemoveFragmentEvent (share) or BackToChatEvent; otherwise the whole activity
            // finishes.
            if (!TextUtils.isEmpty(from) && from.equals("liveFragment")) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .remove(ChatDetailFragment.this)
                        .commitAllowingStateLoss();
                if (isShareLiveRoom) {
                    EventBus.getDefault().post(new RemoveFragmentEvent());
                } else {
                    EventBus.getDefault().post(new BackToChatEvent());
                }
            } else {
                getActivity().finish();
            }
        });

        commentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 停止滑动时启动可见表情的动画
                        isScorll = false;
                        startAnim();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 手指滑动
                        isScorll = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 手指离开屏幕后，由于惯性继续滑动
                        isScorll = true;
                        break;
                }

                // After every state change, the position of the last laid-out child plus one is
                // reported as the number of messages shown; for example, a last child at position
                // 19 reports 20.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager.getChildCount() > 0) {
                    View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                    int lastVisibleItem = layoutManager.getPosition(lastChild);
                    chatDetailPresenter.setShowCommentCount(lastVisibleItem + 1);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                isScorll = true;
            }
        });

        // Any touch on the list hides the keyboard (outside live rooms) and resets the input to
        // text mode without opening it. Emoji animations stop on press and restart on release
        // unless a scroll took over. Returning false lets the list still scroll.
        commentRecyclerView.setOnTouchListener((v, event) -> {

            // 如果在 liveFragment 不需要对键盘做操作
            if (!fromLiveFragment) {
                SystemUtils.hideInputMethod(commentEdit);
            }
            chatDetailPresenter.changeChatType(ChatType.TEXT,false);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (commentRecyclerView != null && messageAdapter != null) {
                        stopAnim();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!isScorll) {
                        startAnim();
                    }
                    break;
                default:
                    break;
            }

            return false;
        });

        // The root view grows, for example when the keyboard closes; one second later the list
        // jumps to its last message.
        rootView.setOnResizeListener((newWidth, newHeight, oldWidth, oldHeight) -> {
            if (newHeight > oldHeight) {
                rootView.postDelayed(() -> {
                    if (messageAdapter != null) {
                        messageListScrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                }, 1000);
            }
        });
        // touchEdit is only sent outside live rooms; returning false keeps normal EditText focus
        // and cursor handling.
        commentEdit.setOnTouchListener((v, event) -> {
            if(!fromLiveFragment){
                chatDetailPresenter.touchEdit();
            }
            return false;
        });
        editLayout.setOnTouchListener((v, event) -> {
            if(!fromLiveFragment){
                chatDetailPresenter.touchEdit();
            }
            return false;
        });
        // The five panel icons share one pattern: open the full chat screen from a live room, or
        // else ask the presenter to switch to the matching ChatType, which then calls the
        // show/clear methods below.
        textItemIcon.setOnClickListener(v -> {
            if (fromLiveFragment) {
                chatDetailPresenter.navigatorToChatDetail(savedInstanceState);
            } else {
                chatDetailPresenter.changeChatType(ChatType.TEXT);
            }
        });
        micItemIcon.setOnClickListener(v -> {
            if (fromLiveFragment) {
                chatDetailPresenter.navigatorToChatDetail(savedInstanceState);
            } else {
                chatDetailPresenter.changeChatType(ChatType.AUDIO);
            }
        });
        emotionItemIcon.setOnClickListener(v -> {
            if (fromLiveFragment) {
                chatDetailPresenter.navigatorToChatDetail(savedInstanceState);
            } else {
                chatDetailPresenter.changeChatType(ChatType.EMOJI);
            }
        });
        photoItemIcon.setOnClickListener(v -> {
            if (fromLiveFragment) {
                chatDetailPresenter.navigatorToChatDetail(savedInstanceState);
            } else {
                chatDetailPresenter.changeChatType(ChatType.PHOTO);
            }
        });
        giftItemIcon.setOnClickListener(v -> {
            if (fromLiveFragment) {
                chatDetailPresenter.navigatorToChatDetail(savedInstanceState);
            } else {
                chatDetailPresenter.changeChatType(ChatType.GIFT);
            }
        });


        // 表情 viewPager 左右滑动切换
        emojiViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setEmojiGroupTabStates(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Clears the tab-click flag on any pager touch, so a swipe made by hand scrolls the tab
        // strip in setEmojiGroupTabStates while a tab tap does not.
        emojiViewpager.setOnTouchListener((v, event) -> {
            // 表情组点击开关变量重置 方便在表情滑动过程中 分辨滑动和点击
            isEmojiClickItem = false;
            return false;
        });

        // Opens the recharge pages via the activity navigator, with page index 2 and a flag of
        // true.
        diamondRecharge.setOnClickListener(v -> {
            ((BaseActivity) getActivity()).getNavigator().navigateToGainAndGiftPages(getActivity(),2,true);
        });

        settingButton.setOnClickListener(v -> {
            chatDetailPresenter.clickSetting();
            SystemUtils.hideInputMethod(commentEdit);
        });

        focusTextView.setOnClickListener(v -> {
            chatDetailPresenter.followUser();
        });

        commentTextView.setOnClickListener(v -> {
            chatDetailPresenter.navigatorToChatDetail(savedInstanceState);

        });

        // The album picker opens only after the presenter has finished scanning local photos; it
        // gets the event id and the photo directory list. It is added through the activity's
        // framework FragmentManager into the chat detail container.
        albumImageView.setOnClickListener(v -> {
            if (chatDetailPresenter.isLoadingPhotoOver()) {
                ScanAlbumFragment scanAlbumFragment = new ScanAlbumFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", chatDetailPresenter.getEventId());
                bundle.putSerializable("photo_dictioinary", (Serializable) chatDetailPresenter.getPhotoDirectoryList());
                scanAlbumFragment.setArguments(bundle);

                getActivity().getFragmentManager()
                        .beginTransaction()
                        .add(R.id.chatdetail_fragment_contaier, scanAlbumFragment)
                        .commitAllowingStateLoss();
            } else {
                Toast.showShortToast(R.string.loading_photo);
            }

        });

        // The item count is read before the tip hides; the scroll is posted to the handler so it
        // runs after the current touch event is handled.
        messageTipTextView.setOnClickListener(v -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) commentRecyclerView.getLayoutManager();
            int itemCount = layoutManager.getItemCount();
            messageTipTextView.setVisibility(View.GONE);
            handler.post(()->messageListScrollToPosition(itemCount - 1));
        });

        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, spaces included, turns the send button on here;
                // setSendButtonState still checks the trimmed text itself.
                boolean isEnabled = !TextUtils.isEmpty(s);
                setSendButtonState(isEnabled);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editContent = commentEdit.getText().toString();

                // The typing status is sent only on transitions between empty and non-empty.
                // Typing "a" then "b" sends true once, and clearing the field sends false once.
                boolean hasInput = !TextUtils.isEmpty(editContent);
                if (inputMessage != hasInput) {
                    inputMessage = hasInput;
                    // 输入状态改变时通知对方
                    chatDetailPresenter.sendInputStatus(inputMessage);
                }
            }
        });

        // EmojiLayout reports long-press coordinates; (-1, -1) means the press ended and closes
        // the preview.
        emojiLayout.addPositionCallback((x, y) -> {
            showPreviewEmoji(x, y);
        });

    }

    /**
     * A value of 1 hides the tips banner; any other value shows it with the tips text kept in
     * DefaultValuePreferences.
     */
    @Override
    public void setSystemMessage(int isOk){
        if(isOk == 1){
            mTipsTiemView.setVisibility(View.GONE);
        }else{
            mTipsTiemView.setVisibility(View.VISIBLE);
            mTipsTiemView.setData(DefaultValuePreferences.getInstance(getContext()).getChatTipsMessage());
        }
    }


    /**
     * 移除当前fragment 并发出返回直播间(或关闭分享)的事件
     */
    private void removeCurrentFragment() {

        // Uses this fragment's own manager, unlike the back icon, which goes through the
        // activity's support manager; both post the same pair of events.
        getFragmentManager().beginTransaction()
                .remove(ChatDetailFragment.this)
                .commitAllowingStateLoss();
        if (isShareLiveRoom){
            EventBus.getDefault().post(new RemoveFragmentEvent());
        }else {
            EventBus.getDefault().post(new BackToChatEvent());
        }
    }

    // 启动可见条目中的表情动画
    final void startAnim() {
        // Walks the visible range and starts the animation of each custom emoji message. An empty
        // list gives NO_POSITION (-1) for both ends, so the loop's single lookup returns null and
        // is skipped.
        if (commentRecyclerView == null || messageAdapter == null) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) commentRecyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View childView = layoutManager.findViewByPosition(i);
            if (childView != null && childView instanceof ChatCustomEmojiItemView) {
                ((ChatCustomEmojiItemView) childView).startAnim();
            }
        }
    }

    /**
     * Stops the animation of each visible custom emoji message, the reverse of startAnim; it
     * expects the list to have a LinearLayoutManager already.
     */
    private  void stopAnim() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) commentRecyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View childView = layoutManager.findViewByPosition(i);
            if (childView != null && childView instanceof ChatCustomEmojiItemView) {
                ((ChatCustomEmojiItemView) childView).stopAnim();
            }
        }
    }

    /**
     * Marks the selected pack tab. The strip is only scrolled when the page change came from a
     * swipe, not from a tab tap.
     */
    private void setEmojiGroupTabStates(int position) {
        if (emojiPacketAdapter != null) {
            emojiPacketAdapter.setSelect(position);
            if (emojiListRecyler != null && !isEmojiClickItem) {
                emojiListRecyler.getLayoutManager().scrollToPosition(position);
            }
        }
    }

    /**
     * The first call builds the adapter over the Realm results, so later calls only need to
     * refresh it. fromUserRefresh is held true and cleared two seconds later, even after the first
     * build.
     */
    @Override
    public void updateCommentData(RealmResults<RealmMessage> messages, User user, MessageAdapter.UserChatType userChatType) {
        if (messageAdapter != null) {
            messageAdapter.setFromUserRefresh(true);
            messageAdapter.notifyDataSetChanged();
        } else {

            messageAdapter = new MessageAdapter(getActivity(), messages, user, roomOwnerId, roomId, userChatType);
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
            commentRecyclerView.setLayoutManager(manager);
            commentRecyclerView.setItemAnimator(new DefaultItemAnimator());
            commentRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            commentRecyclerView.setAdapter(messageAdapter);
            commentRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildAdapterPosition(view);
                    int count = parent.getLayoutManager().getItemCount();
                    if(count > 0 && pos == count - 1){
                        outRect.bottom = SystemUtils.dpToPx(5);
                    }else{
                        outRect.bottom = 0;
                    }
                }
            });
        }
        commentRecyclerView.postDelayed(()->{
            if (messageAdapter != null) {
                messageAdapter.setFromUserRefresh(false);
            }
        },2000);
    }

    /**
     * A negative index means a full refresh; any other index refreshes just that row. It does
     * nothing before updateCommentData has created the adapter.
     */
    @Override
    public void notifyDataChanged(int index) {
        if (messageAdapter != null) {
            messageAdapter.setFromUserRefresh(true);
            if(index < 0 ){
                messageAdapter.notifyDataSetChanged();
            }else{
                messageAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Selects the text icon and turns sending off until text is typed. Outside live rooms, after
     * 150 ms it focuses the field and shows the keyboard on the first entry or hides it otherwise.
     * The delay and the getActivity check keep this from running on a torn-down view.
     */
    @Override
    public void showTextChatType(boolean isFirst) {
        textItemIcon.setSelected(true);
        micItemIcon.setSelected(false);
        emotionItemIcon.setSelected(false);
        photoItemIcon.setSelected(false);
        giftItemIcon.setSelected(false);
        setSendButtonState(false);

        // 在直播间中不对键盘做操作
        if (!fromLiveFragment) {
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                if(getActivity() != null && commentEdit != null){
                    commentEdit.requestFocus();
                    if (isFirst) {
                        SystemUtils.showInputMethod(commentEdit);
                    } else {
                        SystemUtils.hideInputMethod(commentEdit);
                    }
                }
            }, 150);

            onGlobalLayoutListener = () -> {
                // 使用底布局变量结合键盘没闭/开状态 来判断键盘出现时进行全屏滚动
                if (commentContentLayout != null) {

                    // Keyboard detection compares the visible window height with the root height.
                    // For a 1920 px root and a 1100 px visible frame, |1100 - 1920| = 820 > 640 (a
                    // third), so the keyboard counts as open.
                    int bottomHeight = commentContentLayout.getRootView().getHeight();

                    Rect r = new Rect();
                    commentContentLayout.getWindowVisibleDisplayFrame(r);

                    // 可见区域高度减去RootView高度
                    boolean isVisible = Math.abs((r.bottom - r.top) - bottomHeight) > (bottomHeight / 3);
                    if (isKeybordVisible != isVisible) {
                        isKeybordVisible = isVisible;
                        // The scroll to the bottom is delayed 150 ms so it runs after the resized
                        // layout settles; its exceptions are printed and dropped.
                        new Handler(Looper.getMainLooper()).postDelayed(() ->{
                            if(getActivity() != null){
                                try{
                                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }, 150);
                    }

                }
            };
            // A new listener is built and registered on each call; clearTextChatState removes the
            // one stored in the field.
            commentContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    @Override
    public void showMicChatType(boolean isFirst) {
        textItemIcon.setSelected(false);
        micItemIcon.setSelected(true);
        emotionItemIcon.setSelected(false);
        photoItemIcon.setSelected(false);
        giftItemIcon.setSelected(false);
        setSendButtonState(false);

        micContent.setVisibility(View.VISIBLE);

        // The record button owns the whole gesture: press stops any playing audio, pops the button
        // and starts recording at the finger's screen Y. Move reports Y so the presenter can
        // update the text and style, and release or cancel stops at the final Y. Returning true is
        // needed to keep receiving MOVE and UP.
        audioRecordButton.setOnTouchListener((view, motionEvent) -> {
            //用户按下
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // 如果当前有音频播放，停止掉
                    chatDetailPresenter.stopPlayAudio();
                    //开始录制动画
                    Pop.show(audioRecordButton);
                    //开始录制
                    chatDetailPresenter.startAudioRecord((int) motionEvent.getRawY());

                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    chatDetailPresenter.stopAudioRecord((int) motionEvent.getRawY());
                    break;

                case MotionEvent.ACTION_MOVE:
                    // 移动的时候检查当前位置，然后改变文案和按钮样式
                    chatDetailPresenter.recordActionMove((int) motionEvent.getRawY());
                    break;
            }

            return true;
        });

        // After 200 ms the list jumps to its last message; this relies on updateCommentData having
        // created messageAdapter already.
        new Handler(Looper.getMainLooper()).postDelayed(() ->{
            if(getActivity() != null){
                commentRecyclerView.getLayoutManager().scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }, 200);
    }

    /**
     * The page fragments are kept in the fragments field for showPreviewEmoji. The pager adapter
     * is built once with two offscreen pages so nearby packs stay alive, and later calls only
     * refresh it.
     */
    @Override
    public void showEmotionChatType(boolean isFirst, List<Fragment> fragmentList) {
        fragments = fragmentList;
        textItemIcon.setSelected(false);
        micItemIcon.setSelected(false);
        emotionItemIcon.setSelected(true);
        photoItemIcon.setSelected(false);
        giftItemIcon.setSelected(false);
        setSendButtonState(false);

        giftContent.setVisibility(View.GONE);
        emotionContent.setVisibility(View.VISIBLE);

        if (fragmentPagerAdapter == null) {
            fragmentPagerAdapter = new V4FragmentPagerAdapter(getChildFragmentManager(), fragmentList);
            emojiViewpager.setOffscreenPageLimit(2);
            emojiViewpager.setAdapter(fragmentPagerAdapter);
            emojiViewpager.setCurrentItem(0);
        } else {
            fragmentPagerAdapter.notifyDataSetChanged();
        }

        new Handler(Looper.getMainLooper()).postDelayed(() ->{
            if(getActivity() != null){
                commentRecyclerView.getLayoutManager().scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }, 200);
    }

    private V4FragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragments;
    private Handler handler = new Handler();
    private boolean isShareLiveRoom;

    @Override
    public void notifyEmojiView() {
        if (fragmentPagerAdapter != null) {
            fragmentPagerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Passing true forces the button on (used when gifts exist). Passing false enables it only
     * when the trimmed text is not empty: "  " disables it and " hi" enables it.
     */
    @Override
    public void setSendButtonState(boolean toggleOn) {
        boolean isEmptyEditTextContent = TextUtils.isEmpty(commentEdit.getText().toString())
                || TextUtils.isEmpty(commentEdit.getText().toString().trim());
        boolean isEnabled = !toggleOn && !isEmptyEditTextContent;

        sendButton.setSelected(isEnabled || toggleOn);
        sendButton.setEnabled(isEnabled || toggleOn);
    }

    @Override
    public void setRecordStateText(String recordStateText) {
        recordState.setText(recordStateText);
    }

    @Override
    public void setRecordProgressText(boolean isTimeStart, String recordProgress) {
        // The timer text is main_pink while timing runs and gray otherwise.
        recordTime.setTextColor(getContext().getResources().getColor(isTimeStart ? R.color.main_pink : R.color.gray));
        recordTime.setText(recordProgress);
    }

    @Override
    public void notifyChatPhotoChanged() {
        if(chatPhotoAdapter != null){
            chatPhotoAdapter.notifyDataSetChanged();
        }
    }

    private ChatPhotoAdapter chatPhotoAdapter;

    /**
     * The horizontal photo strip is built once; later calls hand the new list and selection
     * manager to the same adapter.
     */
    @Override
    public void showPhotoChatType(boolean isFirst, final List<LocalPhotoData> photoList, ChatSelectPhotoManager chatSelectPhotoManager) {
        textItemIcon.setSelected(false);
        micItemIcon.setSelected(false);
        emotionItemIcon.setSelected(false);
        photoItemIcon.setSelected(true);
        giftItemIcon.setSelected(false);
        setSendButtonState(false);

        photoContent.setVisibility(View.VISIBLE);

        if (chatPhotoAdapter == null) {
            chatPhotoAdapter = new ChatPhotoAdapter(getActivity(), photoList, chatSelectPhotoManager);
            photoRecyclerView.setAdapter(chatPhotoAdapter);

            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            photoRecyclerView.setLayoutManager(linearLayoutManager);

            photoRecyclerView.setItemAnimator(new DefaultItemAnimator());
            photoRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            chatPhotoAdapter.setLocalPhotoDatas(photoList, chatSelectPhotoManager);
            chatPhotoAdapter.notifyDataSetChanged();
        }

        new Handler(Looper.getMainLooper()).postDelayed(() ->{
            if(getActivity() != null){
                commentRecyclerView.getLayoutManager().scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }, 200);
    }

    /**
     * The diamond balance is shown through ArithmeticUtil.convertCoinDown. Unlike the other
     * panels, the send state is left to updateGiftChatType, which enables it when gifts exist.
     */
    @Override
    public void showGiftChatType(boolean isFirst, List<GiftNow> giftList, long userGameCoinNum, GiftNow initGift) {

        diamondNum.setText(ArithmeticUtil.convertCoinDown(userGameCoinNum));

        textItemIcon.setSelected(false);
        micItemIcon.setSelected(false);
        emotionItemIcon.setSelected(false);
        photoItemIcon.setSelected(false);
        giftItemIcon.setSelected(true);

        giftContent.setVisibility(View.VISIBLE);

        updateGiftChatType(giftList, initGift);

        new Handler(Looper.getMainLooper()).postDelayed(() ->{
            if(getActivity() != null){
                commentRecyclerView.getLayoutManager().scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }, 200);
    }

    /**
     * The gift grid has 5 columns and is built once with the application context; later calls
     * replace the gifts and the selected gift.
     */
    @Override
    public void updateGiftChatType(List<GiftNow> propsList, GiftNow selectGift) {
        setSendButtonState(!propsList.isEmpty());

        if (giftAdapter == null) {
            giftAdapter = new SelectGiftAdapter(0, 0, KratosApplication.getAppContext(), propsList, false);
            giftAdapter.setChat(true);
            giftRecyclerview.setAdapter(giftAdapter);
            giftRecyclerview.setItemAnimator(new DefaultItemAnimator());
            GridLayoutManager giftLayoutManager = new GridLayoutManager(getContext(), 5);
            giftRecyclerview.setLayoutManager(giftLayoutManager);
            giftRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            giftAdapter.setRealmGift(propsList, selectGift);
            giftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateSelectGift(GiftNow giftNow) {
        if (giftAdapter != null) {
            giftAdapter.setSelectGift(giftNow);
        }
    }

    /**
     * Appends the emoji text and moves the cursor to the end. setText also runs the TextWatcher,
     * so the send button and typing status update.
     */
    @Override
    public void updateEmojiText(String emojiName) {
        commentEdit.setText(commentEdit.getText().append(emojiName));
        Selection.setSelection(commentEdit.getText(), commentEdit.getText().length());
    }

    @Override
    public void updateUserGameCoinNum(long userGameCoinNum) {
        diamondNum.setText(ArithmeticUtil.convertCoinDown(userGameCoinNum));
    }

    /**
     * Resets the keyboard state, so the next showTextChatType starts from closed, and removes the
     * layout listener if one is registered.
     */
    @Override
    public void clearTextChatState() {
        isKeybordVisible = false;
        SystemUtils.hideInputMethod(commentEdit);
        if(onGlobalLayoutListener != null){
            commentEdit.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            onGlobalLayoutListener = null;
        }
        textItemIcon.setSelected(false);
    }

    @Override
    public void clearPhotoChatState() {
        photoContent.setVisibility(View.GONE);
        photoItemIcon.setSelected(false);
        setSendButtonState(false);
    }

    @Override
    public void clearEmotionChatState() {
        emotionContent.setVisibility(View.GONE);
        emotionItemIcon.setSelected(false);
    }

    @Override
    public void clearMicChatState() {
        micContent.setVisibility(View.GONE);
        micItemIcon.setSelected(false);
        setSendButtonState(false);
    }

    @Override
    public void clearGiftChatState() {
        giftContent.setVisibility(View.GONE);
        giftItemIcon.setSelected(false);
        setSendButtonState(false);
    }

    @Override
    public void setName(String name) {
        headerBarTitleText.setText(name);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 和后台同步金额显示
        chatDetailPresenter.syncServerDiamond();

    }

    /**
     * Returns the typed text and empties the field, or null when nothing was typed. Clearing
     * triggers the TextWatcher, which reports that typing has stopped.
     */
    @Override
    public String getPreSendTextMessage() {
        if (!TextUtils.isEmpty(commentEdit.getText().toString())) {
            String textCache = commentEdit.getText().toString();
            commentEdit.setText("");
            return textCache;
        }
        return null;
    }

    /**
     * Waits 100 ms, then scrolls to the adapter's last item as it stands at that moment. The
     * checks are repeated inside the delay because the view may have been unbound by then.
     */
    @Override
    public void messageListScrollToPosition(int position) {
        if(commentRecyclerView != null){
            new Handler().postDelayed(()->{
                if(commentRecyclerView != null && commentRecyclerView.getLayoutManager() != null && messageAdapter != null){
                    commentRecyclerView.getLayoutManager().scrollToPosition(messageAdapter.getItemCount() - 1);
                }
            }, 100);
        }
    }

    @Override
    public void hideCommentBar() {
        editCommentBar.setVisibility(View.GONE);
    }

    public int getCurrentChatUserId() {
        return chatDetailPresenter.getCurrentChatUserId();
    }

    public int getCurrentGid() {
        return chatDetailPresenter.getCurrentGid();
    }

    /**
     * The APNG cache is cleared and the presenter detached before the views are unbound. The back
     * listener is removed so the activity no longer calls into this fragment, and the static
     * counter is lowered but never below 0.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ApngImageCache.getInstance().clear();
        chatDetailPresenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ((BaseActivity)getActivity()).removeOnBackPressedListener(onBackPressedListener);

        chatDetailFragmentCount--;
        if (chatDetailFragmentCount < 0) {
            chatDetailFragmentCount = 0;
        }
    }

    /**
     * The hosting activity is returned as the context, so this is null once the fragment is
     * detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void setChatProfileButtonVisibility(int visibility) {
        settingButton.setVisibility(visibility);
    }

    /**
     * The presenter writes its own state into the bundle; it comes back through initViewData as
     * savedInstanceState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        chatDetailPresenter.saveInstanceState(outState);
    }

    /**
     * Hands a kick or permission message to the message adapter, which must already exist.
     */
    @Override
    public void setNoPermissionMessage(RealmKickMessage message) {
        messageAdapter.setMessageResponse(message);
    }

    @Override
    public void hideKeyboard() {
        SystemUtils.hideInputMethod(commentEdit);
    }

    /**
     * The settings button is always shown here. A followed user gets the "go homepage" text with a
     * click that opens settings; otherwise the follow text is kept and its earlier click
     * (followUser) stays.
     */
    @Override
    public void setFocusView(boolean followed) {
        focusTextView.setVisibility(View.GONE);
        settingButton.setVisibility(View.VISIBLE);
        if(followed){
            focusTextView.setText(R.string.go_homepage);
            focusTextView.setOnClickListener(v -> {
                chatDetailPresenter.clickSetting();
            });
        }else{
            focusTextView.setText(R.string.follow_he);
        }
    }

    private boolean inputMessage = false;
    private String from;
    private String roomId;

    /**
     * The back press is handled only in live-room mode, where the fragment is removed and the
     * event posted. Returning false otherwise lets the activity handle back as usual.
     */
    private final OnBackPressedListener onBackPressedListener = () ->{
        boolean ishandled = false;
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("liveFragment")) {
                removeCurrentFragment();
                ishandled = true;
            }
        }
        return ishandled;
    };


    /**
     * Hides the gift icon; the gift panel can then no longer be opened from the bar.
     */
    @Override
    public void hideGiftView() {
        giftItemIcon.setVisibility(View.GONE);
    }

    @Override
    public void exitActivity() {
        getActivity().finish();
    }

    /**
     * Near the bottom (the last fully visible row within 3 of the end) new messages scroll the
     * list. Farther up, a count tip is shown for 3 s. With 50 items and row 40 fully visible, 40 <
     * 47 shows the tip, and a count of 120 shows as "99+". Earlier hide timers are removed first
     * so each new message restarts the 3 s.
     */
    @Override
    public void showMessageTip(int count) {
        if(!isDetached()){
            LinearLayoutManager layoutManager = (LinearLayoutManager) commentRecyclerView.getLayoutManager();
            int itemCount = layoutManager.getItemCount();
            int laststPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            String countString = String.valueOf(count);
            if(count > 99){
                countString = "99+";
            }
            if(laststPosition < itemCount - 3){
                messageTipTextView.setText(getResources().getString(R.string.chat_message_count,countString));
                messageTipTextView.setVisibility(View.VISIBLE);
                handler.removeCallbacks(messageTipRunnable);
                handler.postDelayed(messageTipRunnable,3000);
            }else{
                handler.post(()->messageListScrollToPosition(itemCount - 1));
            }
        }
    }

    /**
     * Hides the count tip unless the fragment has lost its activity or been detached.
     */
    private Runnable messageTipRunnable = new Runnable() {
        @Override
        public void run() {
            if(getActivity() != null && !isDetached()){
                messageTipTextView.setVisibility(View.GONE);
            }
        }
    };

    private boolean isEmojiClickItem;
    /**
     * Public static counter of created chat views, raised in onCreateView and lowered in
     * onDestroyView.
     */
    public static int chatDetailFragmentCount = 0;

    private void showPreviewEmoji(float rawX, float rawY) {
        // Only positions other than the (-1, -1) end signal are handled; the 0.0001 tolerance
        // compares floats. The cell under the finger is found in the current page's emoji_recyler
        // grid.
        if (Math.abs(rawX - (-1)) > 0.0001 && Math.abs(rawY - (-1)) > 0.0001) {
            RecyclerView recyclerView = (RecyclerView) fragments.get(emojiViewpager.getCurrentItem()).getView().findViewById(R.id.emoji_recyler);
            View view = recyclerView.findChildViewUnder(rawX, rawY);
            if (view != null) {
                int adapterPosition = recyclerView.getChildAdapterPosition(view);
                EmojiItemView emojiItemView = (EmojiItemView) view.findViewWithTag("emoji");
                if (emojiItemView != null) {
                    // A new cell starts a fresh preview; staying on the same cell during a drag
                    // returns early so the animation is not restarted.
                    if (emojiItemView != this.emojiItemView) {
                        EmojiEntity emojiEntity = emojiItemView.getEmojiEntity();
                        if (!TextUtils.isEmpty(emojiEntity.getBigApng())) {
                            try {
                                int[] pos = new int[2];
                                emojiItemView.getLocationInWindow(pos);
                                // The grid has five columns, so (adapterPosition + 1) % 5 picks
                                // the column. Position 0 gives 1 (left-edge background), position
                                // 4 gives 0 (right-edge background), and positions 1 to 3 use the
                                // centred background.
                                if ((adapterPosition + 1) % 5 == 1) {
                                    previewLayout.setBackgroundResource(R.drawable.emoji_bg_l);
                                } else if ((adapterPosition + 1) % 5 == 0) {
                                    previewLayout.setBackgroundResource(R.drawable.emoji_bg_r);
                                } else {
                                    previewLayout.setBackgroundResource(R.drawable.emoji_bg);
                                }
                                previewLayout.setVisibility(View.VISIBLE);
                                // Any preview still playing is stopped before the new cell is
                                // remembered.
                                if (this.emojiItemView != null) {
                                    previewFinish();
                                }

                                this.emojiItemView = emojiItemView;
                                layoutPreviewEmojiView(pos, previewLayout, adapterPosition);
                                // ".apng" paths are decoded into an AnimationDrawable and played.
                                // Other paths load as a file URI into the Fresco view.
                                if (emojiEntity.getBigApng().endsWith(".apng")) {
                                    File apngFile = new File(emojiEntity.getBigApng());
                                    ApngReadHelper.prepareDrawable(KratosApplication.getAppContext(), apngFile);
                                    drawable = ApngReadHelper.readDrawable(apngFile);
                                    previewLayout.setVisibility(View.VISIBLE);
                                    if (drawable != null) {
                                        setApngImage(drawable, previewEmojiView);
                                    }
                                } else {
                                    previewEmojiView.setImageURI(Uri.parse("file://" + emojiEntity.getBigApng()));
                                }
                                // A preview that starts returns here; a cell without a large
                                // image, a missing cell or an exception falls through to
                                // previewFinish.
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        //拖动的时候，同一个view不需要实现动画后面的操作
                        return;
                    }
                }
            }
        }
        previewFinish();
    }

    /**
     * Places the 116 dp-wide preview: the first column is flush left and the last is flush right
     * (screen width minus 116 dp). A middle cell is centred on its column: its x plus
     * screenWidth/10 (half of a fifth) minus 58 dp. On a 1080 px screen a cell at x = 432 gives a
     * centre of 540, minus 58 dp. The top sits 140 dp above the cell or the pager top, whichever
     * is lower.
     */
    private void layoutPreviewEmojiView(int[] pos, View view, int position) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if ((position + 1) % 5 == 1) {//最第一列
            layoutParams.leftMargin = 0;
        } else if ((position + 1) % 5 == 0) {//最后一列
            layoutParams.leftMargin = (SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(116));
        } else {
            layoutParams.leftMargin = pos[0] + SystemUtils.getScreenWidthPx() / 10 - SystemUtils.dpToPx(58);
        }

        int[] pos2 = new int[2];
        emojiViewpager.getLocationOnScreen(pos2);
        layoutParams.topMargin = ((pos[1] > pos2[1]) ? pos[1] : pos2[1]) - SystemUtils.dpToPx(140);
    }

    /**
     * Stops the playing APNG, hides the preview and forgets the cell. Nothing happens when no APNG
     * drawable is playing.
     */
    @Override
    public void previewFinish() {
        if (drawable != null) {
            drawable.stop();
            previewLayout.setVisibility(View.GONE);
            drawable = null;
            emojiItemView = null;
        }
    }


    /**
     * The drawable is attached before start so the first frame shows in the preview view.
     */
    private void setApngImage(AnimationDrawable drawable, SimpleDraweeView previewEmojiView) {
        previewEmojiView.setImageDrawable(drawable);
        drawable.start();
    }

}
