/*
 * Shows the unreplied sessions with unfollowed users as a swipeable list, or an empty message when
 * there are none. onCreateView finds the views, registers a back handler with the host activity
 * and reads "from" and "liveUser" from the arguments. It then injects and starts the presenter,
 * which passes data back through updateSessionList. The first non-empty result builds the adapter,
 * its swipe wrapper and animator; later results only swap the data. Inside a live room, both the
 * back press and exitActivity remove this fragment rather than finishing the activity.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.di.components.DaggerUnFollowSessionListFragmentComponent;
import com.galvaro.jufun.di.modules.UnFollowSessionListFragmentModule;
import com.galvaro.jufun.event.BackToChatEvent;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.UnFollowSessionListFragmentPresenter;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.UnFollowSessionListAdapter;
import com.galvaro.jufun.view.impl.UnFollowSessionListView;

import io.realm.RealmResults;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Sessions with unfollowed users that were never replied to. Shown full screen by
 * UnFollowSessionDetailActivity, or inside a live room ("from" = "liveFragment", with "liveUser").
 */
public class UnFollowSessionListFragment extends BaseFragment implements UnFollowSessionListView {

	/**
	 * Injected in initViewData and detached in onDestroyView.
	 */
	@Inject
	UnFollowSessionListFragmentPresenter unFollowSessionListFragmentPresenter;
	/**
	 * The empty-state views and the list are looked up by hand in onCreateView, not bound.
	 */
	private LinearLayout emptyView;
	private ImageView emptyImg;
	private TextView emptyDes;
	private RecyclerView sessionRecyclerview;
	/**
	 * Read from the arguments; only the exact value "liveFragment" switches on live-room
	 * behaviour.
	 */
	private String from;
	/**
	 * Passed to the presenter as is; null when the arguments lack it.
	 */
	private User liveUser;
	private UnFollowSessionListAdapter sessionListAdapter;
	private RecyclerViewSwipeManager recyclerViewSwipeManager;
	/**
	 * The swipe manager's wrapper around sessionListAdapter; the RecyclerView holds this, not the
	 * inner adapter.
	 */
	private RecyclerView.Adapter wrappedAdapter;

	/**
	 * In a live room back returns to the room's chat panel; elsewhere the press is left to the
	 * activity.
	 */
	private final OnBackPressedListener onBackPressedListener = () -> {
		if (isFromLiveFragment()) {
			// commitAllowingStateLoss still removes the fragment after the activity has saved its
			// state.
			getFragmentManager().beginTransaction().remove(UnFollowSessionListFragment.this).commitAllowingStateLoss();
			// The BackToChatEvent goes to the default EventBus for its subscribers.
			EventBus.getDefault().post(new BackToChatEvent());
			// Returning true tells the activity the press is handled.
			return true;
		}
		return false;
	};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.session_list_fragment, container, false);
		// Returning true consumes every touch, so taps don't fall through to views under this
		// page.
		rootView.setOnTouchListener((view, event) -> true);
		// updateSessionList uses these four views, so they are set before the presenter starts in
		// initViewData.
		emptyView = (LinearLayout) rootView.findViewById(R.id.empty_view);
		emptyImg = (ImageView) rootView.findViewById(R.id.empty_view_img);
		emptyDes = (TextView) rootView.findViewById(R.id.empty_view_des);
		sessionRecyclerview = (RecyclerView) rootView.findViewById(R.id.session_recyclerview);
		((BaseActivity) getActivity()).addOnBackPressedListener(onBackPressedListener);
		// Arguments are read before injection so that init below gets the caller's values.
		initViewData();
		return rootView;
	}

	private void initViewData() {
		if (getArguments() != null) {
			from = getArguments().getString("from");
			// The cast assumes a serialized User under "liveUser"; a missing key gives null.
			liveUser = (User) getArguments().getSerializable("liveUser");
		}
		DaggerUnFollowSessionListFragmentComponent.builder()
				.unFollowSessionListFragmentModule(new UnFollowSessionListFragmentModule(this))
				.build()
				.inject(this);
		// Called with null values when the fragment has no arguments.
		unFollowSessionListFragmentPresenter.init(from, liveUser);
	}

	private boolean isFromLiveFragment() {
		// Null or empty from returns false, as does any other string.
		return !TextUtils.isEmpty(from) && from.equals("liveFragment");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaching stops the presenter from calling this view once it is gone.
		unFollowSessionListFragmentPresenter.detachView();
		((BaseActivity) getActivity()).removeOnBackPressedListener(onBackPressedListener);
		// With the list cleared, later updateSessionList calls do nothing.
		sessionRecyclerview = null;
	}

	@Override
	public void updateSessionList(RealmResults<RealmSessionDetail> data) {
		// Results arriving after onDestroyView are dropped.
		if (sessionRecyclerview != null) {
			if (data.isEmpty()) {
				// The adapter still gets the empty results, so it drops the old ones even while
				// hidden.
				if (sessionListAdapter != null) {
					sessionListAdapter.setSessionDetails(data);
					sessionListAdapter.notifyDataSetChanged();
				}
				sessionRecyclerview.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				emptyImg.setImageResource(R.drawable.empty_message);
				emptyDes.setText(R.string.empty_msg);
			} else {
				// Shows the list again when data returns after an empty result.
				if (sessionRecyclerview.getVisibility() != View.VISIBLE) {
					sessionRecyclerview.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
				}
				// First non-empty result: builds the list with a swipe manager wrapping the
				// adapter.
				if (sessionListAdapter == null) {
					sessionListAdapter = new UnFollowSessionListAdapter(getActivity(), data, from);
					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
					recyclerViewSwipeManager = new RecyclerViewSwipeManager();
					wrappedAdapter = recyclerViewSwipeManager.createWrappedAdapter(sessionListAdapter);
					GeneralItemAnimator animator = new SwipeDismissItemAnimator();
					// Change animations are turned off on the swipe-dismiss animator.
					animator.setSupportsChangeAnimations(false);
					sessionRecyclerview.setLayoutManager(linearLayoutManager);
					sessionRecyclerview.setAdapter(wrappedAdapter);
					sessionRecyclerview.setItemAnimator(animator);
					sessionRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
					recyclerViewSwipeManager.attachRecyclerView(sessionRecyclerview);
				} else {
					// Later results replace the inner adapter's data and redraw all rows.
					sessionListAdapter.setSessionDetails(data);
					sessionListAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Called once a reply has been sent to one of the listed users: the list closes, inside a live
	 * room by removing this fragment, elsewhere by finishing the activity.
	 */
	@Override
	public void exitActivity() {
		if (isFromLiveFragment()) {
			// In a live room only the fragment is removed; unlike a back press, no BackToChatEvent
			// is posted.
			getFragmentManager().beginTransaction().remove(UnFollowSessionListFragment.this).commitAllowingStateLoss();
		} else {
			getActivity().finish();
		}
	}
}
