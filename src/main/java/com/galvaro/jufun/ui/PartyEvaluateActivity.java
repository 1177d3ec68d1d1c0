/*
 * Lets the user rate a party they ordered with a star score, optional tags from a cached list,
 * free text, an anonymity switch and photos, then posts the rating to the server. goToThisActivity
 * passes a PartyOrderRow to the screen. ensureUi reads it, binds the views and wires the
 * listeners. Photo results arrive in onActivityResult and are kept in two lists, selectItemModels
 * for the grid and mImgUrls for upload. On publish, if photos exist, the code fetches an upload
 * token, uploads each photo, reports each key through doFileUpload, and posts the rating once
 * every returned URL is in pics; otherwise it posts the rating directly. The publish layout is
 * disabled when publishing starts and re-enabled by the request callbacks.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.view.MyImageView;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.data.PartyEvaluationResposne;
import com.galvaro.jufun.common.data.SelectItemModel;
import com.galvaro.jufun.common.model.PartyEvaluationModel;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyOrderRow;
import com.galvaro.jufun.common.model.PartyRateType;
import com.galvaro.jufun.common.model.PartyRateTypeListModel;
import com.galvaro.jufun.common.model.UpLoadPictureModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.UploadRequest;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.ui.multi.MultiImageSelectorActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 活动评论
 */
