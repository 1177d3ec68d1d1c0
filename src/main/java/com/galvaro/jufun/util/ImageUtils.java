package com.galvaro.jufun.util;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Bitmap helpers: decoding at a reduced size, scaling, round and stroked avatars, recolouring and
 * saving.
 */
public class ImageUtils {

    /**
     * Request code of the gallery pick started by getPicture.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 1;

    private static final int AVATAR_STROKE_COLOR = Color.WHITE;
    private static final int VIP_AVATAR_STROKE_COLOR = 0xffffcc00;

    /**
     * Width and height of an image, with the iPhone scale (1, 2 or 3 for @1x, @2x, @3x files) and
     * whether it is a nine-patch.
     */
    public static class ImageOptions {
        private final int width;
        private final int height;
        private int proportion = 1;
        private boolean is9patch;

        public ImageOptions(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getProportion() {
            return proportion;
        }

        public void setProportion(int proportion) {
            this.proportion = proportion;
        }

        public boolean is9patch() {
            return is9patch;
        }

        public void setIs9patch(boolean is9patch) {
            this.is9patch = is9patch;
        }
    }

    /**
     * A chat photo scaled for sending, with the message it belongs to.
     */
    public static class SaveResizePhotoMessageImageData {
        private final Bitmap bitmap;
        private final Message message;

        public SaveResizePhotoMessageImageData(Bitmap bitmap, Message message) {
            this.bitmap = bitmap;
            this.message = message;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Message getMessage() {
            return message;
        }
    }

    /**
     * A thumbnail of a local photo, with the key of the photo it was made from.
     */
    public static class SaveThumbImageData {
        private final Bitmap bitmap;
        private final String localFileKey;

        public SaveThumbImageData(Bitmap bitmap, String localFileKey) {
            this.bitmap = bitmap;
            this.localFileKey = localFileKey;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getLocalFileKey() {
            return localFileKey;
        }
    }

    private static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Decodes the file at a power-of-two sample size that keeps it at least zoomToW x zoomToH.
     */
    public static Bitmap getSampleBmp(String path, int zoomToW, int zoomToH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, zoomToW, zoomToH);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * Size of a local image, read without decoding its pixels.
     */
    public static ImageOptions getLocalImageOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new ImageOptions(options.outWidth, options.outHeight);
    }

    /**
     * The size a chat photo is sent at: scaled down to fit the screen, keeping its aspect ratio.
     * Null when the photo already fits and is sent as it is.
     */
    public static ImageOptions getZoomImageOptionsFromScreen(int width, int height) {
        int screenWidth = SystemUtils.getScreenWidthPx();
        int screenHeight = SystemUtils.getScreenHeightPx();
        if (width <= 0 || height <= 0 || (width <= screenWidth && height <= screenHeight)) {
            return null;
        }
        float ratio = Math.max((float) width / screenWidth, (float) height / screenHeight);
        return new ImageOptions(Math.max(1, (int) (width / ratio)), Math.max(1, (int) (height / ratio)));
    }

    public static SaveResizePhotoMessageImageData getChatSendPhotoZoomImage(Message message, int zoomW, int zoomH) {
        Bitmap bitmap = getSampleBmp(message.getLocalImagePath(), zoomW, zoomH);
        if (bitmap != null && (bitmap.getWidth() != zoomW || bitmap.getHeight() != zoomH)) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, zoomW, zoomH, true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return new SaveResizePhotoMessageImageData(bitmap, message);
    }

    public static SaveThumbImageData getChatSelectPhotoZoomImage(String localFilePath, String localFileKey, int zoomW, int zoomH) {
        return new SaveThumbImageData(getSampleBmp(localFilePath, zoomW, zoomH), localFileKey);
    }

    /**
     * Rotation recorded in the photo's EXIF data, in degrees.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap CropBitmap(Bitmap bitmap, int x, int y, float width, float height) {
        return Bitmap.createBitmap(bitmap, x, y, (int) width, (int) height);
    }

    public static Drawable zoomDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = drawableToBitmap(drawable);
        return new BitmapDrawable(KratosApplication.getAppContext().getResources(),
                Bitmap.createScaledBitmap(bitmap, width, height, true));
    }

    /**
     * Draws the drawable at its intrinsic size (1x1 when it has none) into a new bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A copy of the bitmap with every visible pixel painted in the colour, keeping its alpha.
     */
    public static Bitmap ChangeBmpColor(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    public static Bitmap createRoundCornerBitmap(Bitmap bitmap, int radius) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return result;
    }

    /**
     * The bitmap cut to a circle of its shorter side, inside a ring of strokeColor.
     */
    private static Bitmap createRoundStrokedBitmap(Bitmap bitmap, int strokeColor) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float strokeWidth = SystemUtils.dpToPx(2);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        drawCircleBitmap(canvas, bitmap, new RectF(0, 0, size, size));
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - strokeWidth / 2, strokePaint);
        return result;
    }

    public static Bitmap createRoundStrokedBitmap(Bitmap bitmap) {
        return createRoundStrokedBitmap(bitmap, AVATAR_STROKE_COLOR);
    }

    public static Bitmap createVipRoundStrokedBitmap(Bitmap bitmap) {
        return createRoundStrokedBitmap(bitmap, VIP_AVATAR_STROKE_COLOR);
    }

    /**
     * Draws the centre square of the bitmap as a circle filling the target rectangle.
     */
    private static void drawCircleBitmap(Canvas canvas, Bitmap bitmap, RectF target) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        int saveCount = canvas.saveLayer(target, null);
        canvas.drawOval(target, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), target, paint);
        canvas.restoreToCount(saveCount);
    }

    public static Future<Bitmap> createSeatFramedPhoto(Context context, Bitmap bitmap) {
        return createSeatFramedPhoto(context, bitmap, null);
    }

    /**
     * The seat avatar: the photo as a circle of the seat avatar size, over the chair background
     * when one is given. The framing is done at once on the calling thread, while the caller
     * still holds the photo; the returned future is already complete.
     */
    public static Future<Bitmap> createSeatFramedPhoto(Context context, Bitmap bitmap, Bitmap chairBackgroundBitmap) {
        FutureTask<Bitmap> task = new FutureTask<>(() -> {
            int size = context.getResources().getDimensionPixelOffset(R.dimen.seat_avatar_size);
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            if (chairBackgroundBitmap != null) {
                canvas.drawBitmap(chairBackgroundBitmap, null, new Rect(0, 0, size, size),
                        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            }
            drawCircleBitmap(canvas, bitmap, new RectF(0, 0, size, size));
            return result;
        });
        task.run();
        return task;
    }

    /**
     * Writes the bitmap as a JPEG named fileName into dirPath, creating the directory.
     */
    public static void saveJpgBitmapToFile(Bitmap bitmap, String dirPath, String fileName, int quality) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a copy of the image as a JPEG in the photo album and tells the media scanner.
     */
    public static void CopyImageFileToJPGFile(String imageFilePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
        if (bitmap == null) {
            return;
        }
        String dirPath = FileUtils.getPhotoDir();
        String fileName = System.currentTimeMillis() + ".jpg";
        saveJpgBitmapToFile(bitmap, dirPath, fileName, 100);
        bitmap.recycle();
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dirPath, fileName)));
        KratosApplication.getAppContext().sendBroadcast(intent);
    }

    /**
     * Opens the gallery to pick a photo; the result comes back to the fragment with request
     * code 1.
     */
    public static void getPicture(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
    }
}
