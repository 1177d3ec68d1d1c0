/*
 * Shows one local photo as a fixed-height, aspect-scaled thumbnail with a toggle that adds it to
 * or removes it from a shared selection. setLocalPhotoData binds the photo and manager, sizes the
 * image, then either loads an existing thumbnail file or builds one on background threads. The
 * image view's tag holds the bound photo's key, so loads that finish after the view has been
 * rebound are ignored. Taps read the manager set by the last setLocalPhotoData call, so that call
 * must come before any tap.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.manager.ChatSelectPhotoManager;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.toast.Toast;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ChatSelectPhotoItemView extends RelativeLayout {
    private LocalPhotoData localPhotoData;

    @BindView(R.id.select_state_icon)
    View selectStateIcon;

    @BindView(R.id.image_view)
    SimpleDraweeView imageView;

    private int showWidth;
    private int showHeight;

    private ChatSelectPhotoManager chatSelectPhotoManager;
    /**
     * Every constructor inflates the layout and binds views at once, so the child views and click
     * listener exist before any data is set.
     */
    public ChatSelectPhotoItemView(Context context) {
        super(context);
        initViewData();
    }

    public ChatSelectPhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public ChatSelectPhotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData(){
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.chat_photo_select_item, this, true);
        ButterKnife.bind(this);
        addListener();
    }

    private void addListener(){
        selectStateIcon.setOnClickListener(view -> {
            // A selected photo is removed on tap; an unselected one is added only if the manager's
            // select accepts it.
            if(chatSelectPhotoManager.contains(localPhotoData)){
                chatSelectPhotoManager.unselect(localPhotoData);
                selectStateIcon.setSelected(false);
            }else{
                if(chatSelectPhotoManager.select(localPhotoData)){
                    selectStateIcon.setSelected(true);
                }else{
                    // select returned false, so the icon stays unselected and a message built from
                    // the max-size string is shown instead.
                    Toast.showToast(getContext(),
                            String.format(getResources().getString(R.string.chat_select_photo_max_size), 9),
                            0);
                }
            }
        });
    }

    public void setLocalPhotoData(LocalPhotoData localPhotoData, boolean isFirst, ChatSelectPhotoManager chatSelectPhotoManager) {
        this.localPhotoData = localPhotoData;
        this.chatSelectPhotoManager = chatSelectPhotoManager;

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();

        // The tag is what setImageViewData compares against, so late loads for a reused row are
        // dropped. It is always replaced, even by an empty key.
        imageView.setTag(localPhotoData.getLocalFileKey());
        if(isFirst){
            layoutParams.leftMargin = 0;
        }else {
            layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.photo_chat_type_content_margin);
        }

        // The height is the chat content height minus the margin, taken once above and once below
        // the image.
        showHeight = getResources().getDimensionPixelSize(R.dimen.other_chat_type_content_height)
                - getResources().getDimensionPixelOffset(R.dimen.photo_chat_type_content_margin) * 2;
        showWidth = getImageWidth(localPhotoData, showHeight);
        layoutParams.width = getImageWidth(localPhotoData, showHeight);
        imageView.setLayoutParams(layoutParams);

        imageView.getHierarchy().setPlaceholderImage(R.color.yellow);

        // A thumbnail file already on disk is loaded directly; otherwise one is generated at the
        // computed display size.
        if(!TextUtils.isEmpty(localPhotoData.getThumbFilePath())
                && new File(localPhotoData.getThumbFilePath()).exists()){
            setImageViewData(localPhotoData.getThumbFilePath(), localPhotoData.getLocalFileKey());
        }else{
            saveThumbImage(localPhotoData, showWidth, showHeight);
        }

        //设置选框状态
        selectStateIcon.setSelected(chatSelectPhotoManager.contains(localPhotoData));
    }

    private void setImageViewData(String imageFilePath, String localFileKey){
        if(imageView != null && (imageView.getTag() == null ? localFileKey == null : imageView.getTag().equals(localFileKey))){
            // Passing the current controller as the old one lets Fresco reuse it for the new file
            // request.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + imageFilePath))
                    .setProgressiveRenderingEnabled(true)
                    .build();

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(imageView.getController())
                    .build();

            imageView.setController(controller);
        }
    }

    public int getImageWidth(LocalPhotoData localPhotoData, int showHeight){
        int maxShowWidth = (int)(SystemUtils.getScreenWidthPx() * 1.5);
        // Scales the photo width by the factor that brings its height to showHeight: a 4000x3000
        // photo at showHeight 200 gives 3000/200 = 15 and 4000/15 = 266 pixels.
        int width = (int) ((float)localPhotoData.getWidth()/((float)localPhotoData.getHeight()/showHeight));

        // Very wide photos are capped at one and a half screen widths.
        return width > maxShowWidth ? maxShowWidth : width;
    }

    private void saveThumbImage(LocalPhotoData localPhotoData, int zoomW, int zoomH){
        // Scaling runs in ThreadPool; Observable.from waits on that Future, and subscribeOn puts
        // the wait and the subscriber on an io thread, keeping the main thread free.
        Observable.from(ThreadPool.submit(() -> {
            ImageUtils.SaveThumbImageData saveThumbImageData = ImageUtils.getChatSelectPhotoZoomImage(localPhotoData.getLocalFilePath(),
                    localPhotoData.getLocalFileKey(), zoomW, zoomH);
            return saveThumbImageData;
        })).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe(saveThumbImageData -> {
                            // Writes the scaled bitmap to a thumbnail file, then recycles the
                            // bitmap because only the file path is used afterwards.
                            FileUtils.ThumbImageData thumbImageData = FileUtils.saveChatPhotoSelectBitmapToThumb(saveThumbImageData,
                                    localPhotoData.getLocalFilePath(),
                                    80);
                            if(saveThumbImageData.getBitmap() != null && !saveThumbImageData.getBitmap().isRecycled()){
                                saveThumbImageData.getBitmap().recycle();
                            }
                            // This view may have been rebound to another photo while the thumbnail
                            // was built, so the path is stored and shown only if the keys still
                            // match.
                            if (thumbImageData.getInImageLocalFileKey().equals(ChatSelectPhotoItemView.this.localPhotoData.getLocalFileKey())) {
                                ChatSelectPhotoItemView.this.localPhotoData.setThumbFilePath(thumbImageData.getThumbFilePath());

                                // The view is changed on the main thread, so the load is posted to
                                // the main looper.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    setImageViewData(thumbImageData.getThumbFilePath(), thumbImageData.getInImageLocalFileKey());
                                });
                            }
                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            // On failure it falls back to whatever thumbnail path the photo
                            // already has; setImageViewData still drops the load if the view now
                            // shows another key.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                setImageViewData(localPhotoData.getThumbFilePath(), localPhotoData.getLocalFileKey());
                            });
                        });
    }
}
