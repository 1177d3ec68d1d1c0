/*
 * Edits a cover image and up to PHOTO_SIZE extra photos, then returns them to the caller. Starting
 * values arrive as "intent_extra_url" for the cover and "intent_extra_object" for a list of photo
 * URLs. A new photo comes through onActivityResult into addPicView, which shows it at once, tagged
 * with its local file path. doFileUpload then uploads the file and registers the returned key with
 * the server. On success the tag becomes the server URL and the URL joins pics; on failure
 * removeUploadView finds the view by its path tag and drops it. The right title button returns
 * coverUrl and the contents of pics.
 */
package com.galvaro.jufun.ui.ju;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.UpLoadPictureModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.UploadRequest;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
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
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class JuPhotoUploadActivity extends BaseActivity {
    private ImageView ivCover, ivAddCusPic;
    private LinearLayout picContainer;
    /**
     * Limit on extra photos. The add button is hidden whenever a count checked against this value
     * equals it.
     */
    private int PHOTO_SIZE = 3;// 分配的用户上传照片的大小

    private String coverUrl;// 封面url
    /**
     * Holds only server URLs: preset ones from the intent and uploads that succeeded. Deletes and
     * successful uploads change it, and it is what the save button returns.
     */
    private List<String> pics = new ArrayList<String>();//更多照片
    /**
     * Scratch count for addPicView. It is recomputed from pics on each call, so photos still
     * uploading are not counted.
     */
    private int photoCount;// 照片总数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ju_photo_upload);

        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });
        setTitleName("活动图片");
        setRTitleText("保存");

        ivCover = (ImageView)findViewById(R.id.iv_cover);
        ivAddCusPic = (ImageView) findViewById(R.id.iv_cus_add_pic);
        picContainer = (LinearLayout) findViewById(R.id.pic_container);

        // With no cover extra, ivCover keeps the image its layout gives it.
        coverUrl = getIntent().getStringExtra("intent_extra_url");
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.getInstance().displayImage(coverUrl, ivCover, UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
        }

        // The URLs are copied into pics, so deletions change the activity's own list and not the
        // one in the intent.
        List<String> key_pics = getIntent().getStringArrayListExtra("intent_extra_object");
        if(key_pics != null && key_pics.size() > 0){
            pics.addAll(key_pics);
        }
        if(pics.size() > 0){
            initCustomPhotos();
        }
        // Returns the cover as a string and the photos as one string built by
        // StringUtils.listToString. The photos come back as a single string under the same key
        // that brought in a string list.
        setRButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intent_extra_url", coverUrl); // 封面
                intent.putExtra("intent_extra_object", StringUtils.listToString(pics)); // 更多照片
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });
    }
    /**
     * Builds one 90dp square thumbnail per preset URL, up to three. For example, with five URLs
     * the first three are shown and count 3 equals PHOTO_SIZE, so the add button is hidden. The
     * other two URLs stay in pics and are returned unchanged.
     */
    private void initCustomPhotos(){
        int count = pics.size();
        if(count > 3){
            count = 3;
        }
        if (count == PHOTO_SIZE) {
            ivAddCusPic.setVisibility(View.GONE);
        } else {
            ivAddCusPic.setVisibility(View.VISIBLE);
        }

        for(int i=0;i<count;i++){
            // The URL is captured per thumbnail so its delete handler removes this entry.
            // pics.remove(Object) removes only the first equal string, so with duplicate URLs one
            // copy is removed per delete.
            final String url = pics.get(i);
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The weight of 1 lets the thumbnails share the row width equally on top of their 90dp
            // size.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dipToPixel(this, 90f), DisplayUtils.dipToPixel(this, 90f), 1);
            int mpx = DisplayUtils.dipToPixel(this, 5f);
            lp.setMargins(mpx, mpx, mpx, mpx);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    setTheme(R.style.ActionSheetStyleIOS7);
                    ActionSheet.createBuilder(JuPhotoUploadActivity.this, getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("删除")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    switch (index) {
                                        case 0:
                                            // The view is removed first, then the pics entry
                                            // with its URL. refreshViews then shows the add
                                            // button again once the count drops below three.
                                            picContainer.removeView(view);
                                            picContainer.requestLayout();
                                            pics.remove(url);
                                            refreshViews();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }).show();
                }
            });

            picContainer.addView(view, lp);
            if(!TextUtils.isEmpty(url)){
                ImageLoader.getInstance().displayImage(url,view,UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error,true));
            }

            picContainer.requestLayout();
        }
    }
    /**
     * Only toggles the add button from pics.size(). It never rebuilds thumbnails, and it does not
     * count photos whose upload is still pending.
     */
    private void refreshViews(){
        int count = pics.size();
        if (count == PHOTO_SIZE) {
            ivAddCusPic.setVisibility(View.GONE);
        } else {
            ivAddCusPic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches by view id. A tap on the cover opens ChooseCategoryCoverActivity, and its result
     * comes back in onActivityResult under REQUEST_CODE_CHOOSE_CATEGORY_COVER. A tap on the add
     * image opens the source sheet.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover:
                ChooseCategoryCoverActivity.goToThisActivityForResult(this, ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY_COVER);
                break;
            case R.id.iv_cus_add_pic:// 显示风格弹窗
                showActionSheet();
                break;
            default:
                break;
        }
    }
    public void showActionSheet() {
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
                            default:
                                break;
                        }
                    }
                }).show();
    }
    /**
     * A new photo is accepted only while pics.size() is below PHOTO_SIZE; otherwise it is ignored
     * with no message. For example, with two URLs in pics, count 2 equals PHOTO_SIZE - 1, so the
     * add button is hidden before the view is added. photoCount then becomes 3 and the button
     * stays hidden while the upload starts.
     */
    private void addPicView(Bitmap bitmap, final String filePath) {
        photoCount = pics.size();
        if (photoCount < PHOTO_SIZE) {
            if (photoCount == (PHOTO_SIZE - 1)) {
                ivAddCusPic.setVisibility(View.GONE);
            } else {
                ivAddCusPic.setVisibility(View.VISIBLE);
            }
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dipToPixel(this, 90f), DisplayUtils.dipToPixel(this, 90f), 1);
            int mpx = DisplayUtils.dipToPixel(this, 5f);
            lp.setMargins(mpx, mpx, mpx, mpx);
            // The tag is the file path until the upload succeeds, then the server URL.
            view.setTag(filePath);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    ActionSheet.createBuilder(JuPhotoUploadActivity.this, getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("删除")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    switch (index) {
                                        case 0:
                                            // The tag is read when delete is chosen, so it holds
                                            // the URL if the upload has finished.
                                            if (view.getParent() == picContainer) {
                                                picContainer.removeView(view);
                                                picContainer.requestLayout();
                                                pics.remove(view.getTag());
                                                refreshViews();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }).show();
                }
            });
            picContainer.addView(view, lp);

            view.setImageBitmap(bitmap);
            picContainer.requestLayout();

            photoCount++;
            if (photoCount == PHOTO_SIZE) { // 最多只能选择3张照片
                ivAddCusPic.setVisibility(View.GONE);
            } else {
                ivAddCusPic.setVisibility(View.VISIBLE);
            }

            // 开始将图片上传到服务端
            try {
                // Any exception thrown while starting the upload is only printed. The view then
                // stays on screen with its path tag, and pics is not changed.
                doFileUpload(filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Uploads in two steps. UploadRequest sends the file and reports a key. That key is then
     * posted to /party/uploadPicture.do through RequestApi. The loading view is shown on start and
     * removed in each of the three outcomes below.
     */
    private void doFileUpload(final String filePath) {
        UploadRequest.doFileUpload(filePath, new UploadRequest.UploadCompleteCallback() {
            @Override
            public void onComplete(String key) {
                RequestApi.doPartyUploadPicture(Settings.generateRequestUrl("/party/uploadPicture.do"), key, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        setLoadingView("图片上传中");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        removeLoadingEmptyView();
                        // The response is parsed into UpLoadPictureModel, and
                        // StringUtils.isRepsonseSuccess judges its response code. The server
                        // message is shown as a toast in both branches.
                        UpLoadPictureModel res = FastJsonUtil.jsonToObject(response.toString(), UpLoadPictureModel.class);
                        if (StringUtils.isRepsonseSuccess(res.getResponseCode())) {
                            ToastManager.showToast(res.getResponseMsg());
                            String picURl = res.getBody().getUrl();
                            // Only a successful response adds the URL, and only while its view is
                            // still shown; a failed one shows the server message and drops the view.
                            View view = picContainer.findViewWithTag(filePath);
                            if (view != null) {
                                view.setTag(picURl);
                                pics.add(picURl);
                            }
                        } else {
                            ToastManager.showToast(res.getResponseMsg());
                            removeUploadView(filePath);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        removeLoadingEmptyView();
                        removeUploadView(filePath);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        removeLoadingEmptyView();
                        removeUploadView(filePath);
                    }
                });
            }
        });
    }

    /**
     * Removes the view of an upload that did not return a URL.
     */
    private void removeUploadView(String filePath) {
        View view = picContainer.findViewWithTag(filePath);
        if (view != null) {
            picContainer.removeView(view);
            picContainer.requestLayout();
            refreshViews();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果是直接从相册获取
                case 1000:
                    Uri uriGallery = data.getData();
                    ImageUtils.cropImage(mActivity, uriGallery);
                    break;
                // 如果是调用相机拍照时
                case 1001:
                    Uri uriCamera = FileUtils.getTempUri();
                    ImageUtils.cropImage(mActivity, uriCamera);
                    break;
                // 取得裁剪后的图片
                case 1002:
                    if (data != null) {
                        try {
                            String ImagePath = data.getStringExtra("ImagePath");// 图片路径
                            if (!TextUtils.isEmpty(ImagePath)) {
                                Uri photoUri = FileUtils.getTempUri(ImagePath);
                                if (photoUri != null) {
                                    // The bitmap is decoded from the cropped file, with the screen
                                    // width and height passed as bounds.
                                    Bitmap photo = PhotoUtils.createBitmap(photoUri.getPath(), DisplayUtils.getScreenWidth(mContext), DisplayUtils.getScreenHeight(mContext));
                                    // The path of the saved copy becomes both the upload source
                                    // and the view tag that later upload callbacks look up.
                                    String path = PhotoUtils.savePhotoToSDCard(photo);// 将捕获到的图片保存在SD卡中
                                    addPicView(photo, path);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case ConstantDef.REQUEST_CODE_CHOOSE_CATEGORY_COVER:
                    // Any non-null string replaces coverUrl, even an empty one, but only a
                    // non-empty one is displayed. An empty string therefore clears the returned
                    // cover while ivCover keeps its previous image.
                    String coverUrlStr = data.getStringExtra("intent_extra_url");
                    if (coverUrlStr != null) {
                        coverUrl = coverUrlStr;
                        if (!TextUtils.isEmpty(coverUrl)) {
                            ImageLoader.getInstance().displayImage(coverUrl, ivCover, UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts with no extras, so there is no cover and no preset photo.
     */
    public static void goToThisActivityForResult(Activity activity,int requestCode){
        Intent intent = new Intent(activity, JuPhotoUploadActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * plist may be null or empty. In that case pics starts empty and no thumbnail is built.
     */
    public static void goToThisActivityForResult(Activity activity,int requsetCode,String cover,ArrayList<String> plist){
        Intent intent = new Intent(activity,JuPhotoUploadActivity.class);
        intent.putExtra("intent_extra_url",cover);
        intent.putStringArrayListExtra("intent_extra_object",plist);
        activity.startActivityForResult(intent,requsetCode);
    }
}
