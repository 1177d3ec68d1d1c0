/*
 * Searches users by nickname and lists the matches, page by page, in a list that highlights the
 * matched text. A keyword comes from the launching intent or from the keyboard's search or Enter
 * key. It is stored in the shared request `req` and recorded in the search history preference. The
 * base list machinery then calls `doGetData`, which posts `req` and, on a success code, advances
 * `req.pageNo`, feeds the rows to `onTaskComplete` and gives the keyword to the adapter for
 * highlighting. Text-watcher, clear-button, no-network and empty-view handlers switch the list,
 * count tip and no-network layout between visible and gone.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.bean.PartyDetail;
import com.galvaro.jufun.common.bean.UserListReq;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.SearchUserListModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.response.PartyFilterRes;
import com.galvaro.jufun.common.response.UserListRes;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.ui.me.HomePageActivityV2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class SearchUserActivity extends BaseListActivity<AppUserInfo> implements
		View.OnClickListener {

	private Map<String, String> mSearchHistoryMap;
	private EditText mInputKeyword;
	private String mSearchUserStr;
	private PartyDetail mPartyDetail;
	private UserListRes.UserRow mUserRow;

	private ImageView mImgClear;
	private ImageButton mBtnBack;
	private TextView mtvCancel;
	private ArrayList<PartyFilterRes.PartyFilterInfo> timeList;
	private TextView mTvCount;
	private LinearLayout mNoNetworkLayout, mUseLayoutCountTip;
	private ImageView mImgNetworkRefresh;

	/**
	 * Looked up in ensureUi.
	 */
	InputMethodManager mInputMethodManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_user);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	@Override
	protected void ensureUi() {
		super.ensureUi();
		mInputMethodManager = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		mBtnBack = (ImageButton) findViewById(R.id.back);
		mBtnBack.setOnClickListener(this);
		mtvCancel = (TextView) findViewById(R.id.tv_cancel);
		mtvCancel.setOnClickListener(this);
		mImgClear = (ImageView) findViewById(R.id.img_clear);
		mTvCount = (TextView) findViewById(R.id.tv_use_count);
		mUseLayoutCountTip = (LinearLayout) findViewById(R.id.use_layout_count_tip);
		mInputKeyword = (EditText) findViewById(R.id.et_keyword);
		mInputKeyword.setOnTouchListener(mKeywordInputOnTouchListener);
		mInputKeyword.setOnEditorActionListener(mOnEditorActionListener);
		// Clearing the field hides both the list and the count tip, so stale results do not stay
		// on screen once the keyword is gone.
		mInputKeyword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (TextUtils.isEmpty(s)) {
					mImgClear.setVisibility(View.GONE);
				} else {
					mImgClear.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					mInputKeyword.setHint("输入用户昵称");
					mListView.setVisibility(View.GONE);
					mUseLayoutCountTip.setVisibility(View.GONE);
				}
			}
		});
		mImgClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mInputKeyword.setText("");
				try {
					// Any exception from reopening the keyboard is swallowed, so clearing the text
					// always completes.
					UIHelper.showSoftInputMethod();
				} catch (Exception e) {
				}

			}
		});

		mNoNetworkLayout = (LinearLayout) findViewById(R.id.no_network__layout);
		mImgNetworkRefresh = (ImageView) findViewById(R.id.no_network_refresh);
		mImgNetworkRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 重新进行刷新数据
				SearchUserActivity.this.startTask(true);
			}
		});

		initData();

	}

	private void initData() {

		// The search text passed by goToThisActivity, or null when the activity was started
		// without it.
		mSearchUserStr = getIntent().getStringExtra(
				"intent_extra_search_user");
		// The adapter must be installed before any request starts, because onSuccess casts
		// mListAdapter to SearchUserListAdapter.
		initUserList();

		if (!TextUtils.isEmpty(mSearchUserStr)) {
			mInputKeyword.setText(mSearchUserStr);
			mInputKeyword.setSelection(mSearchUserStr.length());

			// Writes into the existing `req` rather than a new one, so only the keyword changes
			// from its initial values.
			req.keyword = mSearchUserStr;
			startTask(true);
		}
	}

	/**
	 * 初始化用户列表
	 */
	private void initUserList() {
		mListAdapter = new SearchUserListAdapter(mContext);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);
	}

	View.OnTouchListener mKeywordInputOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			String word = mInputKeyword.getText().toString();

			if (TextUtils.isEmpty(word)) {
				mInputKeyword.setHint("输入用户昵称");
			}
			// Returning false lets the EditText still handle the touch normally (focus, cursor)
			// after the hint is reset.
			return false;
		}
	};

	TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean flag = false;

			// Hardware Enter arrives with a non-null KeyEvent, while the soft keyboard's search
			// action may arrive with a null event, hence the null check.
			if ((actionId == EditorInfo.IME_ACTION_SEARCH)
					|| ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
				String keyword = mInputKeyword.getText().toString().trim();
				if (!TextUtils.isEmpty(keyword))
					onKeywordClick(keyword);
				else {
					// A duration of 0 is Toast.LENGTH_SHORT.
					Toast.makeText(mContext,
							"请输入输入用户昵称", 0)
							.show();
				}
				// The event is consumed whenever it was a search or Enter, even when the keyword
				// was empty.
				flag = true;
			}
			return flag;
		}

	};

	/**
	 * Starts a fresh search: the count tip is reset to 0 and a new UserListReq replaces the old
	 * one, so paging restarts from its initial page. The old rows are cleared before the request
	 * is fired.
	 */
	private void onKeywordClick(String keyword) {
		updateCountTip(0);
		mInputKeyword.setText(keyword);
		mInputKeyword.setSelection(keyword.length());
		req = new UserListReq();
		req.keyword = keyword;
		mListView.setVisibility(View.VISIBLE);
		addHistoryItemToPreference(keyword);
		clearListData();
		// Passes false, unlike the intent and retry paths, which pass true.
		startTask(false);
		mInputKeyword.setHint("输入用户昵称");
		mEmptyView.getView().setVisibility(View.GONE);
	}

	private void updateCountTip(int count) {
		mTvCount.setText("相关用户(" + count + ")");
	}

	@Override
	protected void doGetData() {
		doUserListRequest();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			UIHelper.hideSoftInputMethod();
			AppManager.getAppManager().finishActivity(this);
			break;
		case R.id.tv_cancel:
			UIHelper.hideSoftInputMethod();
			AppManager.getAppManager().finishActivity(
					PartySearchResultActivity.class);
			AppManager.getAppManager().finishActivity(this);

			break;

		default:
			break;
		}
	}

	/**
	 * Posts `req` to the user search endpoint. The loading dialog appears only while mLastId is -1
	 * and mLoadedPage is 1, so later pages load without it.
	 */
	private void doUserListRequest() {
		// 隐藏键盘
		UIHelper.hideSoftInputMethod();
		RequestApi.doSearchUserList(
				Settings.generateRequestUrl("/user/search.do"), req,
				new JsonHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						if (ConnectityUtils.isNetworkConnected(mContext)) {
							mNoNetworkLayout.setVisibility(View.GONE);
							if (mLastId == -1 && mLoadedPage == 1) {
								showLoadingDilalog();
								mLayoutFooter.setVisibility(View.GONE);
							}
						}
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						dismissLoadingDialog();
						mNoNetworkLayout.setVisibility(View.GONE);
						mListView.setVisibility(View.VISIBLE);
						mUseLayoutCountTip.setVisibility(View.VISIBLE);
						SearchUserListModel res = FastJsonUtil.jsonToObject(
								response.toString(), SearchUserListModel.class);

						// pageNo is incremented only on a success code, so a failed page is
						// requested again on the next load.
						if (StringUtils.isRepsonseSuccess(res.getResponseCode())) {
							req.pageNo++;
							if (res.getBody() != null) {
								int UserCount = res.getBody()
										.getSearchUserCount();
								updateCountTip(UserCount);
								List<AppUserInfo> usrList = res.getBody()
										.getSearchUser();
								onTaskComplete(usrList);
								// 为了让匹配到的关键字可以高亮显示
								((SearchUserListAdapter) mListAdapter)
										.setUserFlag(req.keyword);
							}

						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissLoadingDialog();
						// When the device is still connected, a failure only dismisses the dialog
						// and leaves the current list on screen.
						if (!ConnectityUtils.isNetworkConnected(mContext)) {
							// 没有网络；
							mNoNetworkLayout.setVisibility(View.VISIBLE);
							mListView.setVisibility(View.GONE);
							mUseLayoutCountTip.setVisibility(View.GONE);
						}
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			if (mListAdapter == null || mListAdapter.getList() == null) {
				return;
			}
			// The lookup uses position minus one. Any exception, such as an index outside the
			// list, is caught and printed.
			AppUserInfo userModel = mListAdapter.getItem(position - 1);
			HomePageActivityV2.goToThisActivity(mActivity, userModel.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps at most 10 keywords in the party search history preference. Removing and then
	 * re-putting an existing keyword moves it to the end of an insertion-ordered map, so the first
	 * key the iterator yields is the oldest. Example: with 10 stored keywords, adding a new one
	 * makes 11, and the first key is dropped.
	 */
	private void addHistoryItemToPreference(String value) {
		mSearchHistoryMap = DataCachePreference.getInstance(mContext)
				.getPartySearchHistroy();
		if (mSearchHistoryMap == null) {
			mSearchHistoryMap = new LinkedHashMap<String, String>();
		}
		if (mSearchHistoryMap.containsKey(value)) {
			mSearchHistoryMap.remove(value);
		}
		mSearchHistoryMap.put(value, value);
		if (mSearchHistoryMap.size() > 10) {
			// 超过10条时移除最早的一条
			Iterator<String> iterator = mSearchHistoryMap.keySet().iterator();
			if (iterator.hasNext()) {
				String key = iterator.next();
				mSearchHistoryMap.remove(key);
			}
		}
		// The whole map is stored as one JSON string, replacing the previous preference value.
		Gson gson = new GsonBuilder().create();
		String historyJson = gson.toJson(mSearchHistoryMap);
		DataCachePreference.getInstance(mContext).setPartySearchHistory(historyJson);
	}

	@Override
	protected ViewGroup getEmptyView() {
		// Hides the list and count tip so only the empty image shows when a search returns
		// nothing.
		mListView.setVisibility(View.GONE);
		mUseLayoutCountTip.setVisibility(View.GONE);
		mEmptyView.setImageResource(R.drawable.msg_serch_empty);
		return mEmptyView.getView();
	}

	/**
	 * Shared by initData, onKeywordClick and doUserListRequest. onKeywordClick replaces it, and
	 * each successful page advances its pageNo.
	 */
	private UserListReq req = new UserListReq();

	/**
	 * The search string travels under the same extra key that initData reads.
	 */
	public static void goToThisActivity(Activity activity, String searchStr) {
		Intent intent = new Intent();
		intent.putExtra("intent_extra_search_user", searchStr);
		intent.setClass(activity, SearchUserActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected String getPageName() {
		return "查看更多用户";
	}

}
