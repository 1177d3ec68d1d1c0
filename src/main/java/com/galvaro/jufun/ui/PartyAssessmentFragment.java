/*
 * Shows the ratings of one party as a paged list below a header that holds a tag grid and a
 * read-only average-score bar. newInstance stores the PartyInfo in the arguments, and onCreate
 * takes its id from there. onCreateView builds the header and list, and onActivityCreated starts
 * the first load. doGetData asks for the page after mLastId. The first successful response fills
 * the header once, and every response passes its ratings to onTaskComplete and moves mLastId to
 * the last loaded item. After a RESULT_OK from a rating screen, a non-empty list is cleared and
 * reloaded.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RatingBar;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.PartyDetailModel;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyRate;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.ui.me.HomePageActivityV2;

import org.apache.http.Header;
import org.json.JSONObject;

public class PartyAssessmentFragment extends BaseListFragment<PartyRate> {
    /**
     * Also used by the hosting activity as the cache key and transaction tag for this fragment.
     */
    public static final String TAG = PartyAssessmentFragment.class.getSimpleName();
    private PartyInfo mParty;
    private int mPartyId;

    /**
     * The PartyInfo is stored under the same key that onCreate reads. Creating the fragment
     * without this factory leaves the arguments null and makes onCreate fail.
     */
    public static PartyAssessmentFragment newInstance(PartyInfo itemBean) {
        PartyAssessmentFragment fragment = new PartyAssessmentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_extra_object", itemBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParty = (PartyInfo) getArguments().getSerializable("intent_extra_object");
        mPartyId = mParty.getId();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContentView = inflater.inflate(R.layout.fragment_party_assessment, container, false);
        ensureUi();
        return mContentView;
    }

    @Override
    public void ensureUi() {
        super.ensureUi();
        setTitleName(R.string.assessment);
        setLButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });

        mListAdapter = new PartyAssessmentListAdapter(mContext);
        // Inflated with no parent, so the header's root layout params are not applied until
        // ListView adopts it as a header.
        mHeadView = LayoutInflater.from(mContext).inflate(R.layout.head_party_assessment, null, false);
        mGridView = (GridView) mHeadView.findViewById(R.id.gridview);
        mAssessmentTagAdapter = new PartyAssessmentTagAdapter(mActivity);
        mAssessmentTagAdapter.setFormHeadView(true);
        mGridView.setAdapter(mAssessmentTagAdapter);
        mRatingBar = (RatingBar) mHeadView.findViewById(R.id.ratingbar);
        // The header is added before setAdapter, which ListView on older Android versions
        // requires.
        mListView.addHeaderView(mHeadView);
        mListView.setAdapter(mListAdapter);

        // 评分条只用于展示，拦截触摸事件
        mRatingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // Tapping the avatar opens the rater's home page only when the rating is not anonymous
        // (isAnony equal to 0); anonymous ratings ignore the tap.
        mListAdapter.setOnInViewClickListener(R.id.avatar, new BaseListAdapter.onInternalClickListenerImpl<PartyRate>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, PartyRate values) {
                super.OnClickListener(parentV, v, position, values);
                if(values.getIsAnony()==0)
                HomePageActivityV2.goToThisActivity(mActivity, values.getUser().getId(),"userInfo");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startTask(false);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void doGetData() {
        // mLastId acts as the paging cursor; -1 marks the first page, as the onStart check relies
        // on.
        RequestApi.dPartyEvaluationList(Settings.generateRequestUrl("/party/rate_list.do"), mPartyId, this.mLastId, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The blocking dialog appears only on the first page of a normal load, not during
                // pull-to-refresh or when loading more pages.
                if (mLastId == -1 && mLoadedPage == 1 && !mIsPullToRefreshing) {
                    showLoadingDilalog();
                    mLayoutFooter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                PartyDetailModel resposne = FastJsonUtil.jsonToObject(response.toString(), PartyDetailModel.class);
                if (StringUtils.isRepsonseSuccess(resposne.getResponseCode())) {
                    // The header is filled only from the first successful response, because the
                    // cached model stays non-null afterwards and later pages skip this block.
                    if (mPartyEvaluationResposne == null) {
                        mPartyEvaluationResposne = resposne;
                        mAssessmentTagAdapter.setList(resposne.getBody().getAppPartyRateTypeList());
                        mAvgStart = resposne.getBody().getAppPartyCounter().getScoreNumber();
                        // The average score goes through getScaleDouble with 0 as its second
                        // argument, then through its string form into a float for the rating bar.
                        double mStart = StringUtils.getScaleDouble(mAvgStart, 0);
                        mRatingBar.setRating(Float.parseFloat(String.valueOf(mStart)));
                    }
                    onTaskComplete(resposne.getBody().getAppPartyRateList());
                    // The cursor moves to the id of the last item now in the adapter, so the next
                    // request continues after it. An empty list leaves the cursor unchanged.
                    if (mListAdapter.getList() != null && mListAdapter.getList().size() > 0) {
                        mLastId = mListAdapter.getList().get(mListAdapter.getList().size() - 1).getId();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is also dismissed on finish, so it closes after success as well as
                // failure.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ConstantDef.REQUEST_CODE_PARTY_ASSESSMENT:
                    //需要重新请求数据
                    if (mListAdapter.getList() != null && mListAdapter.getList().size() > 0) {
                        mListAdapter.clearList();
                        startTask(true);
                    }
                    break;

            }
        }
    }

    /**
     * First successful response, kept so the header is filled only once; null means the header has
     * not been filled yet.
     */
    private PartyDetailModel mPartyEvaluationResposne;
    private View mHeadView;
    private double mAvgStart;
    private GridView mGridView;
    private PartyAssessmentTagAdapter mAssessmentTagAdapter;
    private RatingBar mRatingBar;

    @Override
    protected View getContentView() {
        return mContentView;
    }
}
