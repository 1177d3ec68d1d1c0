/*
 * Follows one uploaded photo from my own profile, through the image host, to another user's view
 * of it. upload drives the pick and crop flow by answering the activity results the profile waits
 * for. address reads the URI a Fresco view was handed, and fetch downloads it, so each check
 * compares the bytes the server stored with the bytes served at the address a screen shows. The
 * refused upload comes first, while the album is closed on the server, so the count and avatar can
 * be compared with their starting values.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** My profile; a photo picked, cropped and uploaded joins the album and becomes the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAlbumTest {

    @Test
    public void uploadedPhotoJoinsTheAlbumAndShowsWhereverTheAlbumIsOpened() throws Exception {
        User me = AppTestSupport.logIn("13960000001", "相册主人");
        // visible() also attaches and shows the window, beyond setup(), before the picture views
        // are read.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        TextView count = profile.findViewById(R.id.textview_gallery_count);
        waitFor(() -> "0张".equals(count.getText().toString()));
        assertEquals("相册主人", ((TextView) profile.findViewById(R.id.nick_name)).getText().toString());
        // The avatar's address before any upload, to compare with after the refused one.
        String noAvatar = address(profile.findViewById(R.id.avatar_image));

        // An upload the server refuses (no id) leaves the album and the avatar as they were.
        server().closeAlbum(me.getUserId(), true);
        // Closing the album makes the server refuse this upload.
        upload(profile, Color.RED);
        // The progress dialog is taken right after the upload starts; its closing marks the end of
        // the attempt.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals("0张", count.getText().toString());
        assertEquals(noAvatar, address(profile.findViewById(R.id.avatar_image)));

        // token, upload and POST user/photo: the server holds the photo under its address on the image host
        server().closeAlbum(me.getUserId(), false);
        // A different colour from the refused upload, so this picture's bytes differ from that
        // one's.
        upload(profile, Color.BLUE);
        waitFor(() -> "1张".equals(count.getText().toString()));
        // The album was empty, so the first stored URL is the new photo; removing the
        // jufun.image.url prefix gives the key the server stored the bytes under.
        String address = server().photoUrls(me.getUserId()).get(0);
        byte[] picture = server().uploaded(address.substring(System.getProperty("jufun.image.url").length()));
        assertNotNull(picture);
        // The header and the first tile are handed addresses that answer with the new picture,
        // right after the upload and when the page is opened anew.
        assertArrayEquals(picture, fetch(address(profile.findViewById(R.id.avatar_image))));
        assertArrayEquals(picture, fetch(address(((ViewGroup) profile.findViewById(R.id.layout_gallery)).getChildAt(0))));
        // The server's avatar becomes the same address, which the reopened profile below must then
        // show.
        waitFor(() -> address.equals(server().user(me.getUserId()).getAvatar()));
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        waitFor(() -> "1张".equals(((TextView) again.findViewById(R.id.textview_gallery_count)).getText().toString()));
        assertArrayEquals(picture, fetch(address(again.findViewById(R.id.avatar_image))));
        assertArrayEquals(picture, fetch(address(((ViewGroup) again.findViewById(R.id.layout_gallery)).getChildAt(0))));

        // Another user opens this profile and its photo, which BigImageActivity shows from the same address.
        AppTestSupport.logIn("13960000002", "访客");
        // Logging in as a second user makes the profile open as someone else's.
        OtherUserProfileActivity other = Robolectric.buildActivity(OtherUserProfileActivity.class,
                OtherUserProfileActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), me.getUserId())).setup().visible().get();
        waitFor(() -> "1张".equals(((TextView) other.findViewById(R.id.textview_gallery_count)).getText().toString()));
        View tile = ((ViewGroup) other.findViewById(R.id.layout_gallery)).getChildAt(0);
        assertArrayEquals(picture, fetch(address(tile)));
        // Clicking a tile starts BigImageActivity, which the test then builds from the captured
        // intent.
        tile.performClick();
        Intent big = shadowOf(other).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        BigImageActivity image = Robolectric.buildActivity(BigImageActivity.class, big).setup().visible().get();
        // With one photo the index reads 1/1 and the pager holds a single page.
        assertEquals("1/1", ((TextView) image.findViewById(R.id.big_image_index)).getText().toString());
        ViewPager pages = image.findViewById(R.id.big_image_view_pager);
        waitFor(() -> pages.getChildCount() == 1);
        assertEquals(address, address(pages.getChildAt(0)));
    }

    /** 上传 → the gallery's picture (one colour) → CropActivity's crop, as the user does it. */
    private static void upload(ProfileActivity profile, int color) throws IOException {
        profile.findViewById(R.id.upload_photo).performClick();
        // The upload button asks for a picture with ACTION_PICK and waits for the result.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 200 by 200 single-colour PNG written to the cache directory is what the pick returns.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the pick with RESULT_OK and the file's URI makes the profile start
        // CropActivity.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent cropIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().visible().get();
        crop.findViewById(R.id.crop).performClick();
        // CropActivity ends a finished crop with result code 2, not RESULT_OK, and that same code
        // is handed back to the profile along with the crop's result intent.
        assertEquals(2, shadowOf(crop).getResultCode());
        shadowOf(profile).receiveResult(cropIntent, 2, shadowOf(crop).getResultIntent());
    }

    /** The address a picture view hands Fresco (its request's source). */
    private static String address(View drawee) {
        // Reads the controller's private mCacheKey field by reflection and returns its source URI;
        // a view that is not a DraweeView, or has no key yet, makes this throw.
        return ((BitmapMemoryCacheKey) ReflectionHelpers.getField(((DraweeView<?>) drawee).getController(), "mCacheKey")).getSourceUriString();
    }

    private static byte[] fetch(String address) throws IOException {
        // Reads the whole response body into memory, so the address must be reachable from the
        // test.
        return Okio.buffer(Okio.source(new URL(address).openStream())).readByteArray();
    }
}
