package com.galvaro.jufun;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.SocketState;
import com.galvaro.jufun.data.api.socket.request.SendState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

import io.realm.Realm;

/**
 * Test support for the chat screens: a logged-in user with the socket open, the texts a view shows,
 * finding views by type, a short touch, letting the main looper's clock run (the chat screens
 * switch panels after short delays), and reading the app's message store.
 */
public final class ChatTestSupport {

    private ChatTestSupport() {
    }

    /** Logs a seeded user in and opens the socket with the saved token, as after login. */
    public static User connect(String phone, String nick) {
        DataClient.closeSocket();
        User user = AppTestSupport.logIn(phone, nick);
        DataClient.initSocket();
        AppTestSupport.waitFor(() -> DataClient.getSocketState() == SocketState.OPEN);
        return user;
    }

    public static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Like AppTestSupport.waitFor, but the main looper's clock runs too (20 ms a step), so layout
     * passes and short delays happen while waiting.
     */
    public static void until(Callable<Boolean> condition) {
        AppTestSupport.waitFor(() -> {
            idle(20);
            return condition.call();
        });
    }

    /** The texts of the TextViews shown in view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first shown view of the type inside view (itself included), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Reads the app's store for the logged-in user on the main thread. */
    public static <T> T read(Function<Realm, T> query) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return query.apply(realm);
        } finally {
            realm.close();
        }
    }

    /** The send state of the stored message with this content, or null if there is none. */
    public static SendState sendState(String content) {
        return read(realm -> {
            RealmMessage message = realm.where(RealmMessage.class).equalTo("content", content).findFirst();
            return message == null ? null : SendState.valueOfFromCode(message.getSendState());
        });
    }

    /** Sends one touch event (ACTION_DOWN, ACTION_UP ...) to the view. */
    public static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
