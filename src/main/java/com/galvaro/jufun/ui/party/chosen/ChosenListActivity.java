/*
 * Shows featured articles for the stored city as a paged list. Requests use BaseListActivity's
 * paging state (mLoadedPage, mLastId, pull-to-refresh), and successful pages are handed to
 * onTaskComplete. Tapping a row opens ChosenDetailActivity with the article's H5 URL plus its id,
 * together with the article object itself.
 */
package com.galvaro.jufun.ui.party.chosen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.model.AppArticlesInfo;
import com.galvaro.jufun.common.model.ChosenListModel;
import com.galvaro.jufun.common.preference.LocationPerference;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 精选列表
 */
public class ChosenListActivity extends BaseListActivity<AppArticlesInfo> {

	private static String Tag = ChosenListActivity.class.getSimpleName();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chonse_list);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}
	

	@Override
	public void ensureUi() {
		super.ensureUi();
		setTitleName(R.string.party_chosen_list);
		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		// The adapter is set up so that usernames in rows respond to clicks.
		mListAdapter = new ChosenListAdapter(mActivity);
		((ChosenListAdapter)mListAdapter).setClickUsername(true);
		mListView.setAdapter(mListAdapter);
		
		mListView.setOnItemClickListener(this);
		// The first page is requested as soon as the UI is set up; later pages and refreshes come
		// through doGetData.
		doChosenListRequest(LocationPerference.getInstance(mContext).getCityId());
		
	}

	/**
	 * (non-Javadoc)
	 * @see com.galvaro.jufun.common.base.BaseListActivity#doGetData()
	 */
	@Override
	protected void doGetData() {
		doChosenListRequest(LocationPerference.getInstance(mContext).getCityId());
	}
	
	/**
	 * 
	 * @Title: doChosenListRequest 
	 * @Description: 获取精选列表
	 * @param cityId
	 * @return: void
	 */
	private void doChosenListRequest(int cityId){
		RequestApi.doChosenList(Settings.generateRequestUrl("/chosen/list.do"), cityId, mLoadedPage, new JsonHttpResponseHandler(){
			@Override
			public void onStart() {
				super.onStart();
				// The blocking dialog appears only on the very first load (mLastId -1 on page 1),
				// never during a pull-to-refresh, and the footer is hidden meanwhile.
				if (mLastId == -1 && mLoadedPage == 1) {
					if (!mIsPullToRefreshing) {
						showLoadingDilalog();
						mLayoutFooter.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissLoadingDialog();
				// Ends the pull-to-refresh state so a failed request does not leave the list stuck
				// refreshing.
				onPTRRefreshComplete();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				dismissLoadingDialog();
				final ChosenListModel model = FastJsonUtil.jsonToObject(response.toString(), ChosenListModel.class);
				
				// A non-success response code only ends the refresh state and leaves the list as
				// it is.
				if(StringUtils.isRepsonseSuccess(model.getResponseCode())){
					onTaskComplete(model.getBody().getArticleList());
				} else {
					onPTRRefreshComplete();
				}

			}
		});
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if (mListAdapter != null) {
				// The adapter index is the list position minus one, offsetting a row that sits
				// above the first article.
				final AppArticlesInfo model = mListAdapter.getItem(position - 1);
				ChosenDetailActivity.goToThisActivity(mActivity,getChosenUrl(model.getH5url(), model.getId()), model);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private String getChosenUrl(String chosenUrl, int chonsenId){
		// For URL U and id 5 this gives U?chosenId=5, without the share and device parameters that
		// the detail screen adds when sharing.
		return chosenUrl + "?chosenId=" + chonsenId;
	}

	/**
	 * NEW_TASK is added only when the context is not an Activity.
	 */
	public static void goToThisActivity(Context context) {
		Intent intent = new Intent();
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.setClass(context, ChosenListActivity.class);
		context.startActivity(intent);
	}


	/* (non-Javadoc)
	 * @see com.galvaro.jufun.common.base.BaseActivity#getPageName()
	 */
	@Override
	protected String getPageName() {
		// Page name reported to the base class for this screen.
		return "精选列表页";
	}

}
