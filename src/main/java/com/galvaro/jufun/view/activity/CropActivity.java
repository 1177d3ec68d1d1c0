package com.galvaro.jufun.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edmodo.cropper.CropImageView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.NormalBoldTypeFaceTextView;

import java.io.IOException;

public class CropActivity extends BaseActivity {

    @BindView(R.id.crop_image_view)
    CropImageView cropImageView;
    @BindView(R.id.cancel)
    NormalBoldTypeFaceTextView cancel;
    @BindView(R.id.crop)
    NormalBoldTypeFaceTextView crop;

    /**
     * Holds the last bitmap produced by the Crop click.
     */
    Bitmap croppedImage;

    /**
     * Used for both sides of the crop frame ratio, giving a 1:1 square.
     */
    private static final int DEFAULT_ASPECT_RATIO_VALUES = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.crop);
        ButterKnife.bind(this);
        setStatusBar(BaseActivity.StatusBarType.SCREEN);
        initViewData();
        addListener();
    }

    private void initViewData() {
        Uri uri = getIntent().getData();
        try {
            Bitmap photo = MediaStore.Images.Media.getBitmap(
                    getContentResolver(), uri); // 获得图片
            // Only file Uris give a path to read the orientation from, so content Uris are shown
            // unrotated.
            if (uri.toString().startsWith("file://")) {
                int degree = ImageUtils.readPictureDegree(uri.getPath());
                if (degree != 0) {
                    photo = ImageUtils.rotaingImageView(degree, photo);
                }
            }
            if (photo != null) {
                int width = photo.getWidth();
                int height = photo.getHeight();
                // The longer side is clamped to the matching screen side and the other side is
                // scaled in proportion, so 2000x1000 on a 1080-wide screen becomes 1080x540, while
                // 800x600 keeps its size. Multiplying before dividing keeps integer precision, and
                // a square image takes this width branch.
                if (width >= height) {
                    if (width >= SystemUtils.getScreenWidthPx()) {
                        width = SystemUtils.getScreenWidthPx();
                    }
                    if (width >= SystemUtils.getScreenWidthPx()) {
                        height = (photo.getHeight() * width) / photo.getWidth();
                    }
                } else {
                    if (height >= SystemUtils.getScreenHeightPx()) {
                        height = SystemUtils.getScreenHeightPx();
                    }
                    if (height >= SystemUtils.getScreenHeightPx()) {
                        width = (photo.getWidth() * height) / photo.getHeight();
                    }
                }
                Bitmap newBitmap = zoomBitmap(photo, width, height);
                cropImageView.setImageBitmap(newBitmap);
            }

        } catch (IOException e) {
            Toast.makeText(this, getResources().getString(R.string.get_crop_image_fail), Toast.LENGTH_SHORT).show();
            finish();
            e.printStackTrace();
        }

        cropImageView.setAspectRatio(DEFAULT_ASPECT_RATIO_VALUES, DEFAULT_ASPECT_RATIO_VALUES);
    }

    private void addListener() {
        cancel.setOnClickListener(v -> {
            finish();
        });
        crop.setOnClickListener(v -> {
            try {
                croppedImage = cropImageView.getCroppedImage();
                // When getCroppedImage returns null, the activity closes without setting a result.
                if (croppedImage != null) {
                    // The timestamp gives each saved crop a new file name.
                    String filePath = FileUtils.saveBitmapToFile(croppedImage, FileUtils.FILE_CACHE_DIR, "avatar" + System.currentTimeMillis() + ".png", 50);
                    Intent intent = new Intent();
                    intent.putExtra("filePath", filePath);
                    setResult(2, intent);
                }
                finish();
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.get_crop_image_fail), Toast.LENGTH_SHORT).show();
                finish();
                e.printStackTrace();
        }

        });
    }

    /**
     * Scales by separate x and y factors, so the output is about w by h; for 2000x1000 scaled to
     * 1080x540, both factors are 0.54.
     */
    public Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                true);
    }

}
