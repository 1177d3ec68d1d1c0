/*
 * Runs user search for a picker that works in one of two modes, chosen by the IS_MUSCLEMEN intent
 * extra. Searching works as in the friend search: loadNew resets the list and page, and loadData
 * adds pages of LIMIT users, dropping replies for an outdated search text. In musclemen mode,
 * requestListMusclemen asks DataClient for the permassist list, whose IDs come back through
 * ListPermassistEvent, and Add or Remove permassist events close the view. In the other mode only
 * SetLiveStoryBlockResultEvent is handled, showing an add or remove message before closing.
 */
package com.galvaro.jufun.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.response.ListPermassistResponse;
import com.galvaro.jufun.data.api.socket.response.ResponseCode;
import com.galvaro.jufun.event.AddPermassistEvent;
import com.galvaro.jufun.event.ListPermassistEvent;
import com.galvaro.jufun.event.RemovePermassistEvent;
import com.galvaro.jufun.event.SetLiveStoryBlockResultEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.SearchMusclemenView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMusclemenFragmentPresenter extends BasePresenter<SearchMusclemenView> {
	private static final int LIMIT = 15;
	private List<User> allSearchFriends;
	private int page;
	private String searchContent;
	/**
	 * Defaults to true when the intent lacks the extra; each event handler checks it to decide
	 * whether the event applies.
	 */
	private boolean isMusclemen;

	/**
	 * Passes the preselected IDs from MUSCLEMEN_LIST and the mode to the view; the view must
	 * already be attached.
	 */
	public void init(Activity activity) {
		Intent intent = activity.getIntent();
		ArrayList<String> strings = intent.getStringArrayListExtra("MUSCLEMEN_LIST");
		isMusclemen = intent.getBooleanExtra("IS_MUSCLEMEN", true);
		getMvpView().initSelectUsers(strings, isMusclemen);
	}

	/**
	 * Restarts only for changed text, or when the stored text is empty or null.
	 */
	public void loadNew(String content) {
		if (TextUtils.isEmpty(searchContent) || !searchContent.equals(content)) {
			searchContent = content;
			if (allSearchFriends == null) {
				allSearchFriends = new ArrayList<>();
			}
			allSearchFriends.clear();
			if (getMvpView() != null) {
				getMvpView().updateSearchFriendData(allSearchFriends);
			}
			loadData(true);
		}
	}


	/**
	 * Page advances only after a non-empty page; a refresh starts at page 0 and replaces the list,
	 * an append keeps it.
	 */
	public void loadData(boolean refresh) {
		if (refresh) {
			page = 0;

		}
		DataClient.getSearchFriendList(searchContent, page, LIMIT, searchResponse -> {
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
			// Unlike success, failure also sends the current list to the view again before showing
			// the message.
			if (getMvpView() != null) {
				getMvpView().updateSearchFriendData(allSearchFriends);
				if (message != null) {
					Toast.showToast(getMvpView().getContext(), String.valueOf(message), android.widget.Toast.LENGTH_SHORT);
				}
			}
		});

	}

	/**
	 * Resetting searchContent makes the next loadNew run even for the same text.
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

	/**
	 * The reply is not returned here; it comes back as a ListPermassistEvent.
	 */
	public void requestListMusclemen() {
		DataClient.listPermassist();
	}


	@Override
	public void attachView(SearchMusclemenView mvpView) {
		super.attachView(mvpView);
		EventBus.getDefault().register(this);
	}

	@Override
	public void detachView() {
		super.detachView();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainEvent(SetLiveStoryBlockResultEvent setLiveStoryBlockResultEvent) {
		if (!isMusclemen) {
			if (setLiveStoryBlockResultEvent.isAdd()) {
				Toast.showShortToast(R.string.add_success);
			} else {
				Toast.showShortToast(R.string.remove_success);
			}
			if (getMvpView() != null) {
				getMvpView().finish();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMAIN(ListPermassistEvent listPermassistEvent) {

		// Only the map's keys, the user IDs, reach the view; the PermassistInfoData values are not
		// used.
		if (isMusclemen) {
			Map<String, ListPermassistResponse.PermassistInfoData> listPermassistResponse = listPermassistEvent.getListPermassistResponse().getPermassists();
			Set<String> ids = listPermassistResponse.keySet();
			getMvpView().musclemenListUpdated(ids);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMAIN(AddPermassistEvent response) {
		// Finishes in every case; a response other than OK first shows the server's message.
		if (isMusclemen) {
			if (response.getResponseCode() != ResponseCode.OK) {
				com.galvaro.jufun.view.toast.Toast.showToast(getMvpView().getContext(), response.getAddPermassistResponse().getMsg(), android.widget.Toast.LENGTH_SHORT);
			}
			if (getMvpView() != null) {
				getMvpView().finish();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMAIN(RemovePermassistEvent response) {
		if (isMusclemen) {
			if (getMvpView() != null) {
				getMvpView().finish();
			}
		}
	}


}
