/*
 * Shows a pull-to-refresh list of LiveStatisticsInfo rows that an injected presenter supplies
 * through the updateData callback, and drives that presenter from user gestures. onCreateView
 * binds the views, injects the presenter and initialises it with the host activity's intent. It
 * then wires the back button, both pull-to-refresh views and a scroll listener that asks for more
 * rows near the end of the list. updateData switches between the list and a separate refreshable
 * empty-state view depending on whether the delivered list is empty. onDestroyView clears the
 * bound views, detaches the presenter and drops the adapter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.LiveStatisticsInfo;
import com.galvaro.jufun.di.components.DaggerLiveStatisticsListFragmentComponent;
import com.galvaro.jufun.di.modules.LiveStatisticsListFragmentModule;
import com.galvaro.jufun.presenter.LiveStatisticsListPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.ListStatisticsListAdapter;
import com.galvaro.jufun.view.customview.FixedRecyclerView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshFixedRecyclerView;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;
import com.galvaro.jufun.view.impl.LiveStatisticsListView;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the LiveStatisticsListView that the presenter reports to, so finish, updateData and
 * getContext are called from the presenter side.
 */
public class LiveStatisticsListFragment extends BaseFragment implements LiveStatisticsListView {

    @Inject
    LiveStatisticsListPresenter presenter;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.live_feed_recyclerview)
    PullToRefreshFixedRecyclerView pullRecyclerview;
    @BindView(R.id.empty_view_img)
    ImageView emptyViewImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyViewDes;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.header_bar_title_text)
    NormalTypeFaceTextView headerBarTitleText;

    /**
     * Kept so that onDestroyView can null every bound view field; updateData's null check on
     * pullRecyclerview relies on that clearing.
     */
    private Unbinder unbinder;

    /**
     * Created on the first non-empty delivery and set back to null in onDestroyView, so a
     * recreated view builds a fresh adapter and attaches it to its own new recycler view.
     */
    private ListStatisticsListAdapter adapter;
    /**
     * The inner RecyclerView of pullRecyclerview; initViewData sets it, and it must be set before
     * initRecyclerview attaches the scroll listener to it.
     */
    private FixedRecyclerView fixedRecyclerView;
    private Handler handler = new Handler();

    public static LiveStatisticsListFragment getInstance() {
        return new LiveStatisticsListFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_statistics_month_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Order matters: binding must come first because initViewData reads viewStatusBar and
        // pullRecyclerview, and initViewData must run before initRecyclerview because it injects
        // the presenter and sets fixedRecyclerView.
        initViewData();
        addListener();
        initRecyclerview();

        return rootView;
    }

    private void initRecyclerview() {
        // On every scroll state change this requests more rows (updateData(false)) when two tests
        // pass. First, the last laid-out child must sit at adapter position itemCount-2 or later;
        // with 10 items that means position 8 or 9. Second, the second-to-last child's bottom must
        // not be below the recycler's bottom.
        fixedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                // LinearLayoutManager是否在最后
                if (layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) >= layoutManager.getItemCount() - 2) {
                    // 判断Recyclerview是否满屏
                    View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 2);
                    // lastChild is null when fewer than two children are attached, and in that
                    // case no request is made.
                    if (lastChild != null && lastChild.getBottom() <= recyclerView.getBottom()) {
                        //如果是满屏状态即：倒数第二条已经显示在Recyclerview里并加载更多数据
                        presenter.updateData(false);

                    }
                }
            }
        });

        // A pull on the populated list asks the presenter for a refresh with true, unlike the
        // scroll listener's false.
        pullRecyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<FixedRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<FixedRecyclerView> refreshView) {
                presenter.updateData(true);

            }
        });

        // The empty-state scroll view is the visible one when there are no rows, so pulling it is
        // the only way to retry from the empty state.
        nullRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                presenter.updateData(true);
            }
        });

        // Both refresh views get the same kind of animated header, built separately for each
        // because one view instance cannot sit in two parents.
        setRefreshHeaderView(pullRecyclerview);
        setRefreshHeaderView(nullRefreshView);
    }

    /**
     * Builds a square animated image that plays automatically, gives it a 5px bottom margin, and
     * installs it as the refresh header. It also limits pulling to the start edge only.
     */
    private void setRefreshHeaderView(final PullToRefreshBase refreshBase) {
        final SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getActivity());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411"))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
        // The loading_header_gif_width dimension is used for both width and height, so the header
        // is always square.
        LinearLayout.LayoutParams animLayoutParams = new LinearLayout.LayoutParams(
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        animLayoutParams.setMargins(0, 0, 0, 5);
        simpleDraweeView.setLayoutParams(animLayoutParams);

        refreshBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshBase.setHeaderView(simpleDraweeView);
    }

    private void initViewData() {
        // Injection must happen before presenter.init, otherwise presenter would still be null.
        DaggerLiveStatisticsListFragmentComponent.builder()
                .liveStatisticsListFragmentModule(new LiveStatisticsListFragmentModule(this))
                .build().inject(this);
        // The presenter reads its start parameters from the host activity's intent, so
        // getActivity() must be non-null here.
        presenter.init(getActivity().getIntent());
        // Sizes the spacer view to the status bar height; the cast requires the spacer's parent to
        // be a LinearLayout, or a ClassCastException is thrown.
        ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).height = SystemUtils.getStatusBarHeightPx();
        viewStatusBar.setLayoutParams(layoutParams);
        fixedRecyclerView = pullRecyclerview.getRefreshableView();
    }


    private void addListener() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Detaches the presenter from this view, after the bound views have already been cleared.
        presenter.detachView();
        adapter = null;
    }

    /**
     * Closes the host activity, but only while the fragment is still attached to one.
     */
    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Does nothing once the views are unbound, because pullRecyclerview is then null. The list
     * must be non-null, since isEmpty is called on it. Each call stops the refresh indicator on
     * the list, and also on the empty view if that is showing. Then it shows one view or the
     * other.
     */
    @Override
    public void updateData(List<LiveStatisticsInfo> monthSecondList) {
        if (pullRecyclerview != null) {
            // The empty view's refresh indicator is only stopped when that view is showing, which
            // is the only time it could have been pulled.
            if (nullRefreshView.getVisibility() == View.VISIBLE){
                nullRefreshView.onRefreshComplete();
            }
            pullRecyclerview.onRefreshComplete();
            if (monthSecondList.isEmpty()) {
                // INVISIBLE rather than GONE keeps the list's layout space while the empty view
                // with its image and text is shown.
                pullRecyclerview.setVisibility(View.INVISIBLE);
                nullRefreshView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                initEmptyView();
            } else {
                pullRecyclerview.setVisibility(View.VISIBLE);
                nullRefreshView.setVisibility(View.GONE);
                // First non-empty delivery: the layout manager, animator, fixed size, no
                // overscroll glow and the adapter are all set up once on the recycler view.
                if (adapter == null) {
                    adapter = new ListStatisticsListAdapter(getActivity(), monthSecondList);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    fixedRecyclerView.setLayoutManager(linearLayoutManager);
                    fixedRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    fixedRecyclerView.setHasFixedSize(true);
                    fixedRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    fixedRecyclerView.setAdapter(adapter);
                } else {
                    // Later deliveries replace the adapter's items wholesale and redraw all rows.
                    adapter.setItems(monthSecondList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initEmptyView(){
        emptyViewImg.setImageResource(R.drawable.icon_analytics_empty);
        emptyViewDes.setText(R.string.live_statistics_all_empty);
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
