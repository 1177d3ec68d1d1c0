/*
 * Receives the decoded emoji image from Fresco and turns the disk-cached file behind it into an
 * animated drawable on a SimpleDraweeView. On a bitmap it looks up the cached file for url, stores
 * that File as the view's tag and posts showAnimatedEmoji to the view, which reads the tag back;
 * the tag is the only channel between the two steps. A null bitmap or view, an exception or a
 * failed load each post a reset of the view to an empty URI through the builder's handler.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.apng.ApngReadHelper;

import java.io.File;

class EmojiBitmapSubscriber extends BaseBitmapDataSubscriber {

    final CustomUserOperationDialog.Builder builder;

    final SimpleDraweeView leftEmojiView;

    final String url;

    EmojiBitmapSubscriber(CustomUserOperationDialog.Builder builder, SimpleDraweeView leftEmojiView, String url) {
        this.builder = builder;
        this.leftEmojiView = leftEmojiView;
        this.url = url;
    }


    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        try {
            if (bitmap != null && leftEmojiView != null) {
                Uri uri = Uri.parse(url);
                // Setting the tag before posting ensures showAnimatedEmoji finds the file when it
                // runs.
                File file = CustomUserOperationDialog.Builder.getCachedImageOnDisk(uri, leftEmojiView);
                leftEmojiView.setTag(file);
                leftEmojiView.post(() -> {
                    showAnimatedEmoji(leftEmojiView);
                });
            } else {
                builder.handler.post(() -> {
                    clearEmojiView(leftEmojiView);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            builder.handler.post(() -> {
                clearEmojiViewOnError(leftEmojiView);
            });
        }
    }

    static void showAnimatedEmoji(SimpleDraweeView leftEmojiView) {
        try {
            if (leftEmojiView != null) {
                // prepareDrawable runs on the file before readDrawable; a null drawable leaves the
                // current image as it is, while any exception blanks the view.
                ApngReadHelper.prepareDrawable(KratosApplication.getAppContext(), (File) leftEmojiView.getTag());
                AnimationDrawable animationDrawable = ApngReadHelper.readDrawable((File) leftEmojiView.getTag());
                if (animationDrawable != null) {
                    leftEmojiView.setImageDrawable(animationDrawable);
                    animationDrawable.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (leftEmojiView != null)
                leftEmojiView.setImageURI(Uri.EMPTY);
        }
    }

    static void clearEmojiView(SimpleDraweeView leftEmojiView) {
        if (leftEmojiView != null)
            leftEmojiView.setImageURI(Uri.EMPTY);
    }

    static void clearEmojiViewOnError(SimpleDraweeView leftEmojiView) {
        if (leftEmojiView != null)
            leftEmojiView.setImageURI(Uri.EMPTY);
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        builder.handler.post(() -> {
            clearEmojiViewOnFailure(leftEmojiView);
        });
    }

    static void clearEmojiViewOnFailure(SimpleDraweeView leftEmojiView) {
        if (leftEmojiView != null)
            leftEmojiView.setImageURI(Uri.EMPTY);
    }


}
