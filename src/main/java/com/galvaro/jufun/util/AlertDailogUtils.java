/*
 * Shows two one-off dialogs (a reward count and a share prompt) and runs a queue of broadcast
 * messages, displaying them one at a time for a time scaled to their length. Messages enter
 * through addBroadcastContent into a static queue capped at 50. showAroundBroadcastWindow draws
 * each message in a 25dp overlay strip attached through WindowManager, while
 * showAroundBroadcastAtActivity posts the styled text on EventBus for the activity to draw. Both
 * use isNoShowDone to block a second display while one runs, and a delayed Handler callback frees
 * that flag and chains to the next message. clearBroadCaseStatusBar resets the shared state and
 * empties the queue, and bumping showGeneration makes pending callbacks return early.
 */
package com.galvaro.jufun.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.AroundBroadcastResponse;
import com.galvaro.jufun.data.api.socket.MessageType;
import com.galvaro.jufun.event.BroadcastEvent;
import com.galvaro.jufun.event.LivePluginShareEvent;
import com.galvaro.jufun.event.ShowBroadcastEvent;
import com.galvaro.jufun.view.activity.BaseActivity;

import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;

public class AlertDailogUtils {

    /**
     * Created lazily on the first add and set back to null by clearBroadCaseStatusBar, so the show
     * methods expect at least one add since the last clear.
     */
    private static LinkedBlockingQueue<AroundBroadcastResponse> tipQueue;

