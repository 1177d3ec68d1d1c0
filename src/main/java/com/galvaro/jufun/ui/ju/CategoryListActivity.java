/*
 * Shows the party tags from BaseTypeValueUtils.getPartyTag() in the inherited list view, and
 * returns the tapped PartyTag to the caller under the extra "intent_extra_object" with RESULT_OK
 * before finishing. Callers start it with goToThisActivityforResult and read the tag in their
 * onActivityResult. A separate loading path fetches the category filter list from the server and
 * caches the raw JSON in CategoryPreference when the response succeeds and holds at least one
 * category.
 */
package com.galvaro.jufun.ui.ju;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.model.PartyCategoryTagListModel;
import com.galvaro.jufun.common.model.PartyTag;
import com.galvaro.jufun.common.preference.CategoryPreference;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.BaseTypeValueUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class CategoryListActivity extends BaseListActivity<PartyTag> implements
		AdapterView.OnItemClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_list);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	@Override
	protected void ensureUi() {
		super.ensureUi();
		setTitleName(R.string.choose_category);
		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		mListAdapter = new CategoryAdapter(mContext);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);
		List<PartyTag> partyTags=BaseTypeValueUtils.getPartyTag();
		mListAdapter.setList(partyTags);
	}

	/**
	 * Reads any cached category JSON first, and only asks the server when the adapter still has no
	 * list at all.
	 */
	private void initData() {
		parseCategory();
		if (mListAdapter.getList() == null) {
			loadCategoryData();
		}
	}

	@Override
	protected void doGetData() {

	}

	/**
	 * 获取活动分类列表
	 */
	private void loadCategoryData() {
		String url = Settings.generateRequestUrl("/page/party/filter.do");
		RequestApi.doGetPartyFilterList(url, new JsonHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				showLoadingDilalog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				dismissLoadingDialog();
			}

			// The adapter's current list is cleared before parsing. The whole response string is
			// cached only when the response code counts as success and the category list is
			// non-empty, so an empty reply keeps the earlier cache. Parse errors, such as a
			// missing body, are caught and printed.
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				dismissLoadingDialog();
				try {
					if (mListAdapter.getList() != null) {
						mListAdapter.getList().clear();
					}
					PartyCategoryTagListModel res = FastJsonUtil.jsonToObject(
							response.toString(), PartyCategoryTagListModel.class);
					if (StringUtils.isRepsonseSuccess(res.getResponseCode())
							&& res.getBody().getCategoryList().size() > 0) {
						CategoryPreference.getInstance(mContext).setCategorys(
								response.toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}

	private void parseCategory() {
		String json = CategoryPreference.getInstance(mContext).getCategorys();
		if (!TextUtils.isEmpty(json)) {
			PartyCategoryTagListModel model = FastJsonUtil.jsonToObject(json,
					PartyCategoryTagListModel.class);
		}
	}

	/**
	 * Any exception from the lookup is caught and printed, and the activity then stays open with
	 * no result set.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (mListAdapter != null) {
			try {
				// The clicked row maps to adapter index position - 1.
				PartyTag category = mListAdapter
						.getItem(position - 1);
				if (category != null) {
					Intent intent = new Intent();
					intent.putExtra("intent_extra_object", category);
					setResult(Activity.RESULT_OK, intent);
					AppManager.getAppManager().finishActivity(this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * The caller gets the chosen PartyTag back in the Intent extra "intent_extra_object".
	 */
	public static void goToThisActivityforResult(Activity activity,
			int requestCode) {
		Intent intent = new Intent(activity, CategoryListActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected String getPageName() {
		return "类目列表";
	}
}
