/*
 * Drives friend search by keyword: loadNew starts a fresh search when the text changes, and
 * loadData fetches pages of LIMIT users from DataClient, adds them to one list and pushes that
 * list to the view. Other buttons open Weibo, address-book or nearby friend search, sending the
 * user to a pre-bind screen first when the needed account is not bound. A successful
 * PreBindResultEvent then opens the matching search, so the presenter must be attached, and so
 * registered with EventBus, while binding runs.
 */
package com.galvaro.jufun.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.event.PreBindResultEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.UserHasBind;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.PreBindActivity;
import com.galvaro.jufun.view.activity.SearchFriendsActivity;
import com.galvaro.jufun.view.impl.SearchFriendView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFriendFragmentPresenter extends BasePresenter<SearchFriendView> {
	private static final int LIMIT = 15;
	/**
	 * One list object, cleared and refilled, so the view always gets the same reference.
	 */
	private List<User> allSearchFriends;
	/**
	 * Zero-based page index of the next page to request.
	 */
	private int page;
	private String searchContent;

	public void init() {
	}

	/**
	 * Does nothing when the text equals the current one; an empty stored text always counts as
	 * changed, so after searchNull even the same text searches again.
	 */
	public void loadNew(String content) {
		if (TextUtils.isEmpty(searchContent) || !searchContent.equals(content)) {
			searchContent = content;
			if (allSearchFriends == null) {
				allSearchFriends = new ArrayList<>();
			}
			// Shows an empty list at once, before the first page of the new search arrives.
			allSearchFriends.clear();
			if (getMvpView() != null) {
				getMvpView().updateSearchFriendData(allSearchFriends);
			}
			loadData(true);
		}
	}
	public void toSearchByWeibo() {
		if (UserHasBind.hasBind(PreBindActivity.BindType.WEIBO)) {
			((BaseActivity) getMvpView().getContext()).getNavigator().navigateToSearchFriends(getMvpView().getContext(), SearchFriendsActivity.SearchFriendsType.WEIBO);
		} else {
			((BaseActivity) getMvpView().getContext()).getNavigator().navigateToPreBind(getMvpView().getContext(), PreBindActivity.BindType.WEIBO);
		}
	}

	public void toSearchByAddressBook() {
		if (UserHasBind.hasBind(PreBindActivity.BindType.PHONE)) {
			((BaseActivity) getMvpView().getContext()).getNavigator().navigateToSearchFriends(getMvpView().getContext(), SearchFriendsActivity.SearchFriendsType.ADDRESS_BOOK);
		} else {
			((BaseActivity) getMvpView().getContext()).getNavigator().navigateToPreBind(getMvpView().getContext(), PreBindActivity.BindType.PHONE);
		}
	}

	public void toSearchNearby() {
		((BaseActivity) getMvpView().getContext()).getNavigator().navigateToSearchFriends(getMvpView().getContext(), SearchFriendsActivity.SearchFriendsType.NEARBY);
	}

	@Override
	public void attachView(SearchFriendView mvpView) {
		super.attachView(mvpView);
		EventBus.getDefault().register(this);
	}

	@Override
	public void detachView() {
		super.detachView();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * A refresh restarts at page 0, and the callback clears the list before adding the results.
	 * The page counter moves on only when a page has users: page 0 returning 15 users sets page to
	 * 1, so the next loadData(false) asks for page 1, while an empty page leaves the counter where
	 * it was.
	 */
	public void loadData(boolean refresh) {
		if (refresh) {
			page = 0;

		}
		DataClient.getSearchFriendList(searchContent, page, LIMIT, searchResponse -> {
			// Responses for a search text other than the current one are dropped, so a slow reply
			// to an older query cannot mix into the new list.
			if (searchResponse != null && searchResponse.getSearchUserList() != null && searchResponse.getSearchContent().equals(searchContent)) {
				if (refresh) {
					allSearchFriends.clear();
				}
				if (searchResponse.getSearchUserList().size() > 0) {
					page++;
				}
				if (searchResponse != null) {
					allSearchFriends.addAll(searchResponse.getSearchUserList());
				}
				if (getMvpView() != null) {
					getMvpView().updateSearchFriendData(allSearchFriends);
				}
			}
		}, (code, message, o) -> {
			// On failure the list stays as it was and only the message is shown, if the server
			// sent one.
			if (getMvpView() != null && message != null) {
				Toast.makeText(getMvpView().getContext(), message, Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * Clears the search text so the next loadNew starts a search whatever text it gets.
	 */
	public void searchNull() {
		searchContent = null;
		if (allSearchFriends != null) {
			allSearchFriends.clear();
		}
		if (getMvpView() != null) {
			getMvpView().updateSearchFriendData(allSearchFriends);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PreBindResultEvent preBindResultEvent) {
		// Only a successful bind opens a search, picked by comparing the event type with each
		// BindType code; other types are ignored.
		if (preBindResultEvent.isSuccess()) {
			if (preBindResultEvent.getType() == PreBindActivity.BindType.PHONE.code) {
				((BaseActivity) getMvpView().getContext()).getNavigator().navigateToSearchFriends(getMvpView().getContext(), SearchFriendsActivity.SearchFriendsType.ADDRESS_BOOK);
			} else if (preBindResultEvent.getType() == PreBindActivity.BindType.WEIBO.code) {
				((BaseActivity) getMvpView().getContext()).getNavigator().navigateToSearchFriends(getMvpView().getContext(), SearchFriendsActivity.SearchFriendsType.WEIBO);
			}
		}
	}
}
