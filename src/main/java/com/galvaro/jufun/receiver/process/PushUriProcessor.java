package com.galvaro.jufun.receiver.process;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.util.SoundHelper;

/**
 * Uri 处理器接口类
 */
abstract class PushUriProcessor {

    /** 推送声音的最小播放间隔 */
    private static final long PLAY_PUSH_SOUND_INTERVAL_DURATION_MS = 3500;

    /** 最后一次播放推送声音的时间 */
    private long oldPushSoundTime;

    /***
     * 解析推送消息并处理
     *
     * @param context 上下文
     * @param pushString 推送消息
     * @return true-已处理， false-未处理
     */
    abstract boolean process(final String pushString, final Context context) throws Exception;

    /***
     * 生成状态栏通知
     *
     * @param context       上下文
     * @param intent        跳转 intent
     * @param requestCode   pendingIntent 请求码
     * @param content       消息 ticker
     * @param pushId        消息 id
     * @param isOpenSound 是否开启声音
     */
    public void showNotify(Context context, Intent intent, int requestCode, String content,
                           int pushId, boolean isOpenSound) {
        // This overload always posts a status-bar notification, never sound only.
        showNotify(context, intent, requestCode, content, pushId, false, isOpenSound);
    }

    /***
     * 生成状态栏通知
     *
     * @param context        上下文
     * @param intent         跳转 intent
     * @param requestCode    pendingIntent 请求码
     * @param content        消息 ticker
     * @param pushId         消息 id
     * @param isOnlyPlaySound 是否只播放声音
     * @param isOpenSound 是否开启声音
     */
    public void showNotify(Context context, Intent intent, int requestCode, String content,
                           int pushId, boolean isOnlyPlaySound, boolean isOpenSound) {
        // The content doubles as the title.
        showNotify(context, intent, requestCode, content, content, pushId, isOnlyPlaySound, isOpenSound);
    }

    /***
     * 生成状态栏通知
     *
     * @param context        上下文
     * @param intent         跳转 intent
     * @param requestCode    pendingIntent 请求码
     * @param title          消息 title
     * @param content        消息 ticker
     * @param pushId         消息 id
     * @param isOnlyPlaySound 是否只播放声音
     * @param isOpenSound 是否开启声音
     */
    public void showNotify(Context context, Intent intent, int requestCode, String title, String content,
                           int pushId, boolean isOnlyPlaySound, boolean isOpenSound) {
        if (!isOnlyPlaySound) {
            PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(context)
                    .setContentIntent(contentIntent)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setTicker(content)
                    .setSmallIcon(R.mipmap.ic_launcher);

            Notification notify = builder.getNotification();

            long timeMillis = System.currentTimeMillis();
            // Sound plays only when app sound is not closed in Config, the caller allows it, and
            // more than 3500 ms have passed since this instance last played. For example, pushes
            // at 0, 3000 and 3600 ms sound at 0 and 3600 only.
            if (!Config.hasClosedAppSound() && isOpenSound && timeMillis - oldPushSoundTime > PLAY_PUSH_SOUND_INTERVAL_DURATION_MS) {
                oldPushSoundTime = timeMillis;
                // Points at the push sound in this package's raw resources.
                notify.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.push);
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting with an existing pushId replaces that notification.
            manager.notify(pushId, notify);
        } else {
            // In the sound-only path no notification is posted, and nothing plays without an
            // application context.
            if (KratosApplication.getAppContext() != null) {
                long timeMillis = System.currentTimeMillis();
                if (!Config.hasClosedAppSound() && isOpenSound && timeMillis - oldPushSoundTime > PLAY_PUSH_SOUND_INTERVAL_DURATION_MS) {
                    oldPushSoundTime = timeMillis;
                    SoundHelper.getInstance().playSound(R.raw.push);
                }
            }

        }
    }
}
