/*
 * Shows a paged list of chosen articles under a title bar that has a scan button. ensureUi first
 * fills the list from the cached JSON of page 1. After the activity is created, a posted task
 * clears the list when online and starts a load. doGetData asks for the current page for the saved
 * city id, and a successful page 1 response overwrites the cache. The static instance points at
 * the live fragment and is cleared in onDestroy. When the fragment becomes visible again with the
 * FIND_FRAGMENT flag set, it reloads and clears the list.
 */
package com.galvaro.jufun.ui.find;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppArticlesInfo;
import com.galvaro.jufun.common.model.ChosenListModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.LocationPerference;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.view.TitleViewV2;
import com.galvaro.jufun.ui.party.chosen.ChosenDetailActivity;
import com.galvaro.jufun.ui.party.chosen.ChosenListAdapter;
import com.umeng.analytics.MobclickAgent;
import com.zbar.lib.CaptureActivity;

import org.apache.http.Header;
import org.json.JSONObject;

public class FindFragment extends BaseListFragment<AppArticlesInfo> implements
		View.OnClickListener {

	private TitleViewV2 mTitleView;
	public static FindFragment instance = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// This is set on every view creation and nulled through release() in onDestroy.
		instance = this;
		// The flag is dropped because a fresh load follows creation. onVisible reloads only if the
		// flag is set again later.
		JuFunApplication.getInstance().removeFlag(ConstantDef.FIND_FRAGMENT);
		this.mContentView = inflater.inflate(R.layout.fragment_find, container, false);
		ensureUi();
		TypefaceHelper.typeface(mContentView.findViewById(R.id.titlebar));
		MobclickAgent.onEvent(mContext, "Find_Page_View");
		return mContentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The post defers the load until after the current message. When offline, the cached rows
		// are kept and not cleared.
		Handler handler = new Handler();
		handler.post(new Runnable() {

			@Override
			public void run() {
				if (mListAdapter != null
						&& ConnectityUtils.isNetworkConnected(mContext)) {
					clearListData();
				}
				startTask(true);
			}
		});
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		AppLog.i("FindFragment");
		// A non-empty flag triggers one reload with list clearing, and removing the flag stops it
		// from repeating on the next visit.
		if (isPrepare && isVisible) {
			if (!TextUtils.isEmpty(JuFunApplication.getInstance().getFlag(
					ConstantDef.FIND_FRAGMENT))) {
				mIsNeedingClearList = true;
				startTask(true);
				JuFunApplication.getInstance().removeFlag(
						ConstantDef.FIND_FRAGMENT);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// This pairs with doUserStayInto in setUserVisibleHint, using the same arguments.
		doUserStayLeave("3", 0);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			doUserStayInto("3", 0);
		}
	}

	@Override
	public void onClick(View v) {

		v.getId();

	}

	@Override
	protected void ensureUi() {

		mTitleView = (TitleViewV2) mContentView.findViewById(R.id.titlebar);
		mTitleView.setTitle("喜翻");
		// getResources needs the fragment to be attached, so the white title colour is skipped
		// otherwise.
		if (this.isAdded() && mActivity != null)
			mTitleView.setTitleColor(getResources().getColor(R.color.white));
		mTitleView.setRButtonBackground(R.drawable.find_new);
		mTitleView.setRButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CaptureActivity.goToThisActivity(mActivity);
			}
		});

		super.ensureUi();
		// The adapter is set up after super.ensureUi(), so the base setup has already run.
		mListAdapter = new ChosenListAdapter(mActivity);
		((ChosenListAdapter)mListAdapter).setClickUsername(true);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);
		
		// A cached string that fails to parse is logged, and the list stays empty until the
		// request returns.
		String jsonString = DataCachePreference.getInstance(mContext).getChosenList();
		if(!TextUtils.isEmpty(jsonString)){
			try {
				ChosenListModel model = FastJsonUtil.jsonToObject(jsonString, ChosenListModel.class);
				mListAdapter.setList(model.getBody().getArticleList());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private void doChosenListRequest(int cityId) {

		// The page number comes from mLoadedPage, and the city comes from the caller.
		RequestApi.doChosenList(Settings.generateRequestUrl("/chosen/list.do"), cityId,mLoadedPage, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				// The footer is hidden only for the very first page load that is not a
				// pull-to-refresh.
				if (mLastId == -1 && mLoadedPage == 1
						&& !mIsPullToRefreshing) {
					mLayoutFooter.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				// The pull-to-refresh spinner is stopped here on every failure.
				onPTRRefreshComplete();
				
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				
				ChosenListModel model = FastJsonUtil.jsonToObject(response.toString(), ChosenListModel.class);
				// Only page 1 is cached, so the cache always holds the first page of the last
				// successful load.
				if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
					if(mLoadedPage==1){
						DataCachePreference.getInstance(mContext).setChosenList(response.toString());
					}
					
					onTaskComplete(model.getBody().getArticleList());
				} else {
					// A response with an error code stops the refresh spinner and leaves the list
					// unchanged.
					onPTRRefreshComplete();
				}
			}

		});

	}

	private String getChosenUrl(String chosenUrl, int chonsenId) {
		
		// Example: "a.html" with id 12 gives "a.html?chosenId=12". The URL is expected to have no
		// query string.
		return chosenUrl + "?chosenId=" + chonsenId;
		
	}


	@Override
	protected void doGetData() {
		doChosenListRequest(LocationPerference.getInstance(mContext).getCityId());
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			if (mListAdapter != null) {
				// The position is shifted down by one, so a tap at position 1 opens item 0. Lookup
				// errors are caught and logged.
				AppArticlesInfo model = mListAdapter.getItem(position-1);
				
				ChosenDetailActivity.goToThisActivity(mActivity, getChosenUrl(model.getH5url(), model.getId()), model);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void release(){
		// Clearing the static reference stops it from pointing at a destroyed fragment.
		instance = null;
	}

	@Override
	protected View getContentView() {
		return mContentView;
	}

	@Override
	protected String getPageName() {
		return "发现";
	}

	@Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

	
}