public class PartyEvaluateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used by the rating listener and the image-result logging.
     */
    public static final String TAG = PartyEvaluateActivity.class.getSimpleName();

    private ImageView mImgCover;
    private TextView mTxtName;
    private TextView mTxtAddress;
    private GridView mGridView;
    private RatingBar mRatingBar;
    private EditText mEditContent;
    private CheckBox mCheckState;
    private GridView mImgGridView;
    private RelativeLayout mPublishLayout;
    private TextView mTxtStarTip;

    private PartyAssessmentTagAdapter mListAdapter;
    private PartyEvaluateAdapter mPartyEvaluateAdapter;

    private PartyOrderRow mOrderRow;
    private PartyInfo mParty;

    /**
     * Photo paths, newest first. Preview maps grid positions onto this list, the picker limit is
     * nine minus its size, and its size tells doFileUpload when every upload has returned.
     */
    private ArrayList<String> mImgUrls = new ArrayList<String>();
    /**
     * Grid items. resId 1 marks a chosen photo, while an empty URL with resId 0 marks the add cell
     * that opens the action sheet.
     */
    private ArrayList<SelectItemModel> selectItemModels = new ArrayList<SelectItemModel>();
    /**
     * Tags currently switched on. They are sent as a comma-separated id string built by getTagIds.
     */
    private List<PartyRateType> nameModels = new ArrayList<PartyRateType>();

    /**
     * Star score, which starts at 5 and is updated from the rating bar. A value of 0 or less stops
     * doAddEvaluationRequest before any network call.
     */
    private int mRating = 5;
    /**
     * Anonymity flag sent as isAnony: 1 while the checkbox is checked, otherwise 0, the default.
     */
    private int state;

    /**
     * Preselection list handed to the multi-image selector. It is emptied before each launch.
     */
    private ArrayList<String> selectArr = new ArrayList<String>();

    /**
     * Server URLs of uploaded photos, in the order their replies arrive. It is cleared before each
     * upload round so URLs from an earlier attempt are not counted.
     */
    private List<String> pics = new ArrayList<String>();

    /**
     * The layout is set before ensureUi so that findViewById finds the views. The app typeface is
     * applied afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_evaluate);
        ensureUi();

        TypefaceHelper.typeface(mActivity);
    }

    /**
     * Reads the order row from the intent, binds every view, fills the party header and loads tags
     * from the cached JSON. The whole body shares one try block, so an exception such as a missing
     * extra stops the remaining wiring and is only printed.
     */
    private void ensureUi() {
        try {
            // The key must match the one goToThisActivity writes.
            mOrderRow = (PartyOrderRow) this.getIntent().getSerializableExtra("intent_extra_object");
            mParty = mOrderRow.getParty();

            setTitleName("写评价");

            setLButtonOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getAppManager().finishActivity(PartyEvaluateActivity.this);
                }
            });

            mImgCover = (ImageView) findViewById(R.id.iv_cover);

            mTxtName = (TextView) findViewById(R.id.tv_name);
            mTxtAddress = (TextView) findViewById(R.id.tv_address);
            mGridView = (GridView) findViewById(R.id.gridview);
            mRatingBar = (RatingBar) findViewById(R.id.ratingbar);
            mEditContent = (EditText) findViewById(R.id.content);
            mCheckState = (CheckBox) findViewById(R.id.check_state);
            mImgGridView = (GridView) findViewById(R.id.img_gridview);
            mPublishLayout = (RelativeLayout) findViewById(R.id.publish_layout);
            mTxtStarTip = (TextView) findViewById(R.id.tv_star_tip);

            mCheckState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) { //隐身
                        state = 1;
                    } else {
                        state = 0;
                    }
                }
            });
            mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    AppLog.i(TAG, "rating = " + rating);
                    // The cast truncates, so a rating of 3.5 is stored as 3, while getStarTip
                    // receives the raw float.
                    mRating = (int) rating;
                    mTxtStarTip.setText(getStarTip(rating));
                }
            });

            mListAdapter = new PartyAssessmentTagAdapter(mContext);
            mGridView.setAdapter(mListAdapter);

            mListAdapter.setOnInViewClickListener(R.id.tag, new BaseListAdapter.onInternalClickListenerImpl<PartyRateType>() {

                @Override
                public void OnClickListener(View parentV, View v, Integer position, PartyRateType values) {
                    super.OnClickListener(parentV, v, position, values);

                    // Toggles a tag. If the tag is already chosen, its normal style is restored
                    // and it is removed; otherwise it is highlighted and added. This relies on how
                    // PartyRateType defines equality for contains and remove.
                    if (nameModels.contains(values)) {
                        ((Button) v).setTextColor(getResources().getColor(R.color.font_gray));
                        v.setBackgroundResource(R.drawable.party_evaluate_tag_normal);
                        nameModels.remove(values);
                    } else {
                        ((Button) v).setTextColor(getResources().getColor(R.color.white));
                        v.setBackgroundResource(R.drawable.party_evaluate_tag_pressed);
                        nameModels.add(values);
                    }
                }
            });

            mPartyEvaluateAdapter = new PartyEvaluateAdapter(mContext);
            mImgGridView.setAdapter(mPartyEvaluateAdapter);
            /** 选择的图片*/
            mPartyEvaluateAdapter.setList(selectItemModels);

            mImgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The add cell opens the action sheet. Any other cell opens the preview of
                    // mImgUrls at the same position, so the two lists must stay in the same order.
                    if (TextUtils.isEmpty(selectItemModels.get(position).getImgUrl()) &&
                            selectItemModels.get(position).getResId() == 0) {
                        showActionSheet();
                    } else {
                        PreviewActivity.goToThisActivity(mActivity, mImgUrls, position, true);
                    }

                }
            });

            mImgGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only photo cells can be removed. Returning true consumes the long press, so
                    // no item click follows it.
                    if (!TextUtils.isEmpty(selectItemModels.get(position).getImgUrl()) &&
                            selectItemModels.get(position).getResId()==1) {
                        showDeleteDialog(view, selectItemModels.get(position));
                        return true;
                    }

                    return false;
                }
            });

            // default_232 serves as the image while the cover loads and as the image when the
            // party has no cover URL.
            if (!TextUtils.isEmpty(mParty.getCoverUrl())) {
                ImageLoader.getInstance().displayImage(mParty.getCoverUrl(), mImgCover, UIHelper.buildDisplayImageOptions(R.drawable.default_232, true));
            } else {
                mImgCover.setImageResource(R.drawable.default_232);
            }

            if (!TextUtils.isEmpty(mParty.getName())) {
                mTxtName.setText(mParty.getName());
            }

            if (!TextUtils.isEmpty(mParty.getRegistAddress())) {
                mTxtAddress.setText(mParty.getRegistAddress());
            }

            // Tags come only from the cached rate-type JSON, so with an empty cache the tag grid
            // stays empty.
            String partyRateJson = DataCachePreference.getInstance(mContext).getPartyRateList();
            if (!TextUtils.isEmpty(partyRateJson)) {
                PartyRateTypeListModel model = FastJsonUtil.jsonToObject(partyRateJson, PartyRateTypeListModel.class);
                mListAdapter.setList(model.getAppPartyRateTypeList());
            }

            mPublishLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLoadingView();

                    // With photos, the token request starts the upload chain. Without photos, the
                    // rating is posted at once with an empty image string. The layout is disabled
                    // in both branches until a callback re-enables it.
                    if (mImgUrls == null || !mImgUrls.isEmpty()) {
                        doQiNiuTokenRequest();
                        mPublishLayout.setEnabled(false);
                    } else {
                        mPublishLayout.setEnabled(false);
                        doAddEvaluationRequest(Settings.generateRequestUrl("/party/add_rate.do"),
                                UserPreferences.getInstance(mContext).getUserId(),
                                mOrderRow.getOrder().getId(),
                                mParty.getId(),
                                mOrderRow.getOrder().getAppPartyPieceId(),
                                mRating,
                                getTagIds(nameModels),
                                mEditContent.getText().toString().trim(),
                                "",
                                state);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers camera or gallery. Index 1 opens the multi-image selector with request code 100,
     * limited to nine minus the photos already chosen; for example, 3 chosen photos allow 6 more.
     */
    public void showActionSheet() {
        // The ActionSheetStyleIOS7 theme is applied to the activity before the sheet is built.
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册中选取")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                ImageUtils.takePicture(mActivity);
                                break;
                            case 1:
                                if (selectArr == null) {
                                    selectArr = new ArrayList<String>();
                                } else {
                                    selectArr.clear();
                                }
                                int maxSelectNum = 9;
                                if (mImgUrls != null) {
                                    maxSelectNum -= mImgUrls.size();
                                }
                                MultiImageSelectorActivity.goToThisActivityForResult(mActivity, 100, maxSelectNum, MultiImageSelectorActivity.MODE_MULTI, selectArr, 1);
                                break;
                        }

                    }
                }).show();
    }

    /**
     * 文件上传图片
     */
    private void doFileUpload(String filePath) {
        // Reports one storage key, passed in by the token upload's completion handler, to
        // uploadPicture.do and receives the photo's URL. Each success adds to pics. The reply that
        // brings pics up to the size of mImgUrls posts the rating with the URLs joined by
        // getImgUrls. A failed or rejected reply adds nothing, so the count is never reached and
        // the rating is not posted.
        RequestApi.doPartyUploadPicture(Settings.generateRequestUrl("/party/uploadPicture.do"),
                filePath,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        setLoadingView("图片上传中");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        removeLoadingEmptyView();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        removeLoadingEmptyView();
                        UpLoadPictureModel res = FastJsonUtil.jsonToObject(response.toString(), UpLoadPictureModel.class);
                        if (StringUtils.isRepsonseSuccess(res.getResponseCode())) {
                            String picURl = res.getBody().getUrl();

                            pics.add(picURl);
                            // For example, with 3 chosen photos the third successful reply
                            // triggers the post, whatever order the replies come in.
                            if (pics.size() == mImgUrls.size()) {
                                doAddEvaluationRequest(Settings.generateRequestUrl("/party/add_rate.do"),
                                        UserPreferences.getInstance(mContext).getUserId(),
                                        mOrderRow.getOrder().getId(),
                                        mParty.getId(),
                                        mOrderRow.getOrder().getAppPartyPieceId(),
                                        mRating,
                                        getTagIds(nameModels),
                                        mEditContent.getText().toString().trim(),
                                        getImgUrls(pics),
                                        state);
                            }
                        } else {
                            // A rejected reply shows the server message and does not count toward
                            // the total.
                            ToastManager.showToast(res.getResponseMsg());
                        }
                    }
                });
    }

    /**
     * 活动评价
     */
    private void doAddEvaluationRequest(String url,
                                        int userId, int orderId, int partyId,
                                        int setId, int star, String tags,
                                        String content, String pics,
                                        int isAnonymous) {

        // Builds the JSON body and posts it to the given URL. A score of 0 or less returns before
        // any request. Tags are added only when non-empty. Content, imgUrl and isAnony are always
        // sent, and imgUrl may be an empty string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("orderId", orderId);
            jsonObject.put("partyId", partyId);
            jsonObject.put("setId", setId);

            // The caller has already shown a loading view and disabled the publish layout, so both
            // are restored before returning.
            if (star <= 0) {
                ToastManager.showToast("给个评分了");
                removeLoadingEmptyView();
                mPublishLayout.setEnabled(true);
                return;
            } else {
                jsonObject.put("score", star);
            }

            if (!TextUtils.isEmpty(tags)) {
                jsonObject.put("ratetypeIds", tags);
            }
            jsonObject.put("content", content);
            jsonObject.put("imgUrl", pics);
            jsonObject.put("isAnony", isAnonymous);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both failure variants, for a string reply and a JSON reply, dismiss the dialog and
        // re-enable the layout so the user can retry.
        RequestApi.doPartyAddReta(url, jsonObject, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDilalog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                dismissLoadingDialog();
                mPublishLayout.setEnabled(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
                mPublishLayout.setEnabled(true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissLoadingDialog();
                mPublishLayout.setEnabled(true);
                PartyEvaluationModel model = FastJsonUtil.jsonToObject(response.toString(),
                        PartyEvaluationModel.class);
                // A null or unsuccessful model returns quietly. The layout was already re-enabled
                // above, so the user can submit again.
                if (model == null || !StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                    return;
                }
                ToastManager.showToast("活动评价成功");

                // Sets a flag on the application that the party order status changed, then closes
                // this screen.
                JuFunApplication.getInstance().setFlag("flag_party_order_status_changed", "1");
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });
    }

    /**
     * 活动评分标签
     */
    private void doPartyEvaluationTagListRequest() {
        // Requests the rating tag list, showing the background loading view until a reply arrives,
        // and parses the reply with Gson into PartyEvaluationResposne.
        RequestApi.doPartyEvaluationTagList(Settings.generateRequestUrl("/api/party/evaluation/tag/list"),
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        setBgLoadingView();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        removeLoadingEmptyView();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        removeLoadingEmptyView();
                        super.onSuccess(statusCode, headers, response);
                        PartyEvaluationResposne partyEvaluationResposne = new Gson().fromJson(response.toString(), PartyEvaluationResposne.class);
                        if (StringUtils.isRepsonseSuccess(partyEvaluationResposne.getCode())) {
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 七牛云获取上传token
     */
    private void doQiNiuTokenRequest() {
        // Fetches an upload token from the info.token field of the reply. It then uploads rescaled
        // copies of every chosen photo with that token and hands each completed key to
        // doFileUpload. Failures re-enable the publish layout so publishing can be retried.
        RequestApi.doQiNiuUploadToken(QiNiuImageUrlDef.GET_TOKEN, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                removeLoadingEmptyView();
                mPublishLayout.setEnabled(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                removeLoadingEmptyView();
                mPublishLayout.setEnabled(true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // The layout is re-enabled as soon as the token arrives, before the uploads
                    // finish.
                    mPublishLayout.setEnabled(true);
                    JSONObject object = response.getJSONObject("info");
                    String token = object.getString("token");

                    if (mImgUrls == null || mImgUrls.isEmpty())
                        return;

                    // Clearing here keeps the count in doFileUpload limited to this round.
                    pics.clear();

                    // getItems is called on every loop iteration, and each call rescales and saves
                    // a copy of every photo again.
                    for (int i = 0; i < getItems(mImgUrls).size(); i++) {
                        setLoadingView("图片上传中");
                        UploadRequest.doFileUpload(getItems(mImgUrls).get(i), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
                                doFileUpload(key);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A reply without info or token lands here, removes the loading view and shows
                    // the upload-failed toast.
                    e.printStackTrace();
                    removeLoadingEmptyView();
                    ToastManager.showToast("图片上传失败");
                }
            }
        });
    }

    /**
     * 拼接tag IDS
     */
    private String getTagIds(List<PartyRateType> partyAssessmentNameModels) {
        if (partyAssessmentNameModels == null || partyAssessmentNameModels.isEmpty()) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        for (PartyRateType nameModel : partyAssessmentNameModels) {
            buffer.append(nameModel.getId()).append(",");
        }
        return buffer.deleteCharAt(buffer.length() - 1).toString();
    }

    /**
     * 拼接图片地址
     */
    private String getImgUrls(List<String> imageUrls) {
        StringBuffer buffer = new StringBuffer();
        for (String imageUrl : imageUrls) {
            buffer.append(imageUrl).append(",");
        }
        return buffer.deleteCharAt(buffer.length() - 1).toString();
    }

    /**
     * Handles results only when resultCode is RESULT_OK and branches on the request code. New
     * photos are inserted at index 0 of both lists so the newest comes first. A photo joins the
     * grid only while it holds at most 10 items, which caps the grid at 11.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstantDef.REQUEST_CODE_MULTI_IMAGE) { //选择图片回调
                try {
                    // The grid is rebuilt from rescaled copies, while mImgUrls takes the
                    // selector's original paths. The add cell is then appended at the end.
                    ArrayList<String> imageUrls = data.getStringArrayListExtra("select_result");
                    if (imageUrls != null && !imageUrls.isEmpty()) {
                        selectItemModels.clear();
                        for (String url : imageUrls) {
                            if (!TextUtils.isEmpty(url)) {
                                // Both bounds are the screen height, and the scaled bitmap is
                                // saved as a new file whose path goes into the grid.
                                Bitmap bitmap = PhotoUtils.createBitmap(url, DisplayUtils.getScreenHeight(mContext), DisplayUtils.getScreenHeight(mContext));
                                String savePath = PhotoUtils.savePhotoToSDCard(bitmap);
                                if (selectItemModels.size() <= 10) {
                                    selectItemModels.add(0, new SelectItemModel(savePath, 1));
                                }
                            }
                        }
                        mImgUrls = imageUrls;
                        selectItemModels.add(new SelectItemModel("", 0));
                        mPartyEvaluateAdapter.setList(selectItemModels);
                        AppLog.i(TAG, "imageUrls = " + mImgUrls);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1002) { //相册回调
                if (data != null) {
                    String ImagePath = data.getStringExtra("ImagePath");
                    if (!TextUtils.isEmpty(ImagePath)) {
                        // A path that is already chosen is rejected with a toast.
                        if (mImgUrls.contains(ImagePath)) {
                            ToastManager.showToast("您已经选择这张照片了");
                            return;
                        }

                        Bitmap bitmap = PhotoUtils.createBitmap(ImagePath, DisplayUtils.getScreenHeight(mContext), DisplayUtils.getScreenHeight(mContext));
                        String savePath = PhotoUtils.savePhotoToSDCard(bitmap);

                        if (selectItemModels.size() <= 10) {
                            selectItemModels.add(0, new SelectItemModel(savePath, 1));
                        }
                        mImgUrls.add(0, savePath);
                        mPartyEvaluateAdapter.setList(selectItemModels);
                    }
                }
            } else if (requestCode == 1001) { //照出的相回调
                try {
                    Uri uri = FileUtils.getTempUri();
                    if (uri != null) {
                        int degree = ImageTools.readPictureDegree(uri.getPath());
                        AppLog.d("degree = " + degree);
                        Bitmap bitmap = PhotoUtils.createBitmap(uri.getPath(), DisplayUtils.getScreenHeight(mContext), DisplayUtils.getScreenHeight(mContext));
                        // toturn is called once per 90 degrees of recorded orientation; for
                        // example, 270 gives three calls and 0 gives none.
                        for (int turned = 0; turned < degree; turned += 90) { //图片旋转了来
                            bitmap = ImageTools.toturn(bitmap);
                        }

                        String savePath = PhotoUtils.savePhotoToSDCard(bitmap);
                        if (selectItemModels.size() <= 10) {
                            selectItemModels.add(0, new SelectItemModel(savePath, 1));
                        }
                        mImgUrls.add(0, savePath);
                        mPartyEvaluateAdapter.setList(selectItemModels);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 100) { //多项照片
                try {
                    // The returned paths are used as-is without rescaling. Each one goes to the
                    // front of mImgUrls, and grid insertion stops once the grid exceeds 10 items.
                    ArrayList<String> mList = data.getStringArrayListExtra("select_result");
                    if (mList != null) {
                        for (String url : mList) {
                            if (!TextUtils.isEmpty(url)) {
                                if (selectItemModels.size() <= 10) {
                                    selectItemModels.add(0, new SelectItemModel(url, 1));
                                }
                            }
                            mImgUrls.add(0, url);
                        }
                        mPartyEvaluateAdapter.setList(selectItemModels);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 选择的图片做处理
     */
    private ArrayList<String> getItems(List<String> urls) {

        ArrayList<String> imageUrlList = new ArrayList<String>();

        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                Bitmap bitmap = PhotoUtils.createBitmap(url, DisplayUtils.getScreenHeight(mContext), DisplayUtils.getScreenHeight(mContext));
                String savePath = PhotoUtils.savePhotoToSDCard(bitmap);
                imageUrlList.add(savePath);
            }
        }

        return imageUrlList;
    }

    /**
     * Builds a 188-by-188 center-cropped image view for each path. A long press is not consumed,
     * and a tap opens the preview at the first image.
     */
    private void addChildView(final ArrayList<String> imageUrls) {
        int size = imageUrls.size();
        for (int i = 0; i < size; i++) {
            MyImageView mImageView = new MyImageView(mContext);
            mImageView.setLayoutParams(new ViewGroup.LayoutParams(188, 188));
            String uriString = imageUrls.get(i);
            mImageView.setImageURI(Uri.parse(uriString));
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageView.setPadding(10, 0, 10, 10);

            mImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewActivity.goToThisActivity(mActivity, imageUrls, 0, true);
                }
            });
        }
    }

    /**
     * Asks for confirmation before removal. On confirm, the item is removed from the grid list,
     * the adapter and mImgUrls.
     */
    private void showDeleteDialog(View v, final SelectItemModel selectItemModel) {
        new AlertView.Builder(mActivity)
                .setTitle("提示")
                .setMessage("是否移除该图片")
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectItemModels.remove(selectItemModel);
                        // For example, removing one of 9 photo cells with no add cell leaves 8
                        // photo cells, so an add cell is appended and picking is possible again.
                        if (selectItemModels.size() == 8) {
                            SelectItemModel model = selectItemModels.get(selectItemModels.size() - 1);
                            if (model != null && model.getResId() != 0) {
                                selectItemModels.add(new SelectItemModel("", 0));
                            }
                        }
                        mPartyEvaluateAdapter.removeItem(selectItemModel);
                        removeImageItem(mImgUrls, selectItemModel);//删除保存的照片地址
                    }
                }).create().show();
    }

    /**
     * Removes the first path equal to the item's URL. It returns straight after the removal, so
     * the for-each loop never advances over the changed list, which would throw
     * ConcurrentModificationException.
     */
    private void removeImageItem(List<String> imgUrl, SelectItemModel selectItemModel) {

        if (imgUrl == null || imgUrl.isEmpty() || selectItemModel == null)
            return;

        for (String url : imgUrl) {
            if (url.equals(selectItemModel.getImgUrl())) {
                mImgUrls.remove(url);
                return;
            }
        }
    }

    /**
     * Whole scores 1 to 4 map to their labels. Any other value, such as 5, 0 or 2.5, falls through
     * to the top label.
     */
    private String getStarTip(float score) {
        String text = "";
        if (score == 1) {
            text = "差劲";
        } else if (score == 2) {
            text = "一般";
        } else if (score == 3) {
            text = "棒";
        } else if (score == 4) {
            text = "很棒";
        } else {
            text = "超级棒";
        }


        return text;
    }

    /**
     * Returns the page label this screen supplies to BaseActivity.
     */
    @Override
    protected String getPageName() {
        return "活动写评价";
    }

    /**
     * Stores the order row as a Serializable extra under the key that ensureUi reads, then starts
     * the screen.
     */
    public static void goToThisActivity(Activity activity, PartyOrderRow orderRow) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_object", orderRow);
        intent.setClass(activity, PartyEvaluateActivity.class);
        activity.startActivity(intent);
    }
}
