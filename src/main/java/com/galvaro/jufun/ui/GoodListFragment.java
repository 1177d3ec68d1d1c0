/*
 * Shows a paged list of users who liked one party, loaded through the base list fragment's
 * machinery. newInstance stores the party id and like count in the arguments, and onCreate reads
 * them back. onCreateView builds the list and its adapter, and onActivityCreated starts the first
 * load through startTask; the overridden doGetData hook sends the praise-list request. Each
 * successful response goes to onTaskComplete, and the last row's id is kept in mLastId, which the
 * next request sends as its cursor. Tapping a row opens that user's home page.
 */
package com.galvaro.jufun.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.model.PartyGoodListModel;
import com.galvaro.jufun.common.model.PartyPraise;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.ui.me.HomePageActivityV2;

import org.apache.http.Header;
import org.json.JSONObject;

public class GoodListFragment extends BaseListFragment<PartyPraise> {
	public final static String TAG = GoodListFragment.class.getSimpleName();
	
	/**
	 * Party id sent with every request; it is 0 when the argument is absent.
	 */
	private int mPartId;
	/**
	 * Used only to build the title text.
	 */
	private int mGoodCount;
	
	public static GoodListFragment newInstance(int id, int goodCount) {
		GoodListFragment f = new GoodListFragment();
		Bundle args = new Bundle();
		args.putInt("intent_extra_id", id);
		args.putInt("intent_extra_count", goodCount);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPartId = getArguments().getInt("intent_extra_id", 0);
		mGoodCount = getArguments().getInt("intent_extra_count", 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mContentView = inflater.inflate(R.layout.fragment_good_list, container,
				false);
		ensureUi();

		TypefaceHelper.typeface(mContentView.findViewById(R.id.content));
		return mContentView;
	}

	@Override
	public void ensureUi() {
		super.ensureUi();

		// The title comes from the count passed in, not from the rows loaded, so it stays the same
		// as more pages arrive.
		setTitleName(mGoodCount + "人点赞");
		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		// A new adapter is created after super.ensureUi, and both the list view and the in-row
		// click listener are attached to this instance.
		mListAdapter = new GoodListAdapter(mContext);
		mListView.setAdapter(mListAdapter);
		// Taps are caught on each row's item_layout child through the adapter, while onItemClick
		// below is left empty.
		mListAdapter.setOnInViewClickListener(R.id.item_layout, new BaseListAdapter.onInternalClickListenerImpl<PartyPraise>(){

			@Override
			public void OnClickListener(View parentV, View v, Integer position,
					PartyPraise values) {
				super.OnClickListener(parentV, v, position, values);
				HomePageActivityV2.goToThisActivity(mActivity, values.getAppUserInfo().getId().intValue(), "userInfo");
			}
			
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		startTask(false);
	}

	@Override
	protected void doGetData() {
		doPartyGoodListRequest();
	}

	private void doPartyGoodListRequest() {
		RequestApi
				.doPartyGoodList(
						Settings.generateRequestUrl("/party/select_praise_list.do"),
						jsonObject, mPartId, mLastId,
						new JsonHttpResponseHandler() {

							@Override
							public void onStart() {
								super.onStart();
								// The blocking dialog appears only on the first load that is not a
								// pull-to-refresh, that is, while the cursor is still -1 and the
								// page is 1; the footer is hidden during that load.
								if (mLastId == -1 && mLoadedPage == 1
										&& !mIsPullToRefreshing) {
									showLoadingDilalog();
									mLayoutFooter.setVisibility(View.GONE);
								}
							}

							@Override
							public void onFailure(int statusCode,
									Header[] headers, Throwable throwable,
									JSONObject errorResponse) {
								super.onFailure(statusCode, headers, throwable,
										errorResponse);
								// A failure only closes the dialog; the list and the cursor stay
								// as they were.
								dismissLoadingDialog();
							}

							@Override
							public void onSuccess(int statusCode,
									Header[] headers, JSONObject response) {
								super.onSuccess(statusCode, headers, response);
								dismissLoadingDialog();

								PartyGoodListModel _model = FastJsonUtil
										.jsonToObject(response.toString(),
												PartyGoodListModel.class);

								// Rows are added only when the response code counts as success and
								// a body is present; any other response just closes the dialog.
								if (StringUtils.isRepsonseSuccess(_model
										.getResponseCode())
										&& _model.getBody() != null) {
									onTaskComplete(_model.getBody());

									// The cursor is read from the adapter's whole list after
									// onTaskComplete, so it is the id of the last row shown. For
									// example, rows with ids 40, 39 and 38 leave mLastId at 38.
									if (mListAdapter.getList() != null
											&& mListAdapter.getList().size() > 0) {
										mLastId = mListAdapter.getList().get(mListAdapter.getList().size() -1 ).getId();
									}
								}
							}
						});

	}

	@Override
	protected View getContentView() {
		return mContentView;
	}

	@Override
	protected String getPageName() {
		return "点赞用户";
	}

}
