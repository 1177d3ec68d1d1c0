/*
 * Shows one selectable photo thumbnail. The constructors inflate the layout and bind its views.
 * setLocalPhotoData then attaches a LocalPhotoData and a shared ChatSelectPhotoManager, syncs the
 * selection marker with the manager, and loads the image through Fresco. The select view toggles
 * the photo in the manager and shows a toast when the manager refuses it. Tapping the image opens
 * ChatImageDetailActivity on the full local file. Both click handlers read fields that only
 * setLocalPhotoData sets, so it has to be called before the item can be tapped.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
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
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.manager.ChatSelectPhotoManager;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.ChatImageDetailActivity;
import com.galvaro.jufun.view.toast.Toast;

import java.io.File;

public class ScanPhotoItemView extends RelativeLayout {

    @BindView(R.id.scan_photo_item)
    View scanPhotoItem;

    @BindView(R.id.scan_photo)
    SimpleDraweeView scanPhoto;

    @BindView(R.id.select_view)
    View selectView;


    /**
     * These two fields are set only by setLocalPhotoData and are read by the click handlers at
     * click time. Binding the view to new data therefore also redirects its clicks to that data.
     */
    private LocalPhotoData localPhotoData;

    private ChatSelectPhotoManager chatSelectPhotoManager;

    public ScanPhotoItemView(Context context) {
        super(context);
        initViewData();
    }

    public ScanPhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public ScanPhotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * Inflating with attachToRoot true puts the layout's views under this RelativeLayout.
     * ButterKnife.bind must come after that so the ids can be found, and addListener must come
     * after bind because it uses the bound fields.
     */
    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.scan_photo_item, this, true);
        ButterKnife.bind(this);
        addListener();
    }

    private void addListener() {
        selectView.setOnClickListener(v -> {
            // The selection state lives in the manager, and the view's selected flag only mirrors
            // it. When select returns false the manager did not add the photo, so the flag stays
            // off and the toast formats the literal 9 into the chat_select_photo_max_size string.
            if (chatSelectPhotoManager.contains(localPhotoData)) {
                chatSelectPhotoManager.unselect(localPhotoData);
                selectView.setSelected(false);
            } else {
                if (chatSelectPhotoManager.select(localPhotoData)) {
                    selectView.setSelected(true);
                } else {
                    Toast.showToast(getContext(), String.format(
                            getResources().getString(R.string.chat_select_photo_max_size),
                            9), 0);
                }
            }
        });

        scanPhoto.setOnClickListener(v -> {
            String localPath = "file://" + localPhotoData.getLocalFilePath();
            ChatImageDetailActivity.startActivity(getContext(), localPath, scanPhoto);
        });
    }

    public void setLocalPhotoData(LocalPhotoData localPhotoData,
            ChatSelectPhotoManager chatSelectPhotoManager) {
        this.localPhotoData = localPhotoData;
        this.chatSelectPhotoManager = chatSelectPhotoManager;
        // The marker is restored from the manager because the data passed in may already be
        // selected.
        if (chatSelectPhotoManager.contains(localPhotoData)) {
            selectView.setSelected(true);
        } else {
            selectView.setSelected(false);
        }
        // setImageViewData loads only when this tag equals the key passed in. The tag is always
        // replaced, even by an empty key.
        scanPhoto.setTag(localPhotoData.getLocalFileKey());
        // If the thumbnail path is empty or its file is gone, the full local path is written back
        // into the data object as its thumbnail. Later calls with the same object then take the
        // first branch, as long as that file exists.
        if (!TextUtils.isEmpty(localPhotoData.getThumbFilePath()) && new File(
                localPhotoData.getThumbFilePath()).exists()) {
            setImageViewData(localPhotoData.getThumbFilePath(), localPhotoData.getLocalFileKey());
        } else {
            localPhotoData.setThumbFilePath(localPhotoData.getLocalFilePath());
            setImageViewData(localPhotoData.getThumbFilePath(), localPhotoData.getLocalFileKey());
        }
    }

    private void setImageViewData(String imageFilePath, String localFileKey) {
        // The load is skipped unless the tag matches localFileKey, compared with equals; two nulls
        // count as a match.
        if (scanPhoto != null && (scanPhoto.getTag() == null ? localFileKey == null
                : scanPhoto.getTag().equals(localFileKey))) {
            // The image is decoded to a square a quarter of the screen width, e.g. 1080 px wide
            // gives 270 x 270. This lets Fresco downsample large photos instead of decoding them
            // at full size.
            int size = SystemUtils.getScreenWidthPx() / 4;
            Uri uri = Uri.parse("file://" + imageFilePath);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(size, size))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            // Passing the current controller lets Fresco reuse it for the new request.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(scanPhoto.getController())
                    .build();
            scanPhoto.setController(controller);
        }

    }
}
