/*
 * Shows a pull-to-refresh list of live feed activities for an id and title passed in the fragment
 * arguments. onCreateView binds the views, injects the presenter, reads the arguments, sets up the
 * list and both refresh headers, then calls the presenter's init with the id. The presenter
 * answers through updateFeeds. A null feed swaps the list for an empty placeholder that can still
 * be pulled to refresh; otherwise the adapter gets the new data. Pulling either view asks for a
 * fresh load (updateFeeds(true, id)), and scrolling to the end of the list asks for more
 * (updateFeeds(false, id)).
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.FeedActivity;
import com.galvaro.jufun.di.components.DaggerLiveActivityFragmentComponent;
import com.galvaro.jufun.di.modules.LiveActivityFragmentModule;
import com.galvaro.jufun.presenter.LiveActivityFragmentPresenter;
import com.galvaro.jufun.view.adapter.LiveActivityAdapter;
import com.galvaro.jufun.view.customview.PullToRefreshFixedRecyclerView;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;
import com.galvaro.jufun.view.impl.LiveRoomActivityView;

import javax.inject.Inject;

public class LiveActivityFragment extends BaseFragment implements LiveRoomActivityView {

    @BindView(R.id.live_feed_recyclerview)
    PullToRefreshFixedRecyclerView liveFeedPullToRefreshRecyclerview;

    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;

    @BindView(R.id.back_icon)
    ImageView back;

    private RecyclerView liveFeedRecyclerview;

    private LiveActivityAdapter liveActivityAdapter;

    @Inject
    LiveActivityFragmentPresenter liveInFeedsFragmentPresenter;

    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;

    private Unbinder unbinder;

    @BindView(R.id.empty_view)
    ViewGroup emptyView;

    @BindView(R.id.empty_view_img)
    ImageView emptyImg;

    @BindView(R.id.empty_view_des)
    TextView emptyDes;

    private String id = "";

    private final static String EXTRA_KEY_ID = "extra_key_id";

    private final static String EXTRA_KEY_TITLE = "extra_key_title";

    private String title = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_activity_fragment, container, false);
        // Returning true consumes every touch that reaches the root view, so taps on empty areas
        // of the fragment do not pass through to views behind it.
        rootView.setOnTouchListener((view, event) -> true);
        // Binding must come before initViewData and addListener, since both read the bound view
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    @SuppressWarnings("unchecked")
    private void initViewData() {
        // Injection runs first so the presenter field is set before init is called at the end of
        // this method.
        DaggerLiveActivityFragmentComponent
                .builder()
                .liveActivityFragmentModule(new LiveActivityFragmentModule(this))
                .build()
                .inject(this);
        // With no arguments, id and title keep their empty-string defaults. The getString defaults
        // also keep them non-null when a key is missing.
        Bundle bundle = getArguments();
        if (bundle != null){
            id = bundle.getString(EXTRA_KEY_ID, "");
            title = bundle.getString(EXTRA_KEY_TITLE, "");
        }
        headerTitle.setText(title);
        liveFeedRecyclerview = liveFeedPullToRefreshRecyclerview.getRefreshableView();
        // The adapter starts with an empty FeedActivity, so the list is valid before the first
        // presenter callback.
        liveActivityAdapter = new LiveActivityAdapter(getContext(), new FeedActivity(), false);
        liveFeedRecyclerview.setAdapter(liveActivityAdapter);
        liveFeedRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        liveFeedRecyclerview.setItemAnimator(new DefaultItemAnimator());
        liveFeedRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both refresh views get the same header. The list and the empty placeholder are shown
        // alternately, and each must look the same when pulled.
        setRefreshHeaderView(liveFeedPullToRefreshRecyclerview);
        setRefreshHeaderView(nullRefreshView);
        initEmptyView();
        liveInFeedsFragmentPresenter.init(id);
    }

    @SuppressWarnings("unchecked")
    private void setRefreshHeaderView(PullToRefreshBase refreshBase) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getActivity());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411"))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
        // Both sides use the width dimension, so the animated header is square, with a 5-pixel
        // bottom margin.
        LinearLayout.LayoutParams animLayoutParams = new LinearLayout.LayoutParams(
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        animLayoutParams.setMargins(0, 0, 0, 5);
        simpleDraweeView.setLayoutParams(animLayoutParams);
        // Only pulling from the top refreshes. Loading further pages is driven by the scroll
        // listener in addListener instead.
        refreshBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshBase.setHeaderView(simpleDraweeView);
    }

    private void addListener() {
        liveFeedRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Load-more fires only when the last laid-out child is the adapter's last
                    // item. For example, with 20 items, the last child must be at position 19.
                    if (layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1))
                            == layoutManager.getItemCount() - 1) {
                        View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                        // A second check compares the last child's bottom with the RecyclerView's
                        // bottom, so that a partly shown final item does not trigger loading.
                        if (lastChild.getBottom() == recyclerView.getBottom()) {
                            // false asks the presenter for the next page rather than a full
                            // refresh.
                            liveInFeedsFragmentPresenter.updateFeeds(false, id);
                        }
                    }
                }
            }
        });

        // Both pull listeners request a full reload (true) for the same id.
        liveFeedPullToRefreshRecyclerview.setOnRefreshListener(refreshView -> liveInFeedsFragmentPresenter.updateFeeds(true, id));
        nullRefreshView.setOnRefreshListener(refreshView -> liveInFeedsFragmentPresenter.updateFeeds(true, id));
        back.setOnClickListener(v -> finish());
    }

    @Override
    public void updateFeeds(FeedActivity feedActivity, boolean isHasNext) {
        // unbind sets the bound fields to null, so this guard ignores results that arrive after
        // onDestroyView.
        if (liveFeedPullToRefreshRecyclerview != null) {
            if (nullRefreshView.getVisibility() == View.VISIBLE) {
                // Each load ends the refresh animation on whichever view started it. The
                // placeholder is completed only while visible, and the list is always completed.
                nullRefreshView.onRefreshComplete();
            }
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
            // A null feed means there is nothing to show: the list is hidden and the pullable
            // empty placeholder takes its place.
            if (feedActivity == null){
                liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
                nullRefreshView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
            }else {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.VISIBLE);
                nullRefreshView.setVisibility(View.GONE);
                // The adapter's data is replaced, then notifyDataSetChanged redraws every row.
                liveActivityAdapter.setRealmFeeds(feedActivity, isHasNext);
                liveActivityAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initEmptyView(){
        emptyImg.setImageResource(R.drawable.empty_live);
        emptyDes.setText(R.string.empty_recent_live_des);
    }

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
        liveInFeedsFragmentPresenter.detachView();
    }

    @Override
    public void finish() {
        if (getActivity() != null){
            getActivity().finish();
        }
    }

    /**
     * The id and title travel in the arguments Bundle, so they are read back in initViewData and
     * survive fragment re-creation.
     */
    public static LiveActivityFragment getCallingFragment(String id, String title){
        LiveActivityFragment liveInFragment = new LiveActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_ID, id);
        bundle.putString(EXTRA_KEY_TITLE, title);
        liveInFragment.setArguments(bundle);
        return liveInFragment;
    }

}
