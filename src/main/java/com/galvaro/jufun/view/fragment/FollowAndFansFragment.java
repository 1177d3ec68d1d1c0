/*
 * Shows a list of followed users or of fans, either for the signed-in user or for another user,
 * and the argument bundle's page code decides which. onCreate reads the arguments to fix pageCode,
 * userId and the launch source. onCreateView binds the views, registers a back handler, injects
 * the presenter, asks it for data, and then wires the listeners. The presenter answers through the
 * view methods (the title setters, updateDatas and the search results); the adapters are built on
 * the first result and reused after that. When the launch source is "liveFragment", back and close
 * remove this fragment and post an EventBus event instead of finishing the activity.
 */
package com.galvaro.jufun.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.di.components.DaggerFollowAndFansFragmentComponent;
import com.galvaro.jufun.di.modules.FollowAndFansFragmentModule;
import com.galvaro.jufun.event.BackToChatEvent;
import com.galvaro.jufun.event.ContentEmptyEvent;
import com.galvaro.jufun.event.RemoveFragmentEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.FollowAndFansPageAdapter;
import com.galvaro.jufun.view.adapter.SearchFriendAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshRecyclerView;
import com.galvaro.jufun.view.customview.SideBar;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.impl.FollowAndFansView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FollowAndFansFragment extends BaseFragment implements FollowAndFansView {
    /**
     * Keys for the argument bundle; "share_live_room" is read in onCreate as a literal key.
     */
    public static final String USER_ID = "otherUserId";
    public static final String USER = "otherUser";
    /**
     * Page codes stored under REQUEST_PAGE_CODE. They choose the layout in initViewData and which
     * presenter call loads the next page.
     */
    public static final int MY_FOLLOW = 0;
    public static final int MY_FANS = 1;
    public static final int OTHER_FOLLOW = 2;
    public static final int OTHER_FANS = 3;
    public static final String REQUEST_PAGE_CODE = "requestPageCode";
    public static final String FROM = "from";
    @Inject
    FollowAndFansFragmentPresenter followAndFansFragmentPresenter;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;

    @BindView(R.id.recycler)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.empty_view_img)
    ImageView emptyImg;

    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    @BindView(R.id.to_search_layout)
    RelativeLayout toSearchLayout;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    @BindView(R.id.search_friend_cancel)
    TextView cancelTextView;

    @BindView(R.id.search_result_recyclerview)
    RecyclerView searchResultRecyclerView;

    @BindView(R.id.search_friend_input_ed)
    EditText searchEditText;

    @BindView(R.id.textview_sort_chat)
    NormalTypeFaceTextView textviewSortChat;

    @BindView(R.id.textview_sort_time)
    NormalTypeFaceTextView textviewSortTime;

    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    @BindView(R.id.layout_sort)
    LinearLayout layoutSort;
    @BindView(R.id.imageview_add_friend)
    ImageView imageviewAddFriend;

    @BindView(R.id.side_bar)
    SideBar sideBar;

    @BindView(R.id.header_root_view)
    RelativeLayout headerRootView;

    @BindView(R.id.search_parent_layout)
    RelativeLayout searchParentLayout;

    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @BindView(R.id.v_placeholder)
    View vPlaceholder;

    @BindView(R.id.header_divider)
    ImageView dividerView;

    @BindView(R.id.title_view)
    RelativeLayout titleView;

    private RecyclerView recyclerView;
    private FollowAndFansPageAdapter followAndFansPageAdapter;
    private SearchFriendAdapter searchFriendAdapter;
    private PinnedHeaderItemDecoration pinnedHeaderItemDecoration;
    /**
     * Stays true until updateDatas has handled one delivery for this page, so each
     * ContentEmptyEvent is posted only on the first result.
     */
    private boolean isFirstSend=true;

    private User otherUser;
    //PageCode 0 我的关注 １我的粉丝 ２他的关注　３他的粉丝
    private int pageCode;
    /**
     * For the signed-in user's own pages this comes from UserService and stays 0 if no user is
     * signed in.
     */
    private int userId;
    private Unbinder unbinder;

    /**
     * Only used on MY_FOLLOW. True selects the chat order with the letter side bar; false selects
     * the time order, which pages on scroll.
     */
    private boolean isSortByChat=true;

    /**
     * The latest search text. Search results that carry different content are dropped, and loading
     * more reuses this text.
     */
    private String searchContent = "";
    /**
     * The launch source; the values "liveFragment" and "live_theme" change the chrome and the back
     * handling.
     */
    private String from;
    private boolean isFromLiveFragment;
    private boolean isFromLiveTheme;
    private boolean isShareLiveRoom;
    /**
     * Consumes the back press only when launched from "liveFragment". It removes this fragment
     * with commitAllowingStateLoss so the removal does not throw after state is saved, then,
     * unless isFromLiveTheme is set, posts RemoveFragmentEvent when sharing a live room and
     * BackToChatEvent otherwise. Returning false leaves the press unconsumed here.
     */
    private final OnBackPressedListener onBackPressedListener = () -> {
        if(!TextUtils.isEmpty(from)&&from.equals("liveFragment")){
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if(!isFromLiveTheme) {
                if (isShareLiveRoom) {
                    EventBus.getDefault().post(new RemoveFragmentEvent());
                } else {
                    EventBus.getDefault().post(new BackToChatEvent());
                }
            }
            return true;
        }else {
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments must be set, as getCallingFragment does. A missing page code reads as 0,
        // which is MY_FOLLOW.
        pageCode = bundle.getInt(REQUEST_PAGE_CODE);
        from = bundle.getString(FROM);
        isShareLiveRoom = bundle.getBoolean("share_live_room", false);
        // For another user's pages a serialized User takes priority over the bare id;
        // getCallingFragment supplies only the id.
        if (pageCode == OTHER_FOLLOW || pageCode == OTHER_FANS) {
            if (bundle.getSerializable(USER) != null) {
                otherUser = (User) bundle.getSerializable(USER);
                userId = otherUser.getUserId();
            } else {
                userId = bundle.getInt(USER_ID);
            }
        } else {
            User user = UserService.getInstance().getUser();
            if (user != null) {
                userId = user.getUserId();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.follow_fans_fragment, container, false);
        // The views are bound before initViewData and addListener because both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        ((BaseActivity) getActivity()).addOnBackPressedListener(onBackPressedListener);
        // initViewData must run before addListener: it injects the presenter and assigns
        // recyclerView, and the first listener is attached to recyclerView.
        initViewData();

        addListener();
        return rootView;
    }

    private void addListener() {

        // Follows the same live-fragment branching as the back handler but without the live-theme
        // check. From any other source it finishes the host activity.
        backIcon.setOnClickListener(v -> {
            SystemUtils.hideInputMethod(searchEditText);
            if(!TextUtils.isEmpty(from)&&from.equals("liveFragment")){
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                if(isShareLiveRoom){
                    EventBus.getDefault().post(new RemoveFragmentEvent());
                }else {
                    EventBus.getDefault().post(new BackToChatEvent());
                }
            }else {
                getActivity().finish();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                SystemUtils.hideInputMethod(searchEditText);
                // The next page is requested only when scrolling stops, the last adapter item is
                // laid out, and its bottom matches the list's bottom. For example, with 20 items
                // the last child at position 19 equals 20 - 1, and if both bottoms are equal a
                // load is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Any exception from the layout lookups below is printed and ignored, so a
                    // scroll callback does not crash the fragment.
                    try {
                        // The chat-ordered follow list does not page on scroll.
                        if (pageCode == MY_FOLLOW && isSortByChat) {
                            return;
                        }
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) == layoutManager.getItemCount() - 1) {
                            View v = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                            int d = v.getBottom();
                            int s = recyclerView.getBottom();
                            if (d == s) {
                                if (pageCode == MY_FOLLOW) {
                                    // The refresh flag is false here, unlike the true passed by
                                    // pull-to-refresh and by the sort switches.
                                    followAndFansFragmentPresenter.updateFollows(pageCode, userId, false,isSortByChat);
                                } else {
                                    followAndFansFragmentPresenter.updateFeeds(pageCode, userId, false);
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the EditText directly. Blank or whitespace-only text hides the results and
                // shows the main content without querying. Every other change queries, and the
                // reply comes back through searchFollowsResult tagged with its query.
                searchContent = searchEditText.getText().toString();
                if (TextUtils.isEmpty(searchContent) || TextUtils.isEmpty(searchContent.trim())) {
                    searchResultRecyclerView.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    return;
                }
                followAndFansFragmentPresenter.searchFollows(searchContent);

            }
        });

        // Clearing the text triggers afterTextChanged, which hides the results and restores
        // contentLayout. This handler only has to undo what the search entry click changed.
        cancelTextView.setOnClickListener(v -> {
            searchEditText.setText("");
            SystemUtils.hideInputMethod(searchEditText);
            toSearchLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
            titleView.setBackgroundColor(getActivity().getResources().getColor(R.color.translucent));

        });

        // The sort switch exists only on MY_FOLLOW, where initViewData shows layoutSort.
        if(pageCode==MY_FOLLOW){

            textviewSortChat.setOnClickListener(v->{
                // A tap is ignored while the presenter is refreshing or when this order is already
                // active. Nulling the adapter makes the next updateDatas build a fresh adapter
                // instead of calling setItems, and the reload passes refresh true.
                if (followAndFansFragmentPresenter.isRefreshing() || isSortByChat) {
                    return;
                }
                followAndFansPageAdapter=null;
                sideBar.setVisibility(View.VISIBLE);
                isSortByChat=true;
                textviewSortTime.setBackgroundResource(R.drawable.titlebar_unselect_bg_right);
                textviewSortChat.setBackgroundResource(R.drawable.titlebar_select_bg_left);
                textviewSortChat.setTextColor(getResources().getColor(R.color.white));
                textviewSortTime.setTextColor(getResources().getColor(R.color.color_3c3c3c));
                followAndFansFragmentPresenter.updateFollows(pageCode, userId, true,isSortByChat);
            });

            textviewSortTime.setOnClickListener(v->{
                if (followAndFansFragmentPresenter.isRefreshing() || !isSortByChat) {
                    return;
                }
                // Time order hides the side bar; the chat-order branch above shows it again.
                followAndFansPageAdapter=null;
                sideBar.setVisibility(View.GONE);
                isSortByChat=false;
                textviewSortChat.setBackgroundResource(R.drawable.titlebar_unselect_bg_left);
                textviewSortTime.setBackgroundResource(R.drawable.titlebar_select_bg_right);
                textviewSortTime.setTextColor(getResources().getColor(R.color.white));
                textviewSortChat.setTextColor(getResources().getColor(R.color.color_3c3c3c));
                followAndFansFragmentPresenter.updateFollows(pageCode, userId, true,isSortByChat);
            });
        }

        // Uses the same bottom-edge test as the main list, without the try/catch, and loads more
        // results for the current searchContent.
        searchResultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                SystemUtils.hideInputMethod(searchEditText);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) == layoutManager.getItemCount() - 1) {
                        View v = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                        int d = v.getBottom();
                        int s = recyclerView.getBottom();
                        if (d == s) {
                            followAndFansFragmentPresenter.loadMoreFollows(searchContent);
                        }
                    }
                }
            }

        });

        // Entering search hides the entry bar and the main list and shows the input with the
        // keyboard; the cancel handler reverses these steps.
        toSearchLayout.setOnClickListener(v -> {
                toSearchLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                SystemUtils.showInputMethod(searchEditText);
                pullToRefreshRecyclerView.setVisibility(View.GONE);
            titleView.setBackgroundColor(getActivity().getResources().getColor(R.color.white_gray));
        });

    }


    private void initViewData() {

        // The presenter is injected here rather than in onCreate, so it is null until onCreateView
        // runs; onDestroyView and every listener depend on it.
        DaggerFollowAndFansFragmentComponent.builder()
                .followAndFansFragmentModule(new FollowAndFansFragmentModule(this))
                .build()
                .inject(this);
        followAndFansFragmentPresenter.init(getArguments());

        // From the live fragment, the divider is shown and the placeholder is sized to the title
        // bar height.
        if (!TextUtils.isEmpty(from) && from.equals("liveFragment")) {
            isFromLiveFragment = true;
            dividerView.setVisibility(View.VISIBLE);
            vPlaceholder.getLayoutParams().height = (int) getResources().getDimension(R.dimen.title_bar_height);
            vPlaceholder.requestLayout();
        }

        // recyclerView is the inner list of the pull-to-refresh wrapper. It is assigned before the
        // presenter is asked for data because updateDatas draws into it.
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();

        // Starts loading. The presenter answers through the title setters and updateDatas.
        followAndFansFragmentPresenter.updateDatas(pageCode, userId,from);

        if (pageCode == MY_FOLLOW) {
            imageviewAddFriend.setVisibility(View.VISIBLE);
            imageviewAddFriend.setOnClickListener(v -> {
                ((BaseActivity) getActivity()).getNavigator().navigateToSearch(getActivity());
            });
            layoutSort.setVisibility(View.VISIBLE);

        } else if (pageCode == MY_FANS) {
            imageviewAddFriend.setVisibility(View.VISIBLE);
            imageviewAddFriend.setOnClickListener(v -> {
                ((BaseActivity) getActivity()).getNavigator().navigateToSearch(getActivity());
            });
            // On the signed-in user's fans page the placeholder is dropped and the list gets 93dp
            // of top padding. clipToPadding(false) lets rows scroll into the padded area under the
            // header, and the refresh header height is set to the same 93dp.
            vPlaceholder.setVisibility(View.GONE);
            int height = SystemUtils.dpToPx(93);
            recyclerView.setPadding(0, height, 0, 0);
            recyclerView.setClipToPadding(false);
            pullToRefreshRecyclerView.setHeaderViewHeight(height);
            headerRootView.setBackgroundColor(getResources().getColor(R.color.opacity_9_white));
            searchParentLayout.setBackgroundColor(getResources().getColor(R.color.opacity_9_white));

        } else {
            imageviewAddFriend.setVisibility(View.GONE);
        }

        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchResultRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The search bar is hidden when launched from the live fragment or when the list belongs
        // to another user, meaning userId differs from the id in KratosApplication.getUserData.
        if((isFromLiveFragment)||userId != KratosApplication.getUserData().getUserId()){
            searchParentLayout.setVisibility(View.GONE);
        }

        // The live-theme source overrides the title and hides sorting, search and add-friend,
        // whatever the page code.
        if (!TextUtils.isEmpty(from) && from.equals("live_theme")) {
            isFromLiveTheme = true;
            headerBarTitle.setText(R.string.select_user);
            layoutSort.setVisibility(View.GONE);
            searchParentLayout.setVisibility(View.GONE);
            imageviewAddFriend.setVisibility(View.GONE);
        }

        // Another user's pages reserve title-bar height in the placeholder.
        if(pageCode== FollowAndFansFragment.OTHER_FANS||pageCode== FollowAndFansFragment.OTHER_FOLLOW){
            vPlaceholder.getLayoutParams().height = (int) getResources().getDimension(R.dimen.title_bar_height);
            vPlaceholder.requestLayout();
        }



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding, detaching the presenter and removing the back listener pair with the setup
        // done in onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
        followAndFansFragmentPresenter.detachView();
        ((BaseActivity) getActivity()).removeOnBackPressedListener(onBackPressedListener);
    }

    /**
     * Puts only the page code and user id, so from is null (the normal back path) and
     * isShareLiveRoom reads false.
     */
    public static FollowAndFansFragment getCallingFragment(int requestPageCode, int userId) {
        FollowAndFansFragment followAndFansFragment = new FollowAndFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_PAGE_CODE, requestPageCode);
        bundle.putInt(USER_ID, userId);
        followAndFansFragment.setArguments(bundle);
        return followAndFansFragment;
    }

    /**
     * Only the signed-in user's pages get pull-to-refresh through setRefresh; the other-user title
     * setters below set the title only.
     */
    @Override
    public void setMineFollowTitle() {
        headerBarTitle.setText(R.string.my_follows);
        setRefresh();
    }

    @Override
    public void setMineFansTitle() {
        headerBarTitle.setText(R.string.my_fans);
        setRefresh();
    }

    @Override
    public void setOtherFollowTitle(String nickname) {
        // The title is the nickname followed directly by a suffix string resource.
        headerBarTitle.setText(nickname + getString(R.string.followed_name_suffix));
    }

    @Override
    public void setOtherFansTitle(String nickname) {
        headerBarTitle.setText(nickname + getString(R.string.fans_name_suffix));
    }

    private void setRefresh() {
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getActivity());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://" +
                        getActivity().getPackageName() + "/" + R.drawable.live_load_icon))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(getActivity()
                .getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        lp1.setMargins(0, 0, 0, 5);
        simpleDraweeView.setLayoutParams(lp1);
        pullToRefreshRecyclerView.setHeaderView(simpleDraweeView);
        // A pull reloads with the refresh flag true: follows use updateFollows with the current
        // order, fans use updateFeeds.
        pullToRefreshRecyclerView.setOnRefreshListener(refreshView -> {
            if (pageCode == MY_FOLLOW) {
                followAndFansFragmentPresenter.updateFollows(pageCode, userId, true, isSortByChat);
            } else {
                followAndFansFragmentPresenter.updateFeeds(pageCode, userId, true);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("resume test time=" + System.currentTimeMillis());
    }

    @Override
    public void updateDatas(List<FollowAndFansFragmentPresenter.Item> followAndFansItems, int pageCode,boolean isHasNext) {
        // The refresh spinner is stopped before the page check, so it stops even when the delivery
        // is then ignored; only the signed-in user's pages have a spinner.
        if (pullToRefreshRecyclerView != null
                && (this.pageCode == MY_FOLLOW || this.pageCode == MY_FANS)) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }

        // A result for another page code is ignored, and isFirstSend is not cleared.
        if (this.pageCode != pageCode) {
            return;
        }

        // For an empty list the list views are hidden and the empty view is shown. On the first
        // delivery another user's follows post ContentEmptyEvent(1, true) and another user's fans
        // post (2, true); the non-empty branch posts the same ids with false.
        if (followAndFansItems.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            pullToRefreshRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

            switch (this.pageCode) {
                case FollowAndFansFragment.MY_FOLLOW: {
                    emptyImg.setImageResource(R.drawable.empty_message);
                    emptyDes.setText(R.string.empty_follow_des);
                    break;
                }
                case FollowAndFansFragment.OTHER_FANS: {
                    if(isFirstSend) { EventBus.getDefault().post(new ContentEmptyEvent(2, true)); }
                }
                // falls through to the shared fans empty state
                case FollowAndFansFragment.MY_FANS: {
                    emptyImg.setImageResource(R.drawable.empty_message);
                    emptyDes.setText(R.string.empty_fans_des);
                    break;
                }
                case FollowAndFansFragment.OTHER_FOLLOW: {
                    if(isFirstSend) { EventBus.getDefault().post(new ContentEmptyEvent(1, true)); }
                    emptyImg.setImageResource(R.drawable.empty_message);
                    emptyDes.setText(R.string.empty_follow_des);
                    break;
                }
                default:
                    break;
            }

        } else {
            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (pageCode == OTHER_FOLLOW && isFirstSend) {
                EventBus.getDefault().post(new ContentEmptyEvent(1, false));
            } else if (pageCode == OTHER_FANS && isFirstSend) {
                EventBus.getDefault().post(new ContentEmptyEvent(2, false));
            }

            // The first non-empty result creates the adapter and configures the list once; later
            // results replace the items and refresh the adapter.
            if (followAndFansPageAdapter == null) {
                followAndFansPageAdapter = new FollowAndFansPageAdapter(getActivity(), followAndFansItems, this.pageCode,isHasNext,from);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // The pinned header decoration is used only on the signed-in user's follow list
                // outside the live fragment. It is added again on every update, and
                // addPinnedHeaderDecoration removes the previous one first so they do not stack.
                if(pageCode == MY_FOLLOW&&!isFromLiveFragment){
                    addPinnedHeaderDecoration();
                }
                recyclerView.setAdapter(followAndFansPageAdapter);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                followAndFansPageAdapter.setShareMessage(isShareLiveRoom);
            } else {
                followAndFansPageAdapter.setItems(followAndFansItems,isHasNext);
                followAndFansPageAdapter.notifyDataSetChanged();
                if(pageCode == MY_FOLLOW&&!isFromLiveFragment){
                    addPinnedHeaderDecoration();
                }
            }

            // In chat order the side bar is rebuilt from the first character of each non-empty
            // name, in list order. For example, the names "Amy", "Bob" and "" add "A" and "B".
            // Touching a letter scrolls to the adapter's section position, and -1 means no match,
            // so there is no scroll.
            if (pageCode == MY_FOLLOW && isSortByChat) {
                sideBar.setVisibility(View.VISIBLE);
                sideBar.setTextColor(R.color.gray_ba);
                if(isFromLiveFragment){
                    sideBar.setTextSize(SystemUtils.dpToPx(8));
                }else {
                    sideBar.setTextSize(SystemUtils.dpToPx(12));
                }
                sideBar.isScale(isFromLiveFragment);
                sideBar.clearList();
                for(FollowAndFansFragmentPresenter.Item item: followAndFansItems) {
                    if (!TextUtils.isEmpty(item.getName())) {
                        String name = item.getName();
                        sideBar.addChar(name.substring(0, 1));
                    }
                }

                sideBar.requestLayout();
                sideBar.invalidate();
                sideBar.setOnTouchingLetterChangedListener((s -> {
                    if(followAndFansPageAdapter != null && recyclerView != null) {
                        int position = followAndFansPageAdapter.getPositionForSection(s);
                        if(position != -1) {
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                        }
                    }
                }));

            }
        }
        // Cleared after any delivery for this page, empty or not, so the events above fire once.
        isFirstSend=false;
    }

    /**
     * Removes the earlier decoration before adding a new one, so exactly one is attached.
     */
    private void addPinnedHeaderDecoration() {
        if (pinnedHeaderItemDecoration != null) {
            recyclerView.removeItemDecoration(pinnedHeaderItemDecoration);
        }
        pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration();
        recyclerView.addItemDecoration(pinnedHeaderItemDecoration);
    }

    @Override
    public void finish() {
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * Expects searchFriendAdapter to have been created by an earlier searchFollowsResult for this
     * query.
     */
    @Override
    public void loadMoreSearchFollowsResult(List<User> users, String content, boolean isHasNext) {
        // 判断当前搜索内容是否一致
        if (searchContent.equals(content)) {
            searchFriendAdapter.setSearchFriendResult(users, isHasNext);
            searchFriendAdapter.notifyDataSetChanged();
            searchResultRecyclerView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void searchFollowsResult(List<User> users, String content, boolean isHasNext) {
        // Only results for the current query update the adapter and switch the visibility.
        if (searchContent.equals(content)) {
            // The search adapter is created on the first matching result and reused after that;
            // both paths then show the results in place of the main content.
            if (searchFriendAdapter == null) {
                searchFriendAdapter = new SearchFriendAdapter(getActivity(), users, isHasNext);
                searchResultRecyclerView.setAdapter(searchFriendAdapter);
            } else {
                searchFriendAdapter.setSearchFriendResult(users, isHasNext);
                searchFriendAdapter.notifyDataSetChanged();
            }

            searchResultRecyclerView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

}
