/*
 * Lets the user assemble up to nine photos in a grid and upload them one after another to the
 * user's album. mList holds the chosen file paths followed by a single placeholder entry, the
 * add-photo drawable id as a string, and new images are inserted at the front so the placeholder
 * stays last. Photos arrive through onActivityResult from the multi-image selector, the photo
 * viewer and three numbered request codes. Submitting copies the real paths into mRealList and
 * runs doSubmitPhotoTask, doFileUpload and the server callbacks as a chain. Each success advances
 * curTask and starts the next upload; any failure goes through resetSubmit. When every upload
 * succeeds, the album-uploaded flag is set to 1 and the screen closes.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.UserPhotoListModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.UploadRequest;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.JFLoadingDialog;
import com.galvaro.jufun.common.view.ToastEx;
import com.galvaro.jufun.ui.multi.MultiImageSelectorActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.Header;
import org.json.JSONObject;

public class SubmitPhotoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private GridView mGridView;
    private PhotoAdapter mAdapter;
    /**
     * Invariant: real paths come first and the placeholder is last. For example, two photos give
     * [pathA, pathB, placeholder], size 3, so the real photo count is always size - 1.
     */
    private ArrayList<String> mList;
    private TextView mBtnSubmit;
    /**
     * Upload queue filled by startSubmit in reverse grid order. resetSubmit empties it.
     */
    private ArrayList<String> mRealList;
    /**
     * Index in mRealList of the photo being uploaded; it rises only after a confirmed server
     * success. resetSubmit clears mRealList but leaves curTask, so a retry refills the list and
     * continues from the same index.
     */
    private int curTask;
    JFLoadingDialog loadingDialog;

    /**
     * Both lists exist before onCreate, although initData later replaces mList with the list from
     * the launching intent.
     */
    public SubmitPhotoActivity() {
        mList = new ArrayList<String>();
        mRealList = new ArrayList<String>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_photo);
        swipeBackFlag = false;
        ensuerUi();
    }

    private void ensuerUi() {
        initView();
        initData();
    }

    private void initView() {
        mGridView = (GridView) findViewById(R.id.grid);
        mGridView.setOnItemClickListener(this);
        mBtnSubmit = (TextView) findViewById(R.id.tv_submit);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Size 2 means one real photo plus the placeholder, so submitting needs at least
                // one photo.
                if (mList.size() >= 2) {
                    startSubmit();
                }
            }
        });
        setTitleName("发布照片");
        setRTitleText("取消");
        setRTitleColor(R.color.font_black);
        setRButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the first button keeps editing; tapping the second closes the screen
                // without uploading. onKeyDown shows the same dialog for the back key.
                AlertDialogUtils.show(mActivity, true, "", "确定不要发布照片了吗?", "继续发布", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, "不想要了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        AppManager.getAppManager().finishActivity(mActivity);
                    }
                });
            }
        });

        // Created once and reused by showLoading and dismissLoading for every upload run.
        loadingDialog = new JFLoadingDialog(mActivity, R.style.dialog_transparent);

    }

    private void initData() {
        // Resets the album-uploaded flag to 0 on entry. Only a fully completed run in
        // doSubmitPhotoTask sets it back to 1.
        DataCachePreference.getInstance(mContext).setAblumUploaded(0);
        mAdapter = new PhotoAdapter(mContext);
        mGridView.setAdapter(mAdapter);
        // The launching intent must carry this extra, as gotoThisActivity does, because the add()
        // below dereferences mList. The adapter reads the outer mList on every call, so replacing
        // the reference after setAdapter still works.
        mList = (ArrayList<String>) getIntent().getSerializableExtra("intent_extra_list");
        if (mList != null && mList.size() > 0) {
            mAdapter.notifyDataSetChanged();
        }
        mList.add(String.valueOf(R.drawable.submit_add_photo));
    }

    /**
     * Uses the same size >= 2 rule as the submit click handler, so the button's look matches
     * whether a tap will submit.
     */
    private void updateBtnStatus() {
        if (mList.size() < 2) {
            mBtnSubmit.setBackgroundResource(R.drawable.btn_disable);
        } else {
            mBtnSubmit.setBackgroundResource(R.drawable.btn_normal);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Above 9 entries (nine photos plus the placeholder) the grid shows only 9 cells and hides
        // the placeholder, so any tap opens the viewer. For example, size 10 passes the first 9
        // paths and the tapped position 0–8.
        int size = mList.size();
        if (size <= 0 || size > 9) {
            ArrayList<String> selects = new ArrayList<String>();
            // Stops at size - 1 so the placeholder is never passed to the viewer.
            for (int i = 0; i < size - 1; i++) {
                selects.add(mList.get(i));
            }
            SubmitPhotoViewActivity.goToThisActivityForResult(mActivity, SubmitPhotoViewActivity.CODE_SUBMIT_PHOTO_VIEW, selects, position, true, false);
            return;
        } else {
            // Within 1–9 entries the last visible cell is the placeholder, which opens the add
            // menu instead of the viewer.
            if (position == size - 1) {
                showActionSheet();
            } else {
                ArrayList<String> selects = new ArrayList<String>();
                for (int i = 0; i < size - 1; i++) {
                    selects.add(mList.get(i));
                }
                SubmitPhotoViewActivity.goToThisActivityForResult(mActivity, SubmitPhotoViewActivity.CODE_SUBMIT_PHOTO_VIEW, selects, position, true, false);
            }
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
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                ImageUtils.takePicture(mActivity);
                                break;
                            case 1:
                                // Counts the real photos so the selector allows only the remaining
                                // slots. For example, 3 photos (mList size 4) allow 9 - 3 = 6
                                // more, with an empty list as the preselection.
                                ArrayList<String> selctArr = new ArrayList<String>();
                                if (mList.size() > 1) {
                                    for (int i = 0; i < mList.size() - 1; i++) {
                                        selctArr.add(mList.get(i));
                                    }
                                }
                                MultiImageSelectorActivity.goToThisActivityForResult(mActivity, MultiImageSelectorActivity.CODE_SUBMIT_PHOTO, 9 - selctArr.size(), MultiImageSelectorActivity.MODE_MULTI, new ArrayList<String>(), 1);
                                break;
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Selector results are inserted at index 0 so the placeholder stays last; the selector's
        // limit keeps the total at 9 or fewer.
        if (requestCode == MultiImageSelectorActivity.CODE_SUBMIT_PHOTO) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images != null && images.size() > 0) {
                    mList.addAll(0, images);
                    mAdapter.notifyDataSetChanged();
                    updateBtnStatus();

                }
            }
        } else if (requestCode == SubmitPhotoViewActivity.CODE_SUBMIT_PHOTO_VIEW) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> results = data.getStringArrayListExtra("key_photo_list");
                if (results != null) {
                    int size = results.size();
                    // The result is applied only when it holds fewer photos than the grid, which
                    // means photos were removed in the viewer. For example, 5 photos (size 6) and
                    // 4 returned rebuild mList as 4 paths plus the placeholder; an equal count is
                    // ignored.
                    if (size < mList.size() - 1) {
                        mList.clear();
                        mList.addAll(results);
                        mList.add(String.valueOf(R.drawable.submit_add_photo));
                        mAdapter.notifyDataSetChanged();
                        updateBtnStatus();
                    }
                }
            }
        } else {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 1000:
                        try {
                            // Passes the returned image Uri on to cropping; that result comes back
                            // through this method under another request code.
                            ImageUtils.cropImage(SubmitPhotoActivity.this, data.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1001:
                        try {
                            Uri uri = FileUtils.getTempUri();
                            if (uri != null) {
                                // The loop calls toturn once per 90 degrees, so 270 gives three
                                // calls and 0 gives none.
                                int degree = ImageTools.readPictureDegree(uri.getPath());
                                AppLog.d("degree = " + degree);
                                // The bitmap is decoded with the screen height as both size
                                // bounds.
                                Bitmap cropperBitmap = PhotoUtils.createBitmap(uri.getPath(), DisplayUtils.getScreenHeight(mContext), DisplayUtils.getScreenHeight(mContext));
                                for (int turned = 0; turned < degree; turned += 90) {
                                    cropperBitmap = ImageTools.toturn(cropperBitmap);
                                }

                                // A copy of the processed bitmap is saved, and its path goes in
                                // front of the list.
                                String path = PhotoUtils.savePhotoToSDCard(cropperBitmap);
                                mList.add(0, path);
                                mAdapter.notifyDataSetChanged();
                                updateBtnStatus();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Only this branch shows a toast on failure; the 1000 and 1002
                            // branches just print the stack trace.
                            Toast.makeText(mContext, "图片处理失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1002:
                        if (data != null) {
                            try {
                                String ImagePath = data.getStringExtra("ImagePath");
                                if (!TextUtils.isEmpty(ImagePath)) {
                                    Uri uris = FileUtils.getTempUri(ImagePath);
                                    if (uris != null) {
                                        Bitmap cropperBitmap = PhotoUtils.createBitmap(uris.getPath(), DisplayUtils.getScreenHeight(mContext), DisplayUtils.getScreenHeight(mContext));
                                        String path = PhotoUtils.savePhotoToSDCard(cropperBitmap);
                                        mList.add(0, path);
                                        mAdapter.notifyDataSetChanged();
                                        updateBtnStatus();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                }

            }
        }

    }

    /**
     * Uploads at most one photo at a time: each call handles mRealList[curTask], and the server
     * success callback calls this method again. Once curTask reaches the list size, everything has
     * been uploaded, so the run ends by closing the loading dialog, setting the flag to 1 and
     * closing the screen.
     */
    private void doSubmitPhotoTask() {
        if (curTask < mRealList.size()) {
            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... strings) {
                    String uploadBuffer = null;
                    try {
                        // Runs on a worker thread. curTask changes only in the success callback,
                        // which runs after this task has finished.
                        uploadBuffer = ImageTools.bitmapToPath(mRealList.get(curTask));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return uploadBuffer;
                }

                @Override
                protected void onPostExecute(String finalPath) {
                    super.onPostExecute(finalPath);
                    // A null or empty result from bitmapToPath, including the IOException case,
                    // stops the run through resetSubmit.
                    if (!TextUtils.isEmpty(finalPath)) {
                        doFileUpload(finalPath);
                    } else {
                        resetSubmit();
                    }
                }
            }.execute();
        } else {
            dismissLoading();
            ToastEx.showToastOk("上传成功");
            DataCachePreference.getInstance(mContext).setAblumUploaded(1);
            AppManager.getAppManager().finishActivity(mActivity);
        }
    }

    private void startSubmit() {
        // Disabled so the submit button cannot start a second run; only resetSubmit makes it
        // clickable again.
        mBtnSubmit.setClickable(false);
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size() - 1; i++) {
                mRealList.add(mList.get(i));
            }
            // Reversing puts the last grid photo first. For example, a grid of [C, B, A,
            // placeholder] uploads A, then B, then C.
            Collections.reverse(mRealList);
            showLoading();
            doSubmitPhotoTask();
        }
    }

    public void showLoading() {
        // Skips showing the dialog while the activity is finishing, so no dialog is attached to a
        // closing window.
        if (mActivity != null && !mActivity.isFinishing()) {
            loadingDialog.showDialog(loadingDialog);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissDialog(loadingDialog);
        }
    }

    /**
     * Common failure path for conversion, network and server errors. It hides the loader, empties
     * the queue, re-enables submit and shows a toast.
     */
    private void resetSubmit() {
        dismissLoading();
        mRealList.clear();
        mBtnSubmit.setClickable(true);
        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Works in two stages: UploadRequest sends the file, and the response string it returns is
     * then posted with the user id to the insert_user_photo endpoint.
     */
    private void doFileUpload(String filePath) {
        UploadRequest.doFileUpload(filePath, new UploadRequest.UploadCompleteCallback() {
            @Override
            public void onComplete(String responseString) {
                RequestApi.doUserProfileUpload(Settings.generateRequestUrl("/user/insert_user_photo.do"),
                        UserPreferences.getInstance(mContext).getUserId(), responseString,
                        new JsonHttpResponseHandler() {
                            @Override
                            public void onStart() {
                                super.onStart();

                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                super.onFailure(statusCode, headers, throwable, errorResponse);
                                // The submit state is reset so it can be retried; curTask is not advanced.
                                resetSubmit();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                // Parses the JSON. Only a response code accepted by
                                // StringUtils.isRepsonseSuccess advances to the next photo; any
                                // other code resets the run.
                                UserPhotoListModel userPhotosModel = FastJsonUtil.jsonToObject(response.toString(), UserPhotoListModel.class);
                                if (StringUtils.isRepsonseSuccess(userPhotosModel.getResponseCode())) {
                                    curTask++;
                                    doSubmitPhotoTask();
                                } else {
                                    resetSubmit();
                                }
                            }
                        });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true and shows the same confirmation as the title's
        // cancel button; other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialogUtils.show(mActivity, true, "", "确定不要发布照片了吗?", "继续发布", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }, "不想要了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    AppManager.getAppManager().finishActivity(mActivity);
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes the initial list as a serializable extra under "intent_extra_list", the key initData
     * reads. The activity is started without expecting a result.
     */
    public static void gotoThisActivity(Activity activity, ArrayList<String> arrayList) {
        Intent intent = new Intent();
        intent.setClass(activity, SubmitPhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_extra_list", arrayList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Has no list of its own; every method reads the activity's mList, so mutating it and calling
     * notifyDataSetChanged is enough to refresh the grid.
     */
    class PhotoAdapter extends BaseAdapter {
        private Context mContext;

        public PhotoAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // Caps the grid at 9 cells. With nine photos the placeholder sits at index 9 and is
            // not shown, so the add cell disappears.
            return Math.min(mList.size(), 9);
        }

        @Override
        public String getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            // Standard holder reuse: a new cell is inflated only when there is no recycled view,
            // and the ImageView is cached in the tag.
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.squre_photo_item, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            String path = getItem(position);
            if (mList.size() <= 9) {
                if (position == mList.size() - 1) {
                    ImageLoader.getInstance().displayImage("drawable://" + path, holder.image);
                } else {
                    ImageLoader.getInstance().displayImage("file://" + path, holder.image);
                }
            } else {
                ImageLoader.getInstance().displayImage("file://" + path, holder.image);
            }
            return convertView;
        }

        class Holder {
            public ImageView image;
        }
    }
}
