/*
 * Lets the user pick a party cover image and returns its URL to the caller under
 * "intent_extra_url". On start it posts an empty JSON object to the cover list endpoint. Each
 * returned PartyCategory becomes a tab in a horizontal container, and selecting a tab copies that
 * category's covers into mCategoryCoverList, which backs the grid adapter. Tapping a grid image
 * opens PhotoViewActivity; the URL it returns, or one from DarenPhotosActivity, is passed on with
 * RESULT_OK. A second path crops a gallery or camera image, uploads it, registers it with the
 * server and returns the resulting URL in the same way.
 */
package com.galvaro.jufun.ui.ju;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.PartyCategory;
import com.galvaro.jufun.common.model.PartyCoverTemplateModel;
import com.galvaro.jufun.common.model.PartyImage;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.UploadRequest;
import com.galvaro.jufun.common.response.UploadResponse;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.ActionSheet;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class ChooseCategoryCoverActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private FrameLayout mContentLayout;

    private LinearLayout categoryContainer;

    private GridView gridView;

    private CategoryCoverAdapter mAdatper;

    private LinearLayout mEmptyLayout;

    /**
     * Categories in server order; a tab's index here is also its key in tabs and the tag stored on
     * its view.
     */
    private List<PartyCategory> mCategoryList = new ArrayList<PartyCategory>();

    /**
     * Shared between loadPhotoData, which replaces its contents, and CategoryCoverAdapter, which
     * reads it. The adapter must be notified after every change.
     */
    private ArrayList<PartyImage> mCategoryCoverList = new ArrayList<PartyImage>();

    private Map<String, List<PartyImage>> map = new HashMap<String, List<PartyImage>>();

    private RelativeLayout mDarenLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_cover_list);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    /**
     * Views are looked up and the adapter attached before loadCategoryData, because the response
     * callback writes to mDarenLayout and to the tab container.
     */
    private void ensureUi() {
        setTitleName("选择图片");
        setLButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });

        mEmptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        mContentLayout = (FrameLayout) findViewById(R.id.content_layout);
        categoryContainer = (LinearLayout) findViewById(R.id.category_contaner);
        gridView = (GridView) findViewById(R.id.gridview);
        mDarenLayout = (RelativeLayout) findViewById(R.id.daren_layout);
        mAdatper = new CategoryCoverAdapter();
        gridView.setAdapter(mAdatper);
        gridView.setOnItemClickListener(this);
        loadCategoryData();
    }

    private void loadCategoryData() {
        JSONObject jsonObject = new JSONObject();
        String url = Settings.generateRequestUrl("/user/get_party_cover_list.do");
        HttpHelper.doPost(url, jsonObject, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDilalog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
            }

            // The daren entry is shown on any successful HTTP reply, even one with no categories.
            // Tabs are built only when the response code counts as success and the body holds at
            // least one category.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                dismissLoadingDialog();
                mDarenLayout.setVisibility(View.VISIBLE);
                PartyCoverTemplateModel model = FastJsonUtil.jsonToObject(response.toString(), PartyCoverTemplateModel.class);
                if (StringUtils.isRepsonseSuccess(model.getResponseCode()) && model.getBody().size() > 0) {
                    List<PartyCategory> list = model.getBody();
                    mCategoryList.addAll(list);
                    addViewToContainer();
                }
            }
        });
    }

    /**
     * Each tab is about 3/14 of the screen width, computed with integer division: on a 1080 px
     * wide screen, 1080 * 3 / 14 = 231 px, so roughly four and a half tabs fit across. After every
     * tab is registered in tabs, the first one is selected.
     */
    private void addViewToContainer() {
        if (mCategoryList.size() > 0) {
            for (int i = 0; i < mCategoryList.size(); i++) {
                View view = LayoutInflater.from(ChooseCategoryCoverActivity.this).inflate(R.layout.category_item, null, false);
                PartyCategory cate = mCategoryList.get(i);
                TextView name = ((TextView) view.findViewById(R.id.tv_name));
                name.setText(cate.getName());
                cate.getId();
                // The index is stored as the view's tag so the shared click handler can recover
                // which category was tapped.
                name.setTag(i);
                tabs.put(i, name);
                name.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Integer id = (Integer) v.getTag();
                        loadPhotoData(id);
                    }
                });
                DisplayMetrics dm = new DisplayMetrics();
                int wp = this.getResources().getDisplayMetrics().widthPixels;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wp * 3 / 14,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                categoryContainer.addView(view, lp);
                categoryContainer.requestLayout();
            }
            loadPhotoData(0);
        }
    }

    /**
     * Must run only after addViewToContainer has filled tabs, since resetTabs looks up the view
     * for index. When the category has no covers, the grid is hidden and the previous contents of
     * mCategoryCoverList are left as they were, unseen.
     */
    private void loadPhotoData(int index) {
        resetTabs(index);
        PartyCategory category=mCategoryList.get(index);
        List<PartyImage> list=category.getCoverList();
        if (null == list || list.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            mCategoryCoverList.clear();
            mCategoryCoverList.addAll(list);
            mAdatper.notifyDataSetChanged();
        }
    }

    /**
     * Keyed by category index, and filled only in addViewToContainer.
     */
    private Map<Integer, View> tabs = new HashMap<Integer, View>();

    /**
     * Clears the selected state on every tab first, so exactly one tab is marked afterwards. The
     * id must already be a key in tabs.
     */
    private void resetTabs(int id) {
        for (int key : tabs.keySet()) {
            tabs.get(key).setSelected(false);
        }
        // 再将当前选中的设置为选中状态
        tabs.get(id).setSelected(true);
    }

    /**
     * Passes the whole current cover list plus the tapped position so the viewer can open on that
     * image. Its chosen URL comes back under REQUEST_CODE_CHOOSE_CATEGORY_COVER_PHOTO.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoViewActivity.goToThisActivityForResult(mActivity, ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY_COVER_PHOTO, mCategoryCoverList, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // This branch reads a content Uri from the returned Intent and sends it to
                    // cropping; the next branch instead crops the fixed temp Uri from
                    // FileUtils.getTempUri().
                    Uri uriGallery = data.getData();
                    ImageUtils.cropImage(mActivity, uriGallery);
                    break;

                case 1001:
                    Uri uriCamera = FileUtils.getTempUri();
                    ImageUtils.cropImage(mActivity, uriCamera);
                    break;

                case 1002:
                    // The cropped image path arrives as the "ImagePath" extra. It is decoded with
                    // screen height as the bound in both dimensions, saved to the SD card, and
                    // then uploaded only if saving produced a path.
                    if (data != null) {
                        String ImagePath = data.getStringExtra("ImagePath");
                        if (!TextUtils.isEmpty(ImagePath)) {
                            Uri photoUri = FileUtils.getTempUri(ImagePath);

                            if (photoUri != null) {
                                Bitmap photo = PhotoUtils.createBitmap(photoUri.getPath(),
                                        DisplayUtils.getScreenHeight(mContext),
                                        DisplayUtils.getScreenHeight(mContext));
                                String path = PhotoUtils.savePhotoToSDCard(photo);
                                if (!TextUtils.isEmpty(path)) {
                                    doFileUpload(path);
                                }
                            }
                        }
                    }
                    break;

                // Both picker activities return the URL under the same extra, so the two codes
                // share one branch that forwards it to this activity's caller. A null URL leaves
                // this screen open.
                case ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY_COVER_PHOTO:
                case ConstantDef.REQUEST_CODE_CHOOSE_DAREN_COVER_PHOTO:
                    String coverUrl = data.getStringExtra("intent_extra_url");
                    if (coverUrl != null) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_extra_url", coverUrl);
                        setResult(Activity.RESULT_OK, intent);
                        AppManager.getAppManager().finishActivity(this);
                    }
                    break;
            }
        }
    }

    /**
     * @功能描述 : 弹出照片选择方式
     */
    public void showActionSheet() {
        // The theme is set on the activity before the sheet builder is created with this activity
        // and its support fragment manager.
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消").setOtherButtonTitles("拍照", "从相册中选取").setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                    case 0:
                        break;
                }
            }
        }).show();
    }
    /**
     * Upload happens in two stages: UploadRequest stores the file and hands back a key, then that
     * key is posted to the uploadPicture endpoint. The right button stays disabled while the
     * second request runs and is re-enabled on success and on both failure overloads.
     */
    private void doFileUpload(String filePath) {
        UploadRequest.doFileUpload(filePath, new UploadRequest.UploadCompleteCallback() {

            @Override
            public void onComplete(String key) {
                String url = Settings.generateRequestUrl("/api/party/uploadPicture");
                RequestApi.doPartyUploadPicture(url, key, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        setLoadingView("图片上传中");
                        setRButtonEnable(false);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                            Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        removeLoadingEmptyView();
                        setRButtonEnable(true);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                            JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        removeLoadingEmptyView();
                        setRButtonEnable(true);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        removeLoadingEmptyView();
                        setRButtonEnable(true);
                        UploadResponse res = new Gson().fromJson(response.toString(),
                                UploadResponse.class);
                        // The code field is parsed as an integer and any value above zero counts
                        // as success, for example "1". Codes such as "0" or "-1" only show the
                        // server message. On success the returned URL, if present, is sent back to
                        // the caller and the activity finishes.
                        if (Integer.parseInt(res.getCode()) > 0) {
                            ToastManager.showToast(res.getMsg());
                            String picURl = res.getInfo().getUrl();

                            if (picURl != null) {
                                Intent intent = new Intent();

                                intent.putExtra("intent_extra_url", picURl);
                                setResult(Activity.RESULT_OK, intent);
                                AppManager.getAppManager().finishActivity(mActivity);
                            }
                        } else {
                            ToastManager.showToast(res.getMsg());
                        }
                    }
                });

            }
        });

    }

    @Override
    public String getPageName() {
        return "选择图片";
    }

    /**
     * The caller receives the chosen or uploaded image address in the extra "intent_extra_url".
     */
    public static void goToThisActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChooseCategoryCoverActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads mCategoryCoverList directly and keeps no list of its own, so its count and items
     * always follow the currently selected tab.
     */
    class CategoryCoverAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCategoryCoverList.size();
        }

        @Override
        public PartyImage getItem(int position) {
            return mCategoryCoverList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row's Holder to avoid repeated findViewById. A cover with an
            // empty URL shows the default_193 drawable, which is also passed as the loading
            // placeholder option.
            Holder holder;
            if (null == convertView) {
                holder = new Holder();
                convertView = LayoutInflater.from(ChooseCategoryCoverActivity.this).inflate(
                        R.layout.item_category_cover_image, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            PartyImage cover = getItem(position);
            final String samallUrl = cover.getImgUrl();
            AppLog.i("city cover url= " + samallUrl);
            if (!TextUtils.isEmpty(samallUrl)) {
                ImageLoader.getInstance().displayImage(samallUrl, holder.image,
                        UIHelper.buildDisplayImageOptions(R.drawable.default_193, true));
            } else {
                holder.image.setImageResource(R.drawable.default_193);
            }
            return convertView;
        }

        class Holder {
            public ImageView image;
        }
    }

    /**
     * The URL chosen there comes back under REQUEST_CODE_CHOOSE_DAREN_COVER_PHOTO and is handled
     * by the same branch as category covers.
     */
    public void onDarenPhotos(View v) {
        DarenPhotosActivity.goToThisActivityForResult(mActivity,
                ConstantDef.REQUEST_CODE_CHOOSE_DAREN_COVER_PHOTO);
    }
}
