/*
 * Shows the user's session list in a swipeable RecyclerView, or an empty-state image and text when
 * there are no sessions. onCreateView inflates and binds the views, reads the "from" and
 * "liveUser" arguments, injects the presenter and calls its init. After that the presenter pushes
 * data through updateSessionList and updateUnfollowCount. The adapter and its swipe wrapper are
 * built once, on the first non-empty list, and later lists are handed to that same adapter. A host
 * can pass a toolbar and a top placeholder through the setters; the placeholder only takes effect
 * if it is set before that first non-empty list.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.di.components.DaggerSessionListFragmentComponent;
import com.galvaro.jufun.di.modules.SessionListFragmentModule;
import com.galvaro.jufun.presenter.SessionListFragmentPresenter;
import com.galvaro.jufun.util.view.ToolBarUtils;
import com.galvaro.jufun.view.adapter.SessionListAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.RecyclerViewHeader;
import com.galvaro.jufun.view.impl.SessionListView;

import io.realm.RealmResults;

import javax.inject.Inject;

/**
 * 消息 Fragment
 */

public class SessionListFragment extends BaseFragment implements SessionListView, ToolBarUtils.LinkWithToolbar {

	@Inject
	SessionListFragmentPresenter sessionListFragmentPresenter;
	@BindView(R.id.empty_view)
	LinearLayout emptyView;
	@BindView(R.id.empty_view_img)
	ImageView emptyImg;
	@BindView(R.id.empty_view_des)
	NormalTypeFaceTextView emptyDes;
	@BindView(R.id.session_recyclerview)
	RecyclerView sessionRecyclerview;
	// 引用 ToolBar, 如果不为 null, 滚动时会根据列表切换其背景
	private View toolbar;
	/**
	 * Cast to RecyclerViewHeader and attached only when the adapter is first created, so setting
	 * it after that has no effect.
	 */
	private View vPlaceHolder;
	private String from;
	private User liveUser;
	private Unbinder unbinder;
	private Drawable drawable;
	private SessionListAdapter sessionListAdapter;
	private RecyclerViewSwipeManager recyclerViewSwipeManager;
	private RecyclerView.Adapter wrappedAdapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.session_list_fragment, container, false);
		// Returning true consumes every touch on the root view, so touches do not reach whatever
		// lies behind the fragment.
		rootView.setOnTouchListener((view, event) -> true);
		unbinder = ButterKnife.bind(this, rootView);
		// Binding runs first, so the views that updateSessionList touches are already set when the
		// presenter is initialised here.
		initViewData();
		addListener();
		return rootView;
	}

	private void initViewData() {
		// With no arguments, from and liveUser stay null and the presenter's init receives null.
		if (getArguments() != null) {
			from = getArguments().getString("from");
			liveUser = (User) getArguments().getSerializable("liveUser");
		}
		// The module is given this fragment as its view, and inject fills
		// sessionListFragmentPresenter, which must happen before the init call below.
		DaggerSessionListFragmentComponent.builder()
				.sessionListFragmentModule(new SessionListFragmentModule(this))
				.build()
				.inject(this);
		sessionListFragmentPresenter.init(liveUser);
		drawable = getResources().getDrawable(R.drawable.live_alert_divider);
	}


	private void addListener() {
		sessionRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// toolbar is set only through setToolbarBackgroundView; without it, scrolling
				// leaves every view unchanged.
				if (toolbar != null) {
					ToolBarUtils.changeToolbarBackgroundBlurOrWhiteBaseToRV(recyclerView, toolbar);
				}
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After unbind the bound fields are null, which the null check in updateSessionList relies
		// on to ignore late updates.
		sessionListFragmentPresenter.detachView();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	/**
	 * Returns a fragment with no arguments, so from and liveUser stay null for it.
	 */
	public static SessionListFragment getCallingFragment() {
		return new SessionListFragment();
	}

	/**
	 * Chooses between the empty state and the list; unfollowCount is used only when the adapter is
	 * first built, and later counts go through updateUnfollowCount.
	 */
	@Override
	public void updateSessionList(RealmResults<RealmSessionDetail> normalRealmSessionDetails, int unfollowCount) {
		// Null once the views are unbound, so updates that arrive after onDestroyView are dropped.
		if (sessionRecyclerview != null) {
			if (normalRealmSessionDetails.isEmpty()) {
				// An existing adapter gets the empty results so its old rows are cleared; if no
				// list has been shown yet, there is nothing to clear.
				if (sessionListAdapter != null) {
					sessionListAdapter.setSessionDetails(normalRealmSessionDetails);
					sessionListAdapter.notifyDataSetChanged();
				}
				sessionRecyclerview.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				emptyImg.setImageResource(R.drawable.empty_message);
				emptyDes.setText(R.string.empty_msg);
			} else {
				// Switches back from the empty state only when the list is hidden, so repeated
				// non-empty updates skip the visibility calls.
				if (sessionRecyclerview.getVisibility() != View.VISIBLE) {
					sessionRecyclerview.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
				}
				// For example, a first update with 3 sessions builds the adapter with that
				// unfollowCount, and a later update with 5 sessions reuses it through
				// setSessionDetails.
				if (sessionListAdapter == null) {
					sessionListAdapter = new SessionListAdapter(getActivity(), normalRealmSessionDetails, from, unfollowCount);
					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
					recyclerViewSwipeManager = new RecyclerViewSwipeManager();
					// The RecyclerView is given this wrapper rather than sessionListAdapter
					// itself, so swipe handling sits between the view and the session adapter.
					wrappedAdapter = recyclerViewSwipeManager.createWrappedAdapter(sessionListAdapter);
					GeneralItemAnimator animator = new SwipeDismissItemAnimator();
					animator.setSupportsChangeAnimations(false);
					sessionRecyclerview.setLayoutManager(linearLayoutManager);
					sessionRecyclerview.setAdapter(wrappedAdapter);
					sessionRecyclerview.setItemAnimator(animator);
					sessionRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
					recyclerViewSwipeManager.attachRecyclerView(sessionRecyclerview);
					if (vPlaceHolder != null) {
						((RecyclerViewHeader) vPlaceHolder).attachTo(sessionRecyclerview, true);
					}
				} else {
					sessionListAdapter.setSessionDetails(normalRealmSessionDetails);
					sessionListAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void setToolbarBackgroundView(@NonNull View toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void setTopPlaceholder(@NonNull View vTopPlaceholder) {
		this.vPlaceHolder = vTopPlaceholder;
	}


	@Override
	public void updateUnfollowCount(int unfollowCount) {
		// A count that arrives before any adapter exists is dropped; the adapter then starts with
		// the count passed to updateSessionList.
		if (sessionListAdapter != null) {
			sessionListAdapter.setUnfollowCount(unfollowCount);
		}
	}
}
