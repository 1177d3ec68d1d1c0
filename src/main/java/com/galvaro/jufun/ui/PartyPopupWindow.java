/*
 * Shows a popup that asks the user to rate a party they attended. doPartyEvaluationListRequest
 * fetches the order and party waiting for a rating, and compares the cached time of the last
 * prompt with the order's use time to decide whether to show the popup and fill in the cover and
 * name. The star bar sets mRating and the tag grid adds to or removes from nameModels. Ensure
 * posts both, with the tag ids joined by commas, and "more comment" opens PartyEvaluateActivity
 * with the same party and order. partyOrder and mParty are only set by a successful prompt
 * request, so the ensure and more-comment paths depend on that request having run first.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.base.BasePopupWindow;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.PartyEvaluationModel;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyOrderRow;
import com.galvaro.jufun.common.model.PartyRateType;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.BaseTypeValueUtils;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 活动评价
 */
public class PartyPopupWindow extends BasePopupWindow implements
        View.OnClickListener {

    private static final String TAG = PartyPopupWindow.class.getSimpleName();

    private RatingBar mRatingBar;

    private TextView mTxtStarTip;

    private ImageView mImgPartyCover, mImgClose;

    private TextView mTxtPartyName;

    private GridView mGridView;

    private TextView mTxtMoreComment;

    private Button mBtnCancel, mBtnEnsure;

    /**
     * CANCEL and ENSURE are the only values this class passes to
     * DialogSelctorListener.onSelectListener.
     */
    public static final String CANCEL = "cancel";

    public static final String ENSURE = "ensure";

    /**
     * Ensure and cancel act only when this listener is set: without it, ensure submits nothing and
     * cancel does not dismiss.
     */
    private DialogSelctorListener mSelectorListener;

    private PartyAssessmentTagAdapter mListAdapter;

    private PartyInfo mParty;

    private int mUserId;

    private AppPartyOrder partyOrder;

    public void setOnDialogListener(DialogSelctorListener selctorListener) {
        this.mSelectorListener = selctorListener;
    }

    /**
     * Tags the user has selected, in tap order; each tap on a tag adds it or removes it again.
     */
    private List<PartyRateType> nameModels = new ArrayList<PartyRateType>();

    /**
     * Starts at 5, so pressing ensure without touching the stars submits a score of 5.
     */
    private double mRating = 5;

    /**
     * Anchor that showViewCenter uses to center the popup; the two-argument constructor leaves it
     * null and leaves mUserId at 0.
     */
    private RelativeLayout mLayout;

    public PartyPopupWindow(Activity mContext, View contentView) {
        super(mContext, contentView);
        ensureUi();
    }

    /**
     * userId is the id sent in the prompt request; the id sent when submitting comes from
     * UserPreferences instead.
     */
    public PartyPopupWindow(Activity mContext, View contentView, int userId,
            RelativeLayout mLayout) {
        super(mContext, contentView);
        mUserId = userId;
        this.mLayout = mLayout;
        ensureUi();
    }

    /**
     * initViews must run before initEvents, because initEvents sets listeners on the buttons that
     * initViews looks up.
     */
    @Override
    public void ensureUi() {
        setPopupStyle();
        initViews();
        initEvents();
    }

    @Override
    public void initViews() {
        mRatingBar = (RatingBar) findViewById(R.id.ratingbar);
        mTxtStarTip = (TextView) findViewById(R.id.tv_star_tip);

        mImgPartyCover = (ImageView) findViewById(R.id.cover);
        mTxtPartyName = (TextView) findViewById(R.id.party_name);

        mImgClose = (ImageView) findViewById(R.id.close);
        mImgClose.setOnClickListener(this);

        mRatingBar
                .setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar,
                            float rating, boolean fromUser) {
                        AppLog.i(TAG, "rating = " + rating);
                        // The latest rating is kept so that ensure can submit it, and the tip text
                        // follows each change.
                        mRating = rating;
                        mTxtStarTip.setText(getStarTip(rating));
                    }
                });

        mGridView = (GridView) findViewById(R.id.gridview);
        mListAdapter = new PartyAssessmentTagAdapter(mContext);
        mGridView.setAdapter(mListAdapter);

        // The grid shows the full list of rate types from BaseTypeValueUtils; which ones are
        // selected is tracked only in nameModels, not in the adapter.
        mListAdapter.setList(BaseTypeValueUtils.getPartyRateType());

        mListAdapter
                .setOnInViewClickListener(
                        R.id.tag,
                        new BaseListAdapter.onInternalClickListenerImpl<PartyRateType>() {
                            @Override
                            public void OnClickListener(View parentV, View v,
                                    Integer position, PartyRateType values) {
                                super.OnClickListener(parentV, v, position,
                                        values);

                                // contains and remove rely on PartyRateType equality. A selected
                                // tag goes back to gray text on the normal background, and an
                                // unselected one gets white text on the pressed background. v is
                                // cast to Button because the clicked view is the tag button.
                                if (nameModels.contains(values)) {
                                    ((Button) v).setTextColor(mContext
                                            .getResources().getColor(
                                                    R.color.font_gray));
                                    v.setBackgroundResource(R.drawable.party_evaluate_tag_normal);
                                    nameModels.remove(values);
                                } else {
                                    ((Button) v).setTextColor(mContext
                                            .getResources().getColor(
                                                    R.color.white));
                                    v.setBackgroundResource(R.drawable.party_evaluate_tag_pressed);
                                    nameModels.add(values);
                                }
                            }
                        });

        mTxtMoreComment = (TextView) findViewById(R.id.more_comment);
        mTxtMoreComment.setOnClickListener(this);

        mBtnCancel = (Button) findViewById(R.id.cancel);
        mBtnEnsure = (Button) findViewById(R.id.ensure);

    }

    /**
     * Asks the server whether an order is waiting for a rating and shows the popup only when the
     * gate below allows it. Failures are ignored and the popup stays as it was.
     */
    public void doPartyEvaluationListRequest() {

        RequestApi.doPartyEvaluationWindow(Settings
                .generateRequestUrl("/user/party_evaluation_prompt.do"),
                mUserId, new JsonHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString,
                                throwable);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONObject result) {
                        super.onSuccess(statusCode, headers, result);

                        PartyEvaluationModel model = FastJsonUtil.jsonToObject(
                                result.toString(), PartyEvaluationModel.class);
                        try {
                            if (StringUtils.isRepsonseSuccess(model
                                    .getResponseCode())) {

                                // A missing body or order throws here, and the catch below absorbs
                                // it.
                                String time = model.getBody().getOrder()
                                        .getUseTime();

                                // The previous prompt time is read before it is overwritten with
                                // now, so the comparison uses the earlier value. The cache is
                                // updated on every success response, even when the popup ends up
                                // not showing.
                                long currentTime = DataCachePreference
                                        .getInstance(mContext).getPartyTime();
                                DataCachePreference.getInstance(mContext)
                                        .setPartyTime(
                                                System.currentTimeMillis());

                                // When the use time is empty, nothing happens: the popup is
                                // neither shown nor dismissed.
                                if (!TextUtils.isEmpty(time)) {
                                    long useTime = DateUtils.strToLong(
                                            "yyyy-MM-dd HH:mm:ss", time);

                                    // Shows the popup when there was no earlier prompt or the
                                    // earlier prompt came no later than the order's use time.
                                    // Example: last prompt at 1000 ms and use time at 2000 shows
                                    // it; last prompt at 3000 dismisses it.
                                    if (currentTime <= 0
                                            || currentTime <= useTime) {
                                        showViewCenter(mLayout);
                                        partyOrder = model.getBody().getOrder();
                                        setPartyContent(model.getBody()
                                                .getParty());
                                    } else {
                                        dismiss();
                                    }
                                }
                            } else {
                                dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Builds the rating JSON and posts it. A score of zero or less shows a toast asking for a
     * rating and returns before anything is sent.
     */
    private void doAddEvaluationRequest(String url, int userId, int orderId,
            int partyId, int setId, double star, String tags, String content,
            String pics, int isAnnymous) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("partyId", partyId);
            jsonObject.put("setId", setId);

            if (star > 0) {
                jsonObject.put("score", star);
            } else {
                ToastManager.showToast("给个评分了");
                return;
            }

            // ratetypeIds is sent only when at least one tag was chosen; otherwise the key is left
            // out.
            if (!TextUtils.isEmpty(tags)) {
                jsonObject.put("ratetypeIds", tags);
            }

            jsonObject.put("content", content);
            jsonObject.put("imgUrl", pics);
            jsonObject.put("isAnony", isAnnymous);

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestApi.doPartyAddReta(url, jsonObject,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString,
                                throwable);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            JSONObject result) {
                        super.onSuccess(statusCode, headers, result);

                        PartyEvaluationModel model = FastJsonUtil.jsonToObject(
                                result.toString(), PartyEvaluationModel.class);
                        // A response that cannot be parsed or that reports failure returns
                        // silently and leaves the popup open; only success shows the toast and
                        // dismisses.
                        if (model == null || !StringUtils.isRepsonseSuccess(model
                                .getResponseCode())) {
                            return;
                        }

                        ToastManager.showToast("活动评价成功");
                        if(isShowing() && this!=null){
                            dismiss();
                        }

                    }
                });
    }

    /**
     * 加载活动信息
     * 
     * @param partyInfo
     */
    private void setPartyContent(PartyInfo partyInfo) {
        // A null party dismisses the popup. Otherwise the cover loads with an error placeholder,
        // and an empty name keeps whatever text the view already had.
        try {
            if (partyInfo != null) {

                mParty = partyInfo;

                // An empty cover URL skips loading, so the image view keeps its previous content.
                if (!TextUtils.isEmpty(partyInfo.getCoverUrl())) {

                    ImageLoader
                            .getInstance()
                            .displayImage(
                                    partyInfo.getCoverUrl(),
                                    mImgPartyCover,
                                    UIHelper.buildDisplayImageOptions(
                                            R.drawable.pic_load_error, true));

                }

                if (!TextUtils.isEmpty(partyInfo.getName())) {

                    mTxtPartyName.setText(partyInfo.getName());
                }
            } else {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initEvents() {
        mBtnCancel.setOnClickListener(this);
        mBtnEnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ensure:
                if (mSelectorListener != null) {
                    mSelectorListener.onSelectListener(ENSURE);

                    // Content and picture URLs are sent empty and anonymity as 0. setId is the
                    // order's party piece id, and the score is the double form of the star value.
                    doAddEvaluationRequest(
                            Settings.generateRequestUrl("/party/add_rate.do"),
                            UserPreferences.getInstance(mContext).getUserId(),
                            partyOrder.getId(), mParty.getId(),
                            partyOrder.getAppPartyPieceId(), mRating,
                            getTagIds(nameModels), "", "", 0);
                }

                break;

            case R.id.close:

                // Close dismisses without telling the listener, unlike cancel and ensure.
                if(isShowing() && this!=null){
                    dismiss();
                }
                break;

            case R.id.cancel:

                // Cancel notifies the listener and then dismisses, both only when a listener is
                // set.
                if (mSelectorListener != null) {
                    mSelectorListener.onSelectListener(CANCEL);

                    if(isShowing() && this!=null){
                        dismiss();
                    }

                }

                break;

            case R.id.more_comment:

                // Bundles the current party and order so the full evaluation screen opens for the
                // same order; the popup then closes.
                PartyOrderRow orderRow = new PartyOrderRow();

                orderRow.setParty(mParty);
                orderRow.setOrder(partyOrder);

                PartyEvaluateActivity.goToThisActivity(mContext, orderRow);

                if(isShowing() && this!=null){
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @Description 获取所选评价标签
     * @param nameModels
     */
    private String getTagIds(List<PartyRateType> nameModels) {
        // Joins the selected tag ids with commas, in selection order. Example: ids 3 then 7 build
        // "3,7," and the trailing comma is dropped to give "3,7". A null or empty list gives "".
        String tagIds = "";

        if (nameModels != null && !nameModels.isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            for (PartyRateType model : nameModels) {
                buffer.append(model.getId()).append(",");
            }
            
            //去掉末尾逗号
            tagIds = buffer.deleteCharAt(buffer.length()-1).toString();
        }

        return tagIds;
    }

    /**
     * @Description 获取评分提示
     * @param score
     */
    private String getStarTip(float score) {
        // Only exact whole values from 1 to 4 get their own label ("poor" up to "very good").
        // Every other value, including 5, 0 and half stars such as 2.5, falls through to the top
        // label.
        String result = "";
        if (score == 1.0) {
            result = "差劲";
        } else if (score == 2.0) {
            result = "一般";
        } else if (score == 3.0) {
            result = "棒";
        } else if (score == 4.0) {
            result = "很棒";
        } else {
            result = "超级棒";
        }
        return result;
    }

    /**
     * Callback that receives CANCEL or ENSURE when the user presses the matching button.
     */
    public interface DialogSelctorListener {
        public void onSelectListener(String type);
    }

}
