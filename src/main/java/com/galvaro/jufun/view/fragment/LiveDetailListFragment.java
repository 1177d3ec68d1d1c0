/*
 * Shows a two-column grid of live-stream records, either for the signed-in user or for another
 * user passed in the arguments, and swaps to an empty-state scroll view when the presenter
 * delivers no items. Pull-to-refresh and reaching the list bottom call the presenter's
 * updateLiveDetailList, and the presenter answers through this view's updateLiveDetailList with
 * the list and the management flags. A management mode, toggled from the header, slides in a bar
 * with select-all and delete controls, and the isManagerState and isSelectAll flags are mirrored
 * to both the presenter and the adapter. Back presses go through the hosting BaseActivity while
 * management mode is on, and onDestroyView unregisters that listener, evicts cover images from
 * Fresco's memory cache and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.LiveDetail;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.di.components.DaggerLiveDetailListFragmentComponent;
import com.galvaro.jufun.di.modules.LiveDetailListFragmentModule;
import com.galvaro.jufun.event.ContentEmptyEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.LiveDetailListFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.LiveDetailGridAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshRecyclerView;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;
import com.galvaro.jufun.view.impl.LiveDetailListView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LiveDetailListFragment extends BaseFragment implements LiveDetailListView {
    /**
     * Written into the arguments only when the fragment is not for the current user, so for the
     * current user the user field stays null and Config.getUser() is handed to the adapter
     * instead.
     */
    public static final String EXTRA_KEY_USER = "extra_key_user";
    public static final String EXTRA_KEY_IS_CURRENT_USER = "extra_key_is_current_user";
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.his_live_manager)
    NormalTypeFaceTextView hisLiveManager;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.null_pull_recyclerview)
    PullToRefreshScrollView nullRecyclerView;
    @Inject
    LiveDetailListFragmentPresenter liveDetailListFragmentPresenter;
    /**
     * Inner RecyclerView taken from pullToRefreshRecyclerView in initViewData; the load-more
     * scroll listener, layout manager and adapter are all attached here rather than to the
     * wrapper.
     */
    private RecyclerView liveDetailRecyclerview;
    /**
     * Inner ScrollView of nullRecyclerView, shown together with its wrapper only while the empty
     * state is displayed.
     */
    private ScrollView refreshableView;
    @BindView(R.id.live_detail_recyclerview)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    private boolean isCurrentUser;
    private LiveDetailGridAdapter liveDetailGridAdapter;
    private boolean isManagerState;
    private boolean isSelectAll;
    @BindView(R.id.delete_content)
    RelativeLayout deleteContent;
    @BindView(R.id.select_all)
    ImageView selectAll;
    @BindView(R.id.delete)
    ImageView delete;
    private AnimatorSet animatorSet;
    /**
     * Latest list handed over by the presenter; onDestroyView walks it to evict cover images.
     */
    private List<LiveDetail> realmLiveDetails;
    private User user;
    private Unbinder unbinder;
    /**
     * Counts empty results, capped at 2; the empty ContentEmptyEvent needs this to reach exactly
     * 2.
     */
    private int emptyNum;
    private String nickName;
    /**
     * Balance passed to the adapter: read from the "extra_live_user_blance" argument for another
     * user (0 when absent) or from the stored user detail for the current user.
     */
    private int blanceNum;
    /**
     * Keeps ContentEmptyEvent to at most one post per fragment: false after the first non-empty
     * result, or true after the second empty one, whichever comes first.
     */
    private boolean isFristSend = true;
    private OnBackPressedListener onBackPressedListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.live_detail_list_fragment, container, false);
        // Returning true consumes every touch that reaches the root, so touches do not fall
        // through to views behind this layout.
        root.setOnTouchListener((v, event) -> true);

        // Binding has to happen before initViewData, which reads the bound views straight away.
        unbinder = ButterKnife.bind(this, root);

        initViewData();

        addListener();

        return root;
    }

    private void initViewData() {
        // Injection fills liveDetailListFragmentPresenter; it must run before presenter.init below
        // and before any refresh listener can fire.
        DaggerLiveDetailListFragmentComponent.builder().liveDetailListFragmentModule(new LiveDetailListFragmentModule(this)).build().inject(this);

        liveDetailRecyclerview = pullToRefreshRecyclerView.getRefreshableView();

        // A missing flag counts as the current user.
        isCurrentUser = getArguments().getBoolean(EXTRA_KEY_IS_CURRENT_USER, true);

        refreshableView = nullRecyclerView.getRefreshableView();

        hisLiveManager.setVisibility(View.GONE);

        // Both branches set up the two pull views the same way; they differ only in header
        // visibility, where the title comes from and where the balance comes from.
        if (!isCurrentUser) {
            setRefresh(pullToRefreshRecyclerView);
            setRefresh(nullRecyclerView);
            header.setVisibility(View.VISIBLE);

            user = (User) getArguments().getSerializable(EXTRA_KEY_USER);
            blanceNum = getArguments().getInt("extra_live_user_blance");
            if (user != null) {
                nickName = user.getNickName();
                // Title is the nickname immediately followed by the suffix string; with a null
                // user the title is left as the layout sets it.
                headerBarTitleText.setText(String.format(Locale.CHINA, "%s%s", user.getNickName(), getResources().getText(R.string.live_name_suffix)));
            }
        } else {
            setRefresh(pullToRefreshRecyclerView);
            setRefresh(nullRecyclerView);

            UserDetailInfo userDetail = Config.getUserDetail();
            // The balance stays 0 when there is no stored user detail or account.
            if (userDetail != null && userDetail.getUserAccount() != null) {
                blanceNum = userDetail.getUserAccount().getBlueDiamondCurrNum();
            }
            headerBarTitleText.setText(String.format(Locale.CHINA, "%s%s", getResources().getText(R.string.me), getResources().getText(R.string.live_name_suffix)));
        }

        // The presenter receives the raw arguments bundle, so it sees the same keys read above.
        liveDetailListFragmentPresenter.init(getArguments());
        // Load-more trigger: once scrolling stops, it checks whether the very last item is shown
        // and flush with the bottom.
        liveDetailRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // 判断是否滑动到了最后一个Item
                    int lastVisibleItem = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                    if (lastVisibleItem == (layoutManager.getItemCount() - 1)) {
                        View itemView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                        // 判断是否滑动到了最底部
                        if (itemView.getBottom() == recyclerView.getBottom()) {
                            liveDetailListFragmentPresenter.updateLiveDetailList(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared by both pull views: pulling is allowed from the start only, an auto-playing Fresco
     * image is set as the header, and every pull reloads through the presenter with isRefresh
     * true.
     */
    private void setRefresh(PullToRefreshBase nullRecyclerView) {
        nullRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getActivity());
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse("res://com.galvaro.jufun/2130838411")).setAutoPlayAnimations(true).build();
        simpleDraweeView.setController(controller);

        // Width and height both use loading_header_gif_width, so the header image is square, with
        // a 5-pixel bottom margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width), getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        lp.setMargins(0, 0, 0, 5);
        simpleDraweeView.setLayoutParams(lp);

        nullRecyclerView.setHeaderView(simpleDraweeView);

        nullRecyclerView.setOnRefreshListener(refreshView -> liveDetailListFragmentPresenter.updateLiveDetailList(true));
    }

    private void addListener() {
        // Consumes the back press only in management mode, leaving that mode through
        // deleteCompleted; that path resets select-all first and also makes the EventUtils call.
        // Otherwise it returns false so the activity handles the press.
        onBackPressedListener = () -> {
            boolean isIntercept = false; // 默认不拦截
            if (isManagerState) {
                isSelectAll = false;
                deleteCompleted();
                isIntercept = true;
            }
            return isIntercept;
        };

        ((BaseActivity) getActivity()).addOnBackPressedListener(onBackPressedListener);

        // Finishes the whole hosting activity rather than popping this fragment.
        backIcon.setOnClickListener(v -> getActivity().finish());
        hisLiveManager.setOnClickListener(v -> {
            isManagerState = !isManagerState;
            setManagerState();
        });

        selectAll.setOnClickListener(v -> {
            isSelectAll = !isSelectAll;
            updateSelectAllState();
        });

        // Sends the adapter's pending selection to the presenter; before the first non-empty
        // result there is no adapter, so the click does nothing.
        delete.setOnClickListener(v -> {
            if (liveDetailGridAdapter != null) {
                liveDetailListFragmentPresenter.deleteHisLive(liveDetailGridAdapter.getPreDeleteLiveHis());
            }
        });
    }

    /**
     * Pushes both flags to the presenter, then to the adapter when one exists, and redraws the
     * select-all icon to match.
     */
    private void updateSelectAllState() {
        liveDetailListFragmentPresenter.changeManagerState(isManagerState, isSelectAll);
        if (liveDetailGridAdapter != null) {
            liveDetailGridAdapter.setIsSelectAll(isSelectAll);
        }

        setSelectAllState();
    }

    /**
     * Each call replaces the animatorSet field, so only the latest set can be cancelled;
     * cancelling it first keeps show and hide from running on the same bar at once.
     */
    private void setManagerState() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        if (isManagerState) {
            hisLiveManager.setText(R.string.complete);
            showDeleteContentAnimation(deleteContent);
        } else {
            hisLiveManager.setText(R.string.manager_live_his);
            hideDeleteContentAnimation(deleteContent);
        }

        // The presenter learns the new mode after the animation has started, together with the
        // current select-all flag.
        liveDetailListFragmentPresenter.changeManagerState(isManagerState, isSelectAll);
    }

    /**
     * Also a presenter callback. It leaves management mode, then re-sends isSelectAll, which it
     * does not reset itself; only the back-press path clears it beforehand.
     */
    @Override
    public void deleteCompleted() {
        isManagerState = false;
        setManagerState();

        updateSelectAllState();

        // 删除直播视频
        EventUtils.getInstance().setDelete_my_steaming(getContext());
    }

    private void setSelectAllState() {
        // The w icon marks everything selected and the pre_w icon marks not selected.
        if (isSelectAll) {
            selectAll.setBackgroundResource(R.drawable.btn_selected_w);
        } else {
            selectAll.setBackgroundResource(R.drawable.btn_selected_pre_w);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Only memory-cache entries for the last known cover URLs are evicted; items from earlier
        // lists that were replaced are not visited.
        if (realmLiveDetails != null) {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            for (int i = realmLiveDetails.size() - 1; i >= 0; i--) {
                Uri uri = Uri.parse(realmLiveDetails.get(i).getRoomCoverUrl());
                imagePipeline.evictFromMemoryCache(uri);
            }
        }

        // Detaching comes after unbinding, so presenter callbacks arriving afterwards are the
        // presenter's concern.
        liveDetailListFragmentPresenter.detachView();

        if (onBackPressedListener != null) {
            ((BaseActivity) getActivity()).removeOnBackPressedListener(onBackPressedListener);
        }
    }

    /**
     * Puts no balance into the arguments, so a fragment made here for another user reads a balance
     * of 0.
     */
    public static LiveDetailListFragment getCallingFragment(boolean isCurrentUser, User user) {
        LiveDetailListFragment liveDetailListFragment = new LiveDetailListFragment();
        Bundle bundle = new Bundle();
        if (!isCurrentUser) {
            bundle.putSerializable(EXTRA_KEY_USER, user);
        }
        bundle.putBoolean(EXTRA_KEY_IS_CURRENT_USER, isCurrentUser);
        liveDetailListFragment.setArguments(bundle);
        return liveDetailListFragment;
    }

    /**
     * Same as the overload above, but also stores the balance, which initViewData reads only when
     * isCurrentUser is false.
     */
    public static LiveDetailListFragment getCallingFragment(boolean isCurrentUser, User user, int balanceNum) {
        LiveDetailListFragment liveDetailListFragment = new LiveDetailListFragment();
        Bundle bundle = new Bundle();
        if (!isCurrentUser) {
            bundle.putSerializable(EXTRA_KEY_USER, user);
        }
        bundle.putBoolean(EXTRA_KEY_IS_CURRENT_USER, isCurrentUser);
        bundle.putInt("extra_live_user_blance", balanceNum);
        liveDetailListFragment.setArguments(bundle);
        return liveDetailListFragment;
    }

    @Override
    public void updateLiveDetailList(boolean isManagerState, boolean isSelectAll, List<LiveDetail> liveInfos, boolean isRefresh) {
        LogUtils.i("reportIsEmpty" + " liveDetail=" + (liveInfos == null || liveInfos.isEmpty()));
        this.isManagerState = isManagerState;
        this.isSelectAll = isSelectAll;
        this.realmLiveDetails = liveInfos;
        // Non-empty result: hide the empty state, show the grid and stop any refresh spinner on
        // both pull views.
        if (liveInfos != null && !liveInfos.isEmpty()) {
            if (isFristSend) {
                EventBus.getDefault().post(new ContentEmptyEvent(0, false));
                isFristSend = false;
            }

            pullToRefreshRecyclerView.onRefreshComplete();
            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
            nullRecyclerView.onRefreshComplete();
            nullRecyclerView.setVisibility(View.GONE);
            refreshableView.setVisibility(View.GONE);
            liveDetailRecyclerview.setVisibility(View.VISIBLE);
            if (isCurrentUser) {
                // The management entry only ever becomes visible for the current user; for other
                // users it stays hidden from initViewData.
                hisLiveManager.setVisibility(View.VISIBLE);
            }
            emptyView.setVisibility(View.GONE);
            if (liveDetailGridAdapter != null) {
                int oldCount = liveDetailGridAdapter.getItemCount();
                liveDetailGridAdapter.setRealmLiveDetails(liveInfos, isManagerState);
                // A refresh redraws everything; a load-more inserts only the new tail, e.g. going
                // from 20 to 30 items inserts 10 items starting at position 20.
                if (isRefresh) {
                    liveDetailGridAdapter.notifyDataSetChanged();
                } else {
                    liveDetailGridAdapter.notifyItemRangeInserted(oldCount, liveDetailGridAdapter.getItemCount() - oldCount);
                }

                // Set again on each later update; when the adapter is first created no listener is
                // attached. It keeps the fragment's flag and icon in step when the adapter reports
                // a change in the select-all state.
                liveDetailGridAdapter.setOnSelectAllStateChangeListener(allSelected -> {
                    LiveDetailListFragment.this.isSelectAll = allSelected;
                    setSelectAllState();
                });
            } else {
                // First non-empty result: the adapter gets the current user from Config, or the
                // argument user, plus the balance, in a two-column grid with no overscroll effect.
                liveDetailGridAdapter = new LiveDetailGridAdapter(getActivity(), liveInfos, nickName, isCurrentUser, isCurrentUser ? Config.getUser() : user, blanceNum);
                liveDetailRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                liveDetailRecyclerview.setItemAnimator(new DefaultItemAnimator());
                liveDetailRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                liveDetailRecyclerview.setAdapter(liveDetailGridAdapter);
            }
        } else {
            // Capping at 2 keeps the equality check below meaningful for any number of empty
            // results.
            if (emptyNum < 2) {
                emptyNum++;
            }

            nullRecyclerView.onRefreshComplete();
            nullRecyclerView.setVisibility(View.VISIBLE);
            refreshableView.setVisibility(View.VISIBLE);
            pullToRefreshRecyclerView.onRefreshComplete();
            pullToRefreshRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

            emptyImg.setImageResource(R.drawable.empty_live);
            emptyDes.setText(R.string.empty_my_live_des);

            liveDetailRecyclerview.setVisibility(View.GONE);

            hisLiveManager.setVisibility(View.GONE);
            // With two empty results in a row, the first sets emptyNum to 1 and posts nothing, and
            // the second reaches 2 and posts true; if a non-empty result came first, isFristSend
            // is already false and this never posts.
            if (isFristSend && emptyNum == 2) {
                EventBus.getDefault().post(new ContentEmptyEvent(0, true));
                isFristSend = false;
            }
        }
    }
    /**
     * 显示删除容器动画效果
     *
     * @param view 动画控制view
     */
    private void showDeleteContentAnimation(View view) {

        // 获取view当前的位置信息
        int[] location = new int[2];
        // The window position is read into location, which is not used again in this method.
        view.getLocationInWindow(location);

        // 获得删除容器的高度
        int coinViewHeight = getActivity().getResources().getDimensionPixelOffset(R.dimen.delete_his_live_content_height);

        // 属性动画集合系列化集合操作
        animatorSet = new AnimatorSet();
        // 透明度属性
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.8F, 1.0F);
        // Reveal: alpha goes from 0.8 to 1 while the bar slides up from the delete-content height
        // to its resting place, both over 200 ms and played together.
        objectAnimator.setDuration(200L);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Y轴方向上移动属性
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", coinViewHeight, 0);
        translationAnimator.setDuration(200L);
        translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // 把两个属性动画添加到动画集合里面去执行动画
        animatorSet.playTogether(objectAnimator, translationAnimator);

        // The listener is attached to the alpha animator only, which starts together with the
        // translation.
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The bar is made visible at the start, because a finished hide leaves it
                // INVISIBLE.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // 启动
        animatorSet.start();
    }

    /**
     * 隐藏删除容器动画效果
     *
     * @param view 动画控制view
     */
    private void hideDeleteContentAnimation(View view) {
        // 获取view当前的位置信息
        int[] location = new int[2];
        // As in the show animation, the filled location array is not read afterwards.
        view.getLocationInWindow(location);

        // 获得删除容器的高度
        int coinViewHeight = getActivity().getResources().getDimensionPixelOffset(R.dimen.delete_his_live_content_height);

        // 属性动画集合系列化集合操作
        animatorSet = new AnimatorSet();

        // 透明度属性
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.0F);
        // Hide mirrors the reveal: alpha drops from 1 to 0 while the bar slides down by its own
        // height, both over 200 ms.
        objectAnimator.setDuration(200L);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());


        // Y轴方向上移动属性
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, coinViewHeight);
        translationAnimator.setDuration(200L);
        translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // 把两个属性动画添加到动画集合里面去执行动画
        animatorSet.playTogether(objectAnimator, translationAnimator);

        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE rather than GONE keeps the bar's layout space after it has faded out.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // 启动
        animatorSet.start();
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Returns the hosting activity, so it is null once the fragment is detached; deleteCompleted
     * passes it to EventUtils.
     */
    @Override
    public Context getContext() {
        return super.getActivity();
    }
}