    public interface AlertDialogCallback {
        void onCallback(int data);
    }
    /**
     * 显示奖励数量对话框
     */
    public static void showLiveRetchangeDialog(Activity context, int data) {

        // show() runs before the content is replaced because AlertDialog installs its own layout
        // when first shown; calling setContentView afterwards keeps that layout from overwriting
        // the custom one.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.live_retchange_dialog);
        TextView mTxtCount = (TextView) window.findViewById(R.id.count);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Together with FLAG_DIM_BEHIND below, this darkens the activity behind the dialog by
        // half.
        lp.dimAmount = 0.5f;
        mTxtCount.setText(String.valueOf(data));
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);
        window.setWindowAnimations(R.style.custom_dialog_animation);
        View isEnsure = window.findViewById(R.id.ensure);
        // The ensure view only closes the dialog; nothing is reported back to the caller.
        isEnsure.setOnClickListener((View v) -> {
            alertDialog.dismiss();
        });
    }

    /**
     * 分享
     */
    public static void showLiveShare(Activity context) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_live_activity_share);
        Button mBtnShare = (Button) window.findViewById(R.id.share_btn);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Anchored to the bottom edge and centered horizontally, matching the slide-in-from-bottom
        // animation set below.
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setTitle(null);
        window.setWindowAnimations(R.style.custom_dialog_in_bottom_animation);
        // The share event is posted before the dialog closes, and the isShowing check skips
        // dismiss when the dialog is no longer on screen.
        mBtnShare.setOnClickListener((View view) -> {
            EventBus.getDefault().post(new LivePluginShareEvent());
            if (alertDialog.isShowing()){
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Single overlay view shared by every broadcast shown through the window path; it is inflated
     * on first use and set to null when the queue runs dry or when the view is cleared while
     * attached.
     */
    private static View myView;

    // 当前是否有广播正在显示
    private static boolean isNoShowDone = false;

    // Advanced whenever the queue is cleared, so timers from before the clear do nothing.
    private static int showGeneration = 0;

    /**
     * Only queues the message; a show method must be called to start displaying. Once 50 messages
     * are waiting, further ones are dropped silently, and because the queue has no capacity bound,
     * put never blocks here.
     */
    public static void addBroadcastContent(AroundBroadcastResponse broadcastEvent) {
        try {
            if (tipQueue == null) {
                tipQueue = new LinkedBlockingQueue<>();
            }
            if (tipQueue.size() < 50) {
                tipQueue.put(broadcastEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout once, with no parent, so later messages reuse the same view and only its
     * text changes.
     */
    private static void UpdateShowViewInWindow(Activity context, SpannableString content) {
        if (myView == null) {
            myView = LayoutInflater.from(context).inflate(R.layout.around_marquee_broadcast_layout , null);
        }
        TextView contentView = (TextView) myView.findViewById(R.id.broadcast_content);
        contentView.setText(content);
    }

    /**
     * Does nothing while a broadcast is already on screen, because the running message's timer
     * calls this again for the next one. An empty queue or an empty message ends the run by
     * removing the view and resetting all broadcast state.
     */
    public static void showAroundBroadcastWindow(Activity context) {
        try {
            if (!isNoShowDone) {
                AroundBroadcastResponse broadcastEvent = tipQueue.poll();
                if (broadcastEvent == null) {
                    // 现在已经没有消息了-需要清空剩余的View
                    clearBroadCastView(context);
                    clearBroadCaseStatusBar(false);
                } else {
                    String content = broadcastEvent.getContent();
                    if (TextUtils.isEmpty(content)) {
                        // 消息内容为空-需要清空剩余的View
                        clearBroadCastView(context);
                        clearBroadCaseStatusBar(false);
                    } else {
                        // The strip's 25dp height in pixels, reused below to offset the strip
                        // upward.
                        float statusBarHeigth = SystemUtils.dpToPx(25);
                        WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
                        mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                        mParams.format = PixelFormat.TRANSLUCENT;
                        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                        mParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
                        mParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                        mParams.width = SystemUtils.getScreenWidthPx();
                        mParams.height = SystemUtils.dpToPx(25);
                        mParams.gravity = Gravity.TOP;
                        mParams.x = 0;
                        // Shifts the strip up by its own height from the top gravity position;
                        // FLAG_LAYOUT_NO_LIMITS lets the window be placed past the screen edges.
                        mParams.y = -(int) statusBarHeigth;
                        // 发送消息给前台的时候，设置一下前缀
                        String nickStr = "系统消息：";
                        // Ten spaces pad both ends of the text, and the leading ten plus the
                        // prefix are colored below.
                        String spaceStr = "          ";
                        // getT() must not be null here; a null type throws, and the catch clears
                        // all broadcast state.
                        if (broadcastEvent.getT().equals(MessageType.TRUMPET.getContent())) {
                            // 小喇叭的格式为：xxx：dfdsf
                            if (!TextUtils.isEmpty(broadcastEvent.getNick())) {
                                nickStr = broadcastEvent.getNick() + "：";
                                // 并且将前面的文字为前色
                                content = spaceStr + nickStr + content + spaceStr;
                            } else {
                                nickStr = "小喇叭：";
                                content = spaceStr + nickStr + content + spaceStr;
                            }
                        } else {
                            // 其他类型的为系统消息
                            content = spaceStr + nickStr + content + spaceStr;
                        }
                        int nickLength = nickStr.length();
                        int spaceLength = spaceStr.length();
                        SpannableString sp = new SpannableString(content);
                        // Colors the leading padding and the prefix; with the five-character
                        // system prefix, the first 15 characters take the theme color and the
                        // message keeps the default color.
                        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_theme_765)), 0,
                                spaceLength + nickLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        UpdateShowViewInWindow(context, sp);
                        // addView throws if the view already has a parent, so it is added only
                        // when detached.
                        if (myView != null && myView.getParent() == null) {
                            wManager.addView(myView, mParams);
                        }

                        // 根据字符串的长度显示对应的时间长度
                        // 默认5秒，超过30个字符时按(长度-20)/3增加秒数
                        int duration = 5000;
                        // The length includes the 20 padding spaces and the prefix. For example, a
                        // 10-character system message padded to 35 characters gives (35 - 20) / 3
                        // = 5 extra seconds, so 10000 ms; integer division drops any remainder.
                        int length = content.length();
                        if (length > 30) {
                            int addTime = (length - 20) / 3;
                            duration += addTime * 1000;
                        }
                        // 设个标志，说明现在正在播放公告。
                        BaseActivity.aroundBroadcaseShow = true;
                        isNoShowDone = true;
                        ((BaseActivity)context).redrawBroadcastStatusBar();

                        // Captures the current generation so that, if clearBroadCaseStatusBar runs
                        // during the delay, this callback exits without removing the view or
                        // touching the flags.
                        final int generation = showGeneration;
                        // new Handler() binds to the calling thread's Looper, so this method must
                        // be called from a thread that has one, normally the main thread.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            try {
                                if (generation != showGeneration) {
                                    return;
                                }
                                if (myView != null && myView.getParent() != null) {
                                    // 移除掉
                                    wManager.removeViewImmediate(myView);
                                }
                                // 显示完毕以后，我们需要检查一下
                                // 有没有其他的内容需要现实
                                isNoShowDone = false;
                                // After the last message, the expiry event is posted and myView
                                // is released.
                                if (tipQueue.size() <= 0) {
                                    myView = null;
                                    // 设置该消息过期
                                    EventBus.getDefault().post(new BroadcastEvent(null));
                                } else {
                                    showAroundBroadcastWindow(context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }, duration);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 出错时清空剩余的View
            clearBroadCastView(context);
            clearBroadCaseStatusBar(false);
        }
    }

    /**
     * 通过事件在Activity内显示广播
     */
    public static void showAroundBroadcastAtActivity(Activity context) {
        // Uses the same queue, flag, duration and generation handling as
        // showAroundBroadcastWindow, but adds no overlay: the styled text travels in a
        // ShowBroadcastEvent, and BaseActivity.aroundBroadcaseShow and myView are left untouched.
        try {
            if (!isNoShowDone) {
                AroundBroadcastResponse broadcastEvent = tipQueue.poll();
                if (broadcastEvent == null) {
                    // 现在已经没有消息了
                    clearBroadCaseStatusBar(false);
                } else {
                    String content = broadcastEvent.getContent();
                    if (TextUtils.isEmpty(content)) {
                        // 消息内容为空
                        clearBroadCaseStatusBar(false);
                    } else {
                        // 发送消息给前台的时候，设置一下前缀
                        String nickStr = "系统消息：";
                        String spaceStr = "          ";
                        if (broadcastEvent.getT().equals(MessageType.TRUMPET.getContent())) {
                            // 小喇叭的格式为：xxx：dfdsf
                            if (!TextUtils.isEmpty(broadcastEvent.getNick())) {
                                nickStr = broadcastEvent.getNick() + "：";
                                // 并且将前面的文字为前色
                                content = spaceStr + nickStr + content + spaceStr;
                            } else {
                                nickStr = "小喇叭：";
                                content = spaceStr + nickStr + content + spaceStr;
                            }
                        } else {
                            // 其他类型的为系统消息
                            content = spaceStr + nickStr + content + spaceStr;
                        }
                        int nickLength = nickStr.length();
                        int spaceLength = spaceStr.length();
                        SpannableString sp = new SpannableString(content);
                        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_theme_765)), 0,
                                spaceLength + nickLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // Subscribers receive the colored SpannableString and draw it themselves.
                        EventBus.getDefault().post(new ShowBroadcastEvent(sp));

                        // 根据字符串的长度显示对应的时间长度
                        // 默认5秒，超过30个字符时按(长度-20)/3增加秒数
                        int duration = 5000;
                        int length = content.length();
                        if (length > 30) {
                            int addTime = (length - 20) / 3;
                            duration += addTime * 1000;
                        }
                        // 设个标志，说明现在正在播放公告。
                        isNoShowDone = true;

                        final int generation = showGeneration;
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            try {
                                if (generation != showGeneration) {
                                    return;
                                }
                                // 显示完毕以后，我们需要检查一下
                                // 有没有其他的内容需要现实
                                isNoShowDone = false;
                                if (tipQueue.size() <= 0) {
                                    // 设置该消息过期
                                    EventBus.getDefault().post(new BroadcastEvent(null));
                                    // A ShowBroadcastEvent carrying null follows the expiry event
                                    // so subscribers know to hide the text.
                                    EventBus.getDefault().post(new ShowBroadcastEvent(null));
                                } else {
                                    showAroundBroadcastAtActivity(context);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }, duration);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a null queue or a null type, drops the queue and posts the null
            // events.
            clearBroadCaseStatusBar(false);
        }
    }

    // 清除myView用的
    public static void clearBroadCastView(Activity context) {
        // Removes the overlay only when it is attached; a detached myView stays cached and is
        // reused by the next display.
        try {
            WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (myView != null && myView.getParent() != null) {
                wManager.removeViewImmediate(myView);
                myView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 清除BroadCase的Bar
    public static void clearBroadCaseStatusBar(boolean isCloseApp) {
        try{
            BaseActivity.aroundBroadcaseShow = false;
            isNoShowDone = false;
            // Bumping the generation makes every pending display timer return without acting, so a
            // stale timer cannot remove a new view or chain into a new queue.
            showGeneration++;
            if (tipQueue != null) {
                tipQueue.clear();
                // Set to null rather than only emptied, so the next addBroadcastContent creates a
                // fresh queue.
                tipQueue = null;
            }
            // Passing true, as when the app is closing, skips posting the expiry events.
            if (!isCloseApp) {
                // 设置该消息过期
                EventBus.getDefault().post(new BroadcastEvent(null));
                EventBus.getDefault().post(new ShowBroadcastEvent(null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
