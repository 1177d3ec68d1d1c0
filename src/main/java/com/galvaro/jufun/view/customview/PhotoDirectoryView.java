/*
 * Row view for one photo folder, showing a cover thumbnail, the folder name and its photo count.
 * Tapping the row posts a SelectPhotoDirectoryEvent on the default EventBus. The three
 * constructors do the same set-up: full-width wrap-content params, inflation, binding and the
 * click listener. setData stores the folder the listener reads and loads the cover through Fresco.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.lcoal.PhotoDirectory;
import com.galvaro.jufun.event.SelectPhotoDirectoryEvent;
import com.galvaro.jufun.util.SystemUtils;

import org.greenrobot.eventbus.EventBus;

public class PhotoDirectoryView extends RelativeLayout {

    /**
     * Cover edge in pixels for 65 dp, used as the decode target for the thumbnail.
     */
    private static final int COVER_SIZE = SystemUtils.dpToPx(65);

    @BindView(R.id.cover_view)
    SimpleDraweeView coverView;
    @BindView(R.id.directory_name_textview)
    TextView nameTextView;
    @BindView(R.id.count_textivew)
    TextView countTextView;

    private PhotoDirectory photoDirectory;

    public PhotoDirectoryView(Context context) {
        super(context);
        // Width matches the parent and height wraps the content.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.photo_directory_item, this, true);
        ButterKnife.bind(this);
        // Reads photoDirectory at click time, so the event carries whatever setData last stored,
        // or null before the first call.
        setOnClickListener(v -> {
            EventBus.getDefault().post(new SelectPhotoDirectoryEvent(photoDirectory));
        });
    }

    public PhotoDirectoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.photo_directory_item, this, true);
        ButterKnife.bind(this);
        setOnClickListener(v -> {
            EventBus.getDefault().post(new SelectPhotoDirectoryEvent(photoDirectory));
        });
    }

    public PhotoDirectoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.photo_directory_item, this, true);
        ButterKnife.bind(this);
        setOnClickListener(v -> {
            EventBus.getDefault().post(new SelectPhotoDirectoryEvent(photoDirectory));
        });
    }

    public void setData(PhotoDirectory photoDirectory) {
        this.photoDirectory = photoDirectory;
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + photoDirectory.getCoverPath()))
                .setResizeOptions(new ResizeOptions(COVER_SIZE, COVER_SIZE)).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest).setOldController(coverView.getController()).build();
        coverView.setController(controller);
        nameTextView.setText(photoDirectory.getName());
        // The count is the size of the folder's path list.
        countTextView.setText(String.valueOf(photoDirectory.getPhotoPaths().size()));
    }
}
