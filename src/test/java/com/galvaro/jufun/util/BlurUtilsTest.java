/*
 * Checks that BlurUtils.bluredImage blurs more with a larger radius. The test draws a picture that
 * is black on its left half and white on its right, and puts it in Fresco's bitmap memory cache
 * under the key for an address. It then requests blurred copies at radius 1 and radius 8, reads
 * each written file back, and compares the red channel of the left-edge pixel.
 */
package com.galvaro.jufun.util;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.galvaro.jufun.AppTestSupport;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the blurred copies are real pictures, read back from their files
public class BlurUtilsTest {

    /** A picture black on its left half and white on its right: a wider blur greys its left edge more. */
    @Test
    public void aWiderRadiusBlursMore() throws Exception {
        // Called for its setup only; the returned server is not used.
        AppTestSupport.server();
        String address = "http://images.example/blur/halves.png";
        Bitmap halves = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.WHITE);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 80; y++) {
                halves.setPixel(x, y, Color.BLACK);
            }
        }
        ImagePipeline pipeline = Fresco.getImagePipeline();
        // The releaser does nothing, so closing the cache reference never recycles the bitmap.
        pipeline.getBitmapMemoryCache().cache(pipeline.getCacheKeyFactory().getBitmapCacheKey(ImageRequest.fromUri(address), null),
                CloseableReference.of(new CloseableStaticBitmap(halves, bitmap -> { }, ImmutableQualityInfo.FULL_QUALITY, 0)));

        // Red is 0 for pure black and rises as white from the right half is mixed in.
        int narrow = Color.red(leftEdge(address, 1));
        int wide = Color.red(leftEdge(address, 8));
        // The wide blur must be more than 40 levels lighter: for example, 10 at radius 1 needs
        // more than 50 at radius 8.
        assertTrue(narrow + " vs " + wide, narrow + 40 < wide);
    }

    /** The left-edge pixel of the copy that bluredImage writes for the given radius. */
    private static int leftEdge(String address, int radius) throws Exception {
        AtomicReference<Uri> blurred = new AtomicReference<>();
        // The callback hands over the Uri of the written copy, possibly later, so waitFor polls
        // the AtomicReference until it is set.
        BlurUtils.bluredImage(-1, -1, address, radius, null, blurred::set);
        waitFor(() -> blurred.get() != null);
        byte[] file = Files.readAllBytes(Paths.get(blurred.get().getPath()));
        Bitmap copy = BitmapFactory.decodeByteArray(file, 0, file.length);
        // Column 0 of the middle row, measured on the copy's own size: the black pixel farthest
        // from the white half.
        return copy.getPixel(0, copy.getHeight() / 2);
    }
}
