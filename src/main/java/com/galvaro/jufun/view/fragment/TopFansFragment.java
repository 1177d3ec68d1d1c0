/*
 * Shows one user leaderboard as a pull-to-refresh list, chosen by a TopFragmentType kept in the
 * fragment arguments. After ButterKnife binding, initViewData injects the presenter through
 * Dagger, reads the type and gives each of two pull-to-refresh containers an animated header. It
 * then calls presenter.init with the type. addListener routes pull-down refresh to
 * updateUsers(true) and scrolling to the end to updateUsers(false). Results come back through
 * updateTopFans, which switches between the list and a refreshable empty placeholder and builds
 * the adapter on first data. onDestroyView unbinds, drops the adapter and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.TopUser;
import com.galvaro.jufun.di.components.DaggerTopFansFragmentComponent;
import com.galvaro.jufun.di.modules.TopFansFragmentModule;
import com.galvaro.jufun.presenter.TopFansFragmentPresenter;
import com.galvaro.jufun.view.adapter.TopFansAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshRecyclerView;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.impl.TopFansView;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能描述：顶级粉丝所有榜单界面
 */
public class TopFansFragment extends V4BaseRefreshFragment implements TopFansView {

    private Unbinder unbinder;

    /**
     * Seven list kinds; initEmptyView folds the three GIFT_TO_ME values into one empty message and
     * the three GIFT_TO_OTHER values into another, and the value is also handed to the presenter
     * and the adapter.
     */
    public enum TopFragmentType {
        FANS,
        GIFT_TO_ME_WEEK, GIFT_TO_ME_MONTH, GIFT_TO_ME_YEAR,
        GIFT_TO_OTHER_WEEK, GIFT_TO_OTHER_MONTH, GIFT_TO_OTHER_YEAR
    }

    private static final String EXTRA_KEY_TYPE = "extra_key_type";

    /**
     * Null when the fragment has no arguments; initEmptyView then falls back to the fans message,
     * and null is passed on to the presenter and the adapter.
     */
    private TopFragmentType topFragmentType;

    @Inject
    TopFansFragmentPresenter topFansFragmentPresenter;

