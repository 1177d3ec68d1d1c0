/*
 * Walks a chat between two seeded users through a photo from the album, a voice recording and a
 * paid gift, then opens the friend's side to check that all three arrive. The sender's socket is
 * connected first. A real JPEG is written under external storage, and Album is registered as the
 * media store so the picker finds that file. The server stores each message as a key, and the key
 * fetches the uploaded bytes so they can be compared with what went in. Order matters: server
 * messages 0, 1 and 2 are the photo, the sound and the gift, in send order. The socket is closed
 * after the test.
 */
package com.galvaro.jufun.view.activity;

import static com.galvaro.jufun.AppTestSupport.waitFor;
import static com.galvaro.jufun.ChatTestSupport.find;
import static com.galvaro.jufun.ChatTestSupport.idle;
import static com.galvaro.jufun.ChatTestSupport.sendState;
import static com.galvaro.jufun.ChatTestSupport.texts;
import static com.galvaro.jufun.ChatTestSupport.touch;
import static com.galvaro.jufun.ChatTestSupport.until;
import static com.galvaro.jufun.ViewTexts.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.galvaro.jufun.AppTestSupport;
import com.galvaro.jufun.ChatTestSupport;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.view.customview.ChatSelectPhotoItemView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * Photo and voice messages: a picture on disk and a recording go up to the upload store
 * (Qiniu's SDK, with the token from GET user/photo/token) and their keys go out as messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPhotoAndVoiceTest {

    /**
     * Static because Robolectric creates Album itself and its query reads the path from here; the
     * test assigns it before registering the provider.
     */
    private static File picture;

    @After
    public void closeSocket() {
        // Runs after each test, failed ones included, so the connection does not outlive it.
        DataClient.closeSocket();
    }

    @Test
    public void sendAPhotoFromTheAlbumAndARecording() throws Exception {
        StandInServer server = AppTestSupport.server();
        User me = ChatTestSupport.connect("13950000011", "阿光");
        int friendId = server.seedUser("13950000012", "阿花");
        server.seedFollow(me.getUserId(), friendId);
        // The sender starts with 100 in the first balance slot; the 10-coin gift below leaves the
        // 90 asserted later.
        server.setBalance(me.getUserId(), 100, 0, 0);
        picture = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/sunset.jpg");
        picture.getParentFile().mkdirs();
        // A blank 640x480 image gives a 4:3 picture with real JPEG bytes that ImageIO can decode
        // again after the upload.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // Registering Album under MediaStore.AUTHORITY routes the picker's album queries to
        // Album.query.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);

        // Only the id and nickname are set on the friend passed to the chat screen.
        User friend = new User.Builder().setUserId(friendId).setNickName("阿花").build();
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class,
                ChatDetailActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), friend)).setup().get();
        idle(1000);

        click(chat.getWindow().getDecorView(), "图片");
        idle(1000);
        waitFor(() -> find(chat.findViewById(R.id.photo_recycler_view), ChatSelectPhotoItemView.class) != null);
        // The strip is as high as its cells are cut for: the 4:3 picture keeps its shape.
        View photo = find(chat.findViewById(R.id.photo_recycler_view), ChatSelectPhotoItemView.class).findViewById(R.id.image_view);
        // 4/3 is about 1.333, and a tolerance of 0.05 accepts ratios from about 1.283 to 1.383, so
        // a square cell (1.0) fails.
        assertEquals(4f / 3, (float) photo.getWidth() / photo.getHeight(), 0.05f);
        find(chat.findViewById(R.id.photo_recycler_view), ChatSelectPhotoItemView.class)
                .findViewById(R.id.select_state_icon).performClick();
        View send = chat.findViewById(R.id.send_button);
        // The send button must be enabled once one photo is ticked.
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor(() -> server.chatTexts(me.getUserId(), friendId).size() == 1);
        // The server stores the photo message as its upload key, which server.uploaded turns back
        // into bytes.
        String photoKey = server.chatTexts(me.getUserId(), friendId).get(0);
        // ImageIO.read returns null for bytes it cannot decode, so a non-null result means a
        // readable image was uploaded.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(server.uploaded(photoKey))));
        // sendState looks up the local record of the message by its key; the test waits until that
        // record reaches SUCCEED.
        waitFor(() -> sendState(photoKey) == SendState.SUCCEED);

        click(chat.getWindow().getDecorView(), "语音");
        idle(1000);
        View record = chat.findViewById(R.id.audio_record_button);
        touch(record, MotionEvent.ACTION_DOWN);
        // The recorder opened its file (named by the time): the microphone's sound goes into it.
        File recording = Stream.of(new File(FileUtils.generateChatAudioFolderPath()).listFiles())
                .max(Comparator.comparing(File::getName)).get();
        // 4096 bytes of 0x55 are written over the recorder's file, so the upload must carry
        // exactly these bytes.
        byte[] sound = new byte[4096];
        Arrays.fill(sound, (byte) 0x55);
        Files.write(recording.toPath(), sound);
        // The press lasts 1.1 seconds before release, which ties to the 00:01 length checked on
        // the friend's side.
        Thread.sleep(1100);
        touch(record, MotionEvent.ACTION_UP);
        waitFor(() -> server.chatTexts(me.getUserId(), friendId).size() == 2);
        // Index 1 is the second message sent, the recording.
        String soundKey = server.chatTexts(me.getUserId(), friendId).get(1);
        assertArrayEquals(sound, server.uploaded(soundKey));
        waitFor(() -> sendState(soundKey) == SendState.SUCCEED);

        // A gift (the first of the chat gifts, 10 coins) is paid for.
        click(chat.getWindow().getDecorView(), "礼物");
        idle(1000);
        // This is the same send button as before, now sending from the open gift panel.
        send.performClick();
        waitFor(() -> server.chatTexts(me.getUserId(), friendId).size() == 3);
        // 100 coins minus the 10-coin gift gives 90.
        assertEquals(90, server.balance(me.getUserId())[0]);
        // The sender's bubble names the experience the gift brought.
        RecyclerView mine = chat.findViewById(R.id.comment_recycler_view);
        // Scrolls to the third row so it is laid out before its texts are read.
        mine.scrollToPosition(2);
        until(() -> texts(mine).contains("经验+10"));

        // The friend, away all along, gets them when she connects: the recording's length, the
        // gift's name and value.
        ChatTestSupport.connect("13950000012", "阿花");
        // The friend's chat is opened with the sender as the other party; her pending messages
        // arrive after her socket connects.
        ChatDetailActivity hers = Robolectric.buildActivity(ChatDetailActivity.class,
                ChatDetailActivity.getUserCallingIntent(RuntimeEnvironment.getApplication(), me)).setup().get();
        RecyclerView messages = hers.findViewById(R.id.comment_recycler_view);
        // Three rows and the 00:01 recording length show that all stored messages were delivered.
        until(() -> messages.getAdapter().getItemCount() == 3 && texts(messages).contains("00:01"));
        messages.scrollToPosition(2);
        // The gift row shows its name and the value the friend received.
        until(() -> texts(messages).containsAll(Arrays.asList("收到礼物flower", "金币+1")));
    }

    /** The device's media store, holding the one picture. */
    public static class Album extends ContentProvider {
        /**
         * Returning true marks the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query with the single picture row, whatever the uri, selection or sort.
         * Each requested column is looked up by name in the five columns and filled from the same
         * place in row. A column outside those five gives index -1, and row.get then throws
         * IndexOutOfBoundsException.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // DATE_ADDED is in seconds, so the file's millisecond time is divided by 1000.
            List<Object> row = Arrays.asList(1, picture.getPath(), "camera", "Camera", picture.lastModified() / 1000);
            Object[] values = new Object[projection.length];
            List<String> columns = Arrays.asList(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED);
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(columns.indexOf(projection[i]));
            }
            cursor.addRow(values);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports a JPEG, matching the one picture served.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts are not kept; no uri is returned.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // No rows exist to remove, so the count is 0.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Nothing changes, so the count is 0.
            return 0;
        }
    }
}
