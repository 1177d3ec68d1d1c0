/*
 * Publishes or saves an edited screenshot as a live story. shareDrawingCache writes the bitmap as
 * a JPEG, then chains token fetch, media upload and story publish. Each failure step clears the
 * isRequesting guard and hides progress. saveDrawingCache writes the image on a worker thread,
 * asks the media scanner to index it, then reports back on the UI thread. initData must run first
 * so userId is set before sharing.
 */
package com.galvaro.jufun.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.UploadCallback;
import com.galvaro.jufun.data.api.UploadError;
import com.galvaro.jufun.event.ShareStorySuccessEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.impl.LiveStoryEditView;
import com.galvaro.jufun.view.toast.Toast;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class LiveStoryEditPresenter extends BasePresenter<LiveStoryEditView> {

    /**
     * Blocks repeated shares while one is running. Only the failure paths reset it; after success
     * it stays true because the view is finished.
     */
    private boolean isRequesting = false;
    int userId;
    @Override
    public void attachView(LiveStoryEditView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void initData(Intent intent){
        String bitmapPath = intent.getStringExtra("screenshotsPath");
        // Defaults to -1 when the extra is missing, and that value is then sent to
        // uploadLiveStory.
        userId = intent.getIntExtra("user_id",-1);
        // There is no null check here, so a view must already be attached when initData is called.
        getMvpView().initScreenBg(bitmapPath);
    }

    public void shareDrawingCache(Bitmap bitmap) {
        if (isRequesting){
            return;
        }
        isRequesting = true;
        // The timestamp name is captured by the callbacks, so the same file is uploaded and later
        // deleted.
        String imageName = System.currentTimeMillis()+".jpg";
        // Written at JPEG quality 50 before any network call, so the upload reads a file that is
        // already on disk.
        ImageUtils.saveJpgBitmapToFile(bitmap, FileUtils.LIVE_STORY_DIR,imageName,50);
        // get an upload token, upload the image, then publish it as a live story
        DataClient.getUploadToken(token -> {
            DataClient.uploadMedia(FileUtils.LIVE_STORY_DIR + imageName, token, new UploadCallback<String>() {
                @Override
                public void success(String imageUrl) {
                    DataClient.uploadLiveStory(imageUrl, userId,
                                    response -> {
                                        // The local copy is deleted only after the story is
                                        // published; on any failure the file stays in
                                        // LIVE_STORY_DIR.
                                        FileUtils.deleteFile(FileUtils.LIVE_STORY_DIR + imageName);
                                        EventBus.getDefault().post(new ShareStorySuccessEvent());
                                        Toast.showShortToast(R.string.live_story_share_sucess);
                                        if (getMvpView() != null) {
                                            getMvpView().dismissProgress();
                                            getMvpView().finish();
                                        }
                                    },
                                    (code, error, response) -> {
                                        isRequesting = false;
                                        if (getMvpView() != null)
                                            getMvpView().dismissProgress();
                                        // A toast is shown only when the failure carries a code;
                                        // otherwise progress is hidden without a message.
                                        if (code != null) {
                                            Toast.showShortToast(error);
                                        }
                                    });
                }

                @Override
                public void failure(UploadError error) {
                    isRequesting = false;
                    if (getMvpView() != null)
                        getMvpView().dismissProgress();
                }
            });
        }, (code, error, response) -> {
            isRequesting = false;
            if (getMvpView() != null)
                getMvpView().dismissProgress();
            if (code != null) {
                Toast.showShortToast(error);
            }
        });
    }

    public boolean isRequesting() {
        return isRequesting;
    }

    /**
     * Unlike shareDrawingCache, this ignores and does not set isRequesting, so saves can overlap
     * with each other or with a share.
     */
    public void saveDrawingCache(final Bitmap bitmap) {
        ThreadPool.execute(() -> {
            String imageName = System.currentTimeMillis()+".jpg";
            ImageUtils.saveJpgBitmapToFile(bitmap, FileUtils.LIVE_STORY_DIR,imageName, 50);
            // let the media scanner pick up the saved image
            new Handler(Looper.getMainLooper()).post(() -> {
                Uri uri = Uri.fromFile(new File(FileUtils.LIVE_STORY_DIR + imageName));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                KratosApplication.getAppContext().sendBroadcast(intent);
            });
            // This check runs on the worker thread. The view is checked again inside the posted
            // runnable because it may detach before that runs.
            if (getMvpView() != null) {
                ((BaseActivity) getMvpView().getContext()).runOnUiThread(() -> {
                    Toast.showShortToast(R.string.photo_save_success);
                    if (getMvpView() != null)
                        getMvpView().dismissProgress();
                });
            }
        });
    }

}
