package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.server;
import static com.galvaro.jufun.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 29: my profile; a photo picked, cropped and uploaded joins the album. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAlbumTest {

    @Test
    public void uploadedPhotoJoinsTheAlbum() throws Exception {
        User me = AppTestSupport.logIn("13960000001", "相册主人");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        TextView count = profile.findViewById(R.id.textview_gallery_count);
        waitFor(() -> "0张".equals(count.getText().toString()));
        assertEquals("相册主人", ((TextView) profile.findViewById(R.id.nick_name)).getText().toString());

        // "upload photo" asks the gallery for a picture; the picked one goes to CropActivity
        profile.findViewById(R.id.upload_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent cropIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());

        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().visible().get();
        crop.findViewById(R.id.crop).performClick();
        assertEquals(2, shadowOf(crop).getResultCode());
        shadowOf(profile).receiveResult(cropIntent, 2, shadowOf(crop).getResultIntent());

        // token, upload and POST user/photo: the server holds the photo and the album shows it
        waitFor(() -> "1张".equals(count.getText().toString()));
        // the album holds the key the upload store gave out
        assertNotNull(server().uploaded(server().photoUrls(me.getUserId()).get(0)));

        // the new tile opens the photo in BigImageActivity
        ((ViewGroup) profile.findViewById(R.id.layout_gallery)).getChildAt(0).performClick();
        Intent big = shadowOf(profile).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        BigImageActivity image = Robolectric.buildActivity(BigImageActivity.class, big).setup().get();
        assertEquals("1/1", ((TextView) image.findViewById(R.id.big_image_index)).getText().toString());
    }
}
