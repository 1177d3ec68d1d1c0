/*
 * Lets the user pick a city and returns the choice to the caller. ensureUi first fills the list
 * from the cached city JSON in DataCachePreference, then posts a network request that replaces the
 * list and the cache on a non-empty successful response. Tapping a row puts the city's id, name,
 * lat and lag into the result intent and finishes. goToThisActivityForResult opens the screen from
 * a fragment with an up-in animation, and finish plays the matching up-out animation.
 */
package com.galvaro.jufun.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.AppBasePartyCity;
import com.galvaro.jufun.common.model.PartyCityListModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AnimationUtils;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;

import org.apache.http.Header;
import org.json.JSONObject;

public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private final static String TAG = CityListActivity.class.getSimpleName();

    private ListView mCityListView;
    private Button mBtnClose;

    private CityListAdapter mListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);

        ensureUi();

        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {

        mCityListView = (ListView) findViewById(R.id.lv_city);

        mBtnClose = (Button) findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);

                // Each close is also reported through RequestClientApi with its label.
                RequestClientApi.doButtonClickRequest(0, "关闭城市", 8);
            }
        });

        mListAdapter = new CityListAdapter(mContext);
        mCityListView.setAdapter(mListAdapter);
        mCityListView.setOnItemClickListener(this);

        String cityJson = DataCachePreference.getInstance(mContext).getCityList();
        // A parse error in the cached JSON is caught and printed, which leaves the list empty
        // until the network response arrives.
        if (!TextUtils.isEmpty(cityJson)) {

            try {
                PartyCityListModel model = FastJsonUtil.jsonToObject(cityJson, PartyCityListModel.class);
                mListAdapter.setList(model.getBody().getCityList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The post runs the request on a later pass of the main looper, after onCreate, including
        // the typeface pass, has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AppLog.d("CityListActivity post run=handler post" + CityListActivity.this);
                doCityListRequest();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (mListAdapter != null) {
            // Here the row position is used directly as the adapter index.
            AppBasePartyCity item = mListAdapter.getItem(position);

            Intent intent = new Intent();
            // The caller reads the result under these extra keys.
            intent.putExtra("intent_extra_id", item.getId());
            intent.putExtra("NAME", item.getName());
            intent.putExtra("city_lat",item.getLat());
            intent.putExtra("city_lag",item.getLag());
            setResult(RESULT_OK, intent);

            RequestClientApi.doButtonClickRequest(0, item.getName(), 7);
            AppManager.getAppManager().finishActivity(mActivity);
        }
    }


    private void doCityListRequest() {

        RequestApi.doCityList(Settings.generateRequestUrl("/app/city/list.do"),
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                    }


                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        AppLog.d("urlresponse", "城市列表=" + response.toString());
                        PartyCityListModel model = FastJsonUtil.jsonToObject(response.toString(), PartyCityListModel.class);

                        // The list and cache are replaced only by a successful non-empty response.
                        // A failure or an empty list keeps the cached cities on screen, and the
                        // raw response string becomes the cache for the next launch.
                        if (model != null
                                && StringUtils.isRepsonseSuccess(model.getResponseCode())
                                && model.getBody() != null
                                && model.getBody().getCityList() != null
                                && model.getBody().getCityList().size() > 0) {

                            mListAdapter.setList(model.getBody().getCityList());
                            DataCachePreference.getInstance(mContext).setCityList(response.toString());
                        }
                    }
                });

    }

    @Override
    public void finish() {
        // The slide-out animation pairs with the up-in animation started in
        // goToThisActivityForResult.
        super.finish();
        AnimationUtils.activityUpOutAnimation(mActivity);
    }

    public static void goToThisActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), CityListActivity.class);
        fragment.startActivityForResult(intent, requestCode);
        AnimationUtils.activityUpInAnimation(fragment.getActivity());
    }

    @Override
    protected String getPageName() {
        return "选择城市列表";
    }
}
