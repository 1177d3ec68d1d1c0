/*
 * Shows the users that a given user follows and opens a chat with whichever one is tapped. After
 * the activity is created the base list task starts, and doGetData fetches the list, caches the
 * raw JSON and hands the entries to the base class through onTaskComplete. When the device is
 * offline, ensureUi fills the list from that cached JSON instead. Both paths keep the full list in
 * mUserFollows, and the search box filters it by nickname without changing it.
 */
package com.galvaro.jufun.ui.message;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.model.UserAttentionModel;
import com.galvaro.jufun.common.model.UserFollowModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 *	@category 联系人的List页面
 */
public class ContactListFragment extends BaseListFragment<UserAttentionModel> {
	
	public static final String TAG = ContactListFragment.class.getSimpleName();
	
	/**
	 * Full, unfiltered contact list that search results are built from; it is replaced by the
	 * cached or freshly fetched body, and filtering never modifies it.
	 */
	private List<UserAttentionModel> mUserFollows = new ArrayList<UserAttentionModel>();
	/**
	 * User id read from the fragment arguments; it is 0 when the argument is absent.
	 */
	private int mUserId;
	
	private ImageView mImageBack;
	private EditText mImgInput;
	private ImageView mImgClear;
	private LinearLayout msearchLayout;

	/**
	 * Stores the id under the same key that onCreate reads back, so the two strings must stay
	 * identical.
	 */
	public static ContactListFragment newInstance(int userId) {
		ContactListFragment fragment = new ContactListFragment();
		Bundle args = new Bundle();
		args.putInt("intent_extra_user_id", userId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUserId = getArguments().getInt("intent_extra_user_id", 0);
		setPagingDisabled(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		// The layout must be inflated before ensureUi runs, because ensureUi looks up every view
		// inside mContentView.
		mContentView = inflater.inflate(R.layout.fragment_contact_list, container, false);
		ensureUi();
		return mContentView;
	}

	@Override
	protected void ensureUi() {
		setFragmentCached(true);
		
		super.ensureUi();
		
		mImageBack = (ImageView) mContentView.findViewById(R.id.back);
		mImgInput = (EditText) mContentView.findViewById(R.id.contact_input_img);
		msearchLayout = (LinearLayout) mContentView.findViewById(R.id.search_item);
		mImgClear = (ImageView) mContentView.findViewById(R.id.img_clear);
		// The adapter is assigned to the mListAdapter field shared with the base class, so the
		// base class and this fragment work on the same list.
		mListAdapter = new ContactListViewAdapter(mContext);
		mListView.setAdapter(mListAdapter);
		
		// Offline, the list is filled from the JSON cached by a previous successful load; an empty
		// cache leaves the list empty, and parse errors are printed and ignored.
		if (!ConnectityUtils.isNetworkConnected(mContext)) {
			try {
				final String jsonString = DataCachePreference.getInstance(mContext).getMyFollow();
				if (!TextUtils.isEmpty(jsonString)) {
					UserFollowModel follows = FastJsonUtil.jsonToObject(jsonString, UserFollowModel.class);
					mListAdapter.setList(follows.getBody());
					mUserFollows = follows.getBody();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		mListView.setOnItemClickListener(this);
		
		// 输入时隐藏搜索提示
		mImgInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mImgInput.requestFocus();
					UIHelper.showInputMethod();
					mImgInput.setPadding(8, 0, 0, 0);
					msearchLayout.setVisibility(View.GONE);
				} else {
					msearchLayout.setVisibility(View.VISIBLE);
				}
			}
		});
		
		mImgInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text restores the full list and hides the clear button; any other text
				// shows a filtered copy and the button; nothing is filtered while the adapter
				// holds no list.
				if (TextUtils.isEmpty(s)) {
					if (mListAdapter.getList() != null) {
						mListAdapter.setList(mUserFollows);
					}
					mImgClear.setVisibility(View.GONE);
				} else {
					if (mListAdapter.getList() != null) {
						List<UserAttentionModel> lists = doFilter(mUserFollows, s.toString());
						mListAdapter.setList(lists);
					}
					mImgClear.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override public void afterTextChanged(Editable s) {}
		});
		
		mImgClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text fires onTextChanged, which restores the full list and hides
				// this button.
				mImgInput.setText("");
			}
		});
		
		mImageBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		
	}
	
	/**
	 * Builds a new list of entries whose trimmed nickname contains the text, matched
	 * case-sensitively; for example, "Wei" matches "  Li Wei " but not "li wei".
	 */
	private List<UserAttentionModel> doFilter(List<UserAttentionModel> list, String value) {
		List<UserAttentionModel> lists = new ArrayList<UserAttentionModel>();
		for (UserAttentionModel userFollow : list) {
			if (userFollow.getNickName().trim().contains(value) || userFollow.getNickName().trim().equals(value)) {
				lists.add(userFollow);
			}
		}
		return lists;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mListAdapter != null) {
			// The adapter index is one less than the list position, so position 1 opens item 0.
			UserAttentionModel user = mListAdapter.getItem(position - 1);
			// Only the chat launch is guarded; it passes the nickname, the id as a string, the
			// avatar URL and 1.
			try {
				ChatActivity.gotoThisActivity(
						mActivity, 
						user.getNickName(), 
						String.valueOf(user.getUserId()), 
						user.getFaceUrl(), 
						1
				);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		startTask(true);
	}

	@Override
	protected void doGetData() {
		final String requestUrl = Settings.generateRequestUrl(
									String.format("/user/select_my_favorite_user.do", mUserId));
		// mUserId and mLastId are sent as request parameters to the fixed path.
		RequestApi.doUserProfileFollowMe(requestUrl, mUserId, mLastId, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				// The loading dialog is shown only for the first load (mLastId -1, page 1), never
				// during pull-to-refresh.
				if (mLastId == -1 && mLoadedPage == 1 && !mIsPullToRefreshing) {
					showLoadingDilalog();
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				dismissLoadingDialog();

				final UserFollowModel follows = FastJsonUtil.jsonToObject(response.toString(), UserFollowModel.class);
				// When the response code is a success and the body is non-null, the raw JSON is
				// cached for offline use, the entries go to the base class, and the body becomes
				// the source for search.
				if (StringUtils.isRepsonseSuccess(follows.getResponseCode())) {
					if (follows.getBody() != null) {
						DataCachePreference.getInstance(mContext).setMyFollow(response.toString());
						onTaskComplete(follows.getBody());
						mUserFollows = follows.getBody();
					}
					
					if (mListAdapter.getList() != null) {
						if (mListAdapter.getList().size() > 0) {
							
						}
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				// Any failure closes the dialog and falls back to setNoNetworkView.
				dismissLoadingDialog();
				setNoNetworkView();
			}
		});
	}

	@Override
	protected ViewGroup getEmptyView() {
		mEmptyView.setContactEmpty(R.drawable.msg_contact_empty);
		return mEmptyView.getView();
	}

	@Override
	protected void setNoNetworkView() {
		if (!ConnectityUtils.isNetworkConnected(mContext) && mEmptyView != null) {
		}
	}

	@Override
	protected View getContentView() {
		return mContentView;
	}
	
}