    @BindView(R.id.top_fans_recyclerview)
    PullToRefreshRecyclerView topFansPullRefreshRecyclerview;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.empty_view_img)
    ImageView emptyImg;

    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;

    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;

    /**
     * The RecyclerView inside the pull-to-refresh wrapper, taken in initViewData; the scroll
     * listener and the adapter attach to it.
     */
    private RecyclerView topFansRecyclerView;

    /**
     * Created by the first updateTopFans call, reused afterwards and reset in onDestroyView.
     */
    private TopFansAdapter topFansAdapter;

    /**
     * Header animation for the empty-state container; simpleDraweeView is the separate one for the
     * list container, since a View can have only one parent.
     */
    private SimpleDraweeView nullSimpleDraweeView;

    private SimpleDraweeView simpleDraweeView;

    /**
     * The type goes into the arguments and is read back in initViewData, so a fragment the system
     * recreates keeps its type.
     */
    private TopFansFragment setTopFragmentType(TopFragmentType topFragmentType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_TYPE, topFragmentType);
        setArguments(bundle);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.top_fans_fragment, container, false);
        //下面代码是防止点击穿透
        rootView.setOnTouchListener((v, event) -> true);

        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();

        return rootView;
    }

    private void initViewData() {

        // Injection must come first: the presenter is used at the end of this method and by the
        // listeners added afterwards, and the module receives this fragment as the presenter's
        // view.
        DaggerTopFansFragmentComponent.builder()
                .topFansFragmentModule(new TopFansFragmentModule(this))
                .build()
                .inject(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            topFragmentType = (TopFragmentType) bundle.getSerializable(EXTRA_KEY_TYPE);
        }
        topFansRecyclerView = topFansPullRefreshRecyclerview.getRefreshableView();
        // Only a pull down from the top refreshes; loading more is left to the scroll listener.
        topFansPullRefreshRecyclerview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        setNullFeedData();

        // Same animated resource as the empty-state header, square at loading_header_gif_width on
        // both sides with a 5 px bottom margin.
        simpleDraweeView = new SimpleDraweeView(getActivity());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411"))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width), getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        layoutParams.setMargins(0, 0, 0, 5);
        simpleDraweeView.setLayoutParams(layoutParams);
        topFansPullRefreshRecyclerview.setHeaderView(simpleDraweeView);


        initEmptyView();

        // Until the first result, the list is hidden and the placeholder shown; updateTopFans
        // changes this.
        emptyView.setVisibility(View.VISIBLE);
        topFansPullRefreshRecyclerview.setVisibility(View.GONE);

        topFansFragmentPresenter.init(topFragmentType);
    }

    private void addListener() {

        topFansRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // Example: with 20 items and rows 14 to 19 laid out, lastVisibleItem is
                        // 19, which equals getItemCount() - 1, so the bottom-edge check below
                        // runs.
                        int lastVisibleItem = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));

                        if (lastVisibleItem == (layoutManager.getItemCount() - 1)) {
                            View lastVisiableChildView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                            int lastVisiablePos = lastVisiableChildView.getBottom();
                            int recyclerBottom = recyclerView.getBottom();
                            // Only when the last row's bottom equals this value is the next page
                            // requested; false is the load-more argument, true the refresh one.
                            if (lastVisiablePos == recyclerBottom) {
                                topFansFragmentPresenter.updateUsers(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });


        topFansPullRefreshRecyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {

            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {

                if (topFansPullRefreshRecyclerview != null) {
                    // The spinner closes at once, before any data arrives; updateTopFans calls
                    // onRefreshComplete again when the result comes in.
                    topFansPullRefreshRecyclerview.onRefreshComplete();
                }

                topFansFragmentPresenter.updateUsers(true);

            }

        });


        // Pulling the empty placeholder reloads the same way, so the user can retry from an empty
        // list.
        nullRefreshView.setOnRefreshListener(refreshView -> {

            if (nullRefreshView != null) {
                nullRefreshView.onRefreshComplete();
            }

            topFansFragmentPresenter.updateUsers(true);

        });

    }

    private void setNullFeedData() {

        nullSimpleDraweeView = new SimpleDraweeView(getActivity());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411"))
                .setAutoPlayAnimations(true)
                .build();
        nullSimpleDraweeView.setController(controller);
        LinearLayout.LayoutParams animLayoutParams = new LinearLayout.LayoutParams(getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width), getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        animLayoutParams.setMargins(0, 0, 0, 5);
        nullSimpleDraweeView.setLayoutParams(animLayoutParams);

        // This container comes from the handmark library, so its Mode is that library's enum, not
        // the app's PullToRefreshBase used for the list.
        nullRefreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        nullRefreshView.setHeaderView(nullSimpleDraweeView);
    }

    private void initEmptyView() {
        emptyImg.setImageResource(R.drawable.empty_live);
        int desId = R.string.empty_top_fans_des;
        if (topFragmentType != null) {
            switch (topFragmentType) {
                case FANS:
                    desId = R.string.empty_top_fans_des;
                    break;
                case GIFT_TO_ME_WEEK:
                case GIFT_TO_ME_MONTH:
                case GIFT_TO_ME_YEAR:
                    desId = R.string.empty_top_gift_to_me_des;
                    break;
                case GIFT_TO_OTHER_WEEK:
                case GIFT_TO_OTHER_MONTH:
                case GIFT_TO_OTHER_YEAR:
                    desId = R.string.empty_top_gift_to_other_des;
                    break;
            }
        }

        emptyDes.setText(desId);
    }

    /**
     * Example: getCallingFragment(GIFT_TO_ME_MONTH) stores that type in the arguments, and an
     * empty result then shows empty_top_gift_to_me_des.
     */
    public static TopFansFragment getCallingFragment(TopFragmentType topFragmentType) {
        return new TopFansFragment().setTopFragmentType(topFragmentType);
    }


    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void updateTopFans(List<TopUser> dataList, boolean isHasNext) {
        if (topFansPullRefreshRecyclerview == null) return;

        if (nullRefreshView.getVisibility() == View.VISIBLE)
        {
            nullRefreshView.onRefreshComplete();
        }

        topFansPullRefreshRecyclerview.onRefreshComplete();

        // An empty result makes the list INVISIBLE, shows the refreshable placeholder and sets the
        // message again; a non-empty one shows the list and removes the placeholder with GONE.
        if (dataList.isEmpty()) {
            topFansPullRefreshRecyclerview.setVisibility(View.INVISIBLE);
            nullRefreshView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            initEmptyView();
        } else {

            topFansPullRefreshRecyclerview.setVisibility(View.VISIBLE);
            nullRefreshView.setVisibility(View.GONE);
        }

        // The first result sets up the animator, the layout manager and the adapter with dataList;
        // later calls do not pass dataList on, so the adapter only shows changes made to the list
        // it first received.
        if (topFansAdapter == null) {

            topFansAdapter = new TopFansAdapter(getActivity(), dataList, isHasNext);
            topFansAdapter.setTopFragmentType(topFragmentType);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            topFansRecyclerView.setItemAnimator(new DefaultItemAnimator());
            topFansRecyclerView.setLayoutManager(linearLayoutManager);
            topFansRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            topFansRecyclerView.setAdapter(topFansAdapter);
        } else {
            topFansAdapter.setHasNext(isHasNext);
            topFansAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound fields are null from here on. A presenter callback that arrives later is stopped
        // by the null check at the top of updateTopFans. The adapter goes with the view, so a new
        // view gets a new adapter and layout manager on its first result.
        unbinder.unbind();
        topFansAdapter = null;
        // Detaching stops the presenter from holding this fragment once its view is gone.
        topFansFragmentPresenter.detachView();


    }
}
