/*
 * Loads an image through Fresco and blurs it the first time, then caches the saved blurred file's
 * path in Config so that later calls load that local file directly. setBluredImage shows the
 * result in a SimpleDraweeView. bluredImage adds a crop size and blur radius and hands the
 * resulting URI to a listener. Both follow the same path: look up the cached path, build a
 * request, and on a miss fetch the decoded bitmap. The bitmap is blurred with FastBlurUtil and
 * saved with FileUtils on the io scheduler, then its path is recorded and the file is shown on the
 * main thread.
 */
package com.galvaro.jufun.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.util.ImageBlur.FastBlurUtil;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlurUtils {
  /** 下载模糊后的图片 */
  public static void setBluredImage(SimpleDraweeView avatarImage, int width, int height, String userAvatarUrl, Activity activity) {
    Uri fetchUri = DataClient.getNetImageUri(userAvatarUrl, width, height, -1);
    String fetchUrl = Config.getCacheAvatarPath(fetchUri.getPath());
    boolean needBlur = false;
    if (TextUtils.isEmpty(fetchUrl)) {
      needBlur = true;
    } else {
      // On a hit the saved file already holds the blurred pixels, so it is loaded as is without
      // blurring again.
      fetchUri = Uri.parse("file://" + fetchUrl);
    }

    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(fetchUri)
        .setLocalThumbnailPreviewsEnabled(true)
        .setProgressiveRenderingEnabled(true)
        .build();

    if (needBlur) {
      // fetchUri is reassigned above, so a final copy is needed before the anonymous subscriber
      // and lambdas can capture it.
      final Uri finalFetchUri = fetchUri;
      ImagePipeline imagePipeline = Fresco.getImagePipeline();
      DataSource<CloseableReference<CloseableImage>> ds = imagePipeline.fetchDecodedImage(request, activity);
      ds.subscribe(new BaseBitmapDataSubscriber() {
        @Override
        protected void onNewResultImpl(@Nullable Bitmap bitmap) {
          // Takes the last path segment of the URL and appends ".jpg", so ".../a/b.png" becomes
          // "b.png.jpg"; with no '/' lastIndexOf gives -1 and the whole string is used.
          String filename = userAvatarUrl.substring(userAvatarUrl.lastIndexOf('/') + 1) + ".jpg";
          // concatMap makes the save start only after the blur emits, and the saved path is then
          // delivered on the main thread.
          Observable.from(new FastBlurUtil().filterOnIo(bitmap))
              .concatMap(blurBitmap -> {
                return Observable.from(FileUtils.saveBitmapToFileOnIo(blurBitmap, FileUtils.FILE_CACHE_DIR, filename, 100));
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(path -> {
                // An empty path leaves the cache unwritten, so the unblurred network image is
                // shown now and the next call will try the blur again.
                if (!TextUtils.isEmpty(path)) {
                  Config.saveCacheAvatarPath(finalFetchUri.getPath(), path);
                  avatarImage.setImageURI(Uri.fromFile(new File(path)));
                } else {
                  avatarImage.setImageURI(finalFetchUri);
                }
              }, throwable -> {
                throwable.printStackTrace();
              });
        }

        @Override
        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

        }
      }, CallerThreadExecutor.getInstance());
    } else {
      // Passing the view's current controller lets Fresco reuse it when it swaps in the cached
      // file.
      DraweeController avaController = Fresco.newDraweeControllerBuilder()
          .setImageRequest(request)
          .setAutoPlayAnimations(true)
          .setOldController(avatarImage.getController())
          .build();
      avatarImage.setController(avaController);
    }
  }

  /**
   * A cropWidth or cropHeight of -1 skips sizing and uses the URL unchanged; the listener may be
   * null, and then the result is dropped.
   */
  public static void bluredImage(int cropWidth, int cropHeight, String blurImageUrl, int bluredRadius, Object context, OnFetchBluredImageListener onFetchBluredImageListener) {
    Uri fetchUri;
    if (cropWidth == -1 || cropHeight == -1) {
      fetchUri = Uri.parse(blurImageUrl);
    } else {
      fetchUri = DataClient.getNetImageUri(blurImageUrl, cropWidth, cropHeight, -1);
    }
    // The radius is part of the key, so one image blurred at two radii gets two entries; path
    // "/img/a.jpg" with radius 25 gives "/img/a.jpg:radius_25".
    String saveKey = fetchUri.getPath() + ":radius_" + bluredRadius;
    String fetchUrl = Config.getCacheAvatarPath(saveKey);
    boolean needBlur = false;
    if (TextUtils.isEmpty(fetchUrl)) {
      needBlur = true;
    } else {
      fetchUri = Uri.parse("file://" + fetchUrl);
    }

    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(fetchUri)
        .setLocalThumbnailPreviewsEnabled(true)
        .setProgressiveRenderingEnabled(true)
        .build();

    if (needBlur) {
      ImagePipeline imagePipeline = Fresco.getImagePipeline();
      DataSource<CloseableReference<CloseableImage>> ds = imagePipeline.fetchDecodedImage(request, context);
      final Uri finalFetchUri = fetchUri;
      ds.subscribe(new BaseBitmapDataSubscriber() {
        @Override
        protected void onNewResultImpl(@Nullable Bitmap bitmap) {
          // The size and radius go into the file name so that variants do not overwrite each
          // other: ".../a.jpg" at 100x100 with radius 25 is saved as "a.jpg_100x100_25.jpg".
          String filename = blurImageUrl.substring(blurImageUrl.lastIndexOf('/') + 1)
              + "_" + cropWidth + "x" + cropHeight + "_" + bluredRadius + ".jpg";
          Observable.from(new FastBlurUtil().filterOnIo(bitmap, bluredRadius))
              .concatMap(blurBitmap -> {
                return Observable.from(FileUtils.saveBitmapToFileOnIo(blurBitmap, FileUtils.FILE_CACHE_DIR, filename, 100));
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(path -> {
                if (!TextUtils.isEmpty(path)) {
                  Config.saveCacheAvatarPath(saveKey, path);
                  if (onFetchBluredImageListener != null) {
                    onFetchBluredImageListener.onFetchBluredImage(Uri.fromFile(new File(path)));
                  }
                } else {
                  if (onFetchBluredImageListener != null) {
                    // The fallback hands back the source URI, which is unblurred and not a local
                    // file.
                    onFetchBluredImageListener.onFetchBluredImage(finalFetchUri);
                  }
                }
              }, throwable -> {
                throwable.printStackTrace();
              });
        }

        @Override
        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

        }
      }, CallerThreadExecutor.getInstance());
    } else {
      // On a cache hit the listener is called synchronously on the caller's thread, but after a
      // fetch it is called later on the main thread.
      if (onFetchBluredImageListener != null) {
        onFetchBluredImageListener.onFetchBluredImage(fetchUri);
      }
    }
  }

  /**
   * Receives either the URI of the blurred local file or, if saving gave no path, the source URI.
   */
  public interface OnFetchBluredImageListener {
    void onFetchBluredImage(Uri uri);
  }
}
