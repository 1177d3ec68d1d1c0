/*
 * Shows incoming live-room notices as a list in a small floating window and removes them one at a
 * time. A single shared instance is built by initNotityView, and getInstance returns null until
 * then. addLiveData merges or appends an entry, starts the removal timer and puts the view on the
 * window. The handler then slides out the top entry every four seconds, and the window is taken
 * down once the list is empty. Tapping an entry asks for confirmation, then slides it out and
 * opens the room from its liveUri. The window manager, layout params and on-window flag are
 * static, shared by all instances.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.receiver.process.EnterRoomPushUriProcessor;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.LiveNotifyAdapter;
import com.galvaro.jufun.view.customview.customDialog.LiveNotifyDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveNotifyView extends LinearLayout implements LiveNotifyAdapter.LiveNotifyAdapterListener {
    /**
     * addToWindow and removeFromWindow act on this static instance rather than on the view they
     * are called on, so they assume initNotityView has run.
     */
    private static LiveNotifyView instance;
    private static WindowManager windowManager;
    private static WindowManager.LayoutParams layoutParams  = new WindowManager.LayoutParams();
    private static boolean isShowOnWindow = false;

    /**
     * Delay in milliseconds between automatic removals of the top entry.
     */
    private static final int REMOVE_TIME_STEP = 4 * 1000;
    private static final int MSG_REMOVE_ITEM = 0;
    long lastDelTime = System.currentTimeMillis();

    RecyclerView recyclerView;

    List<LiveNotifyData> liveDataList;
    LiveNotifyAdapter reyclerViewAdapter;

    /**
     * On each tick the first visible row is slid out without opening the room. The entry is
     * removed from the list only when the animation ends, so the count checked here still includes
     * it, and the timer is posted again. With an empty list nothing is posted, and the timer stays
     * stopped until addLiveData restarts it.
     */
    Handler handler = new Handler(){
        @Override public void handleMessage(Message msg) {
            if(MSG_REMOVE_ITEM == msg.what && liveDataList.size() > 0) {
                onDelItem(recyclerView.getChildAt(0), 0, liveDataList.get(0), false);
                lastDelTime = System.currentTimeMillis();
                if(reyclerViewAdapter != null && reyclerViewAdapter.getItemCount() > 0){
                    sendDelMsg();
                }
            }
        }
    };

    /**
     * Clearing any pending message first keeps at most one removal queued, and each call restarts
     * the full four-second wait.
     */
    private final void sendDelMsg(){
        handler.removeMessages(MSG_REMOVE_ITEM);
        handler.sendEmptyMessageDelayed(MSG_REMOVE_ITEM, REMOVE_TIME_STEP);
    }

    /**
     * Must be called before getInstance or addLiveData is used. A second call replaces the shared
     * instance.
     */
    public static final void initNotityView(Context ctx){
        instance = new LiveNotifyView(ctx);
    }

    public static LiveNotifyView getInstance() {
        return instance;
    }

    public LiveNotifyView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initLayoutParams();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View root = layoutInflater.inflate(R.layout.live_notify_layout, null);

        recyclerView = (RecyclerView) root.findViewById(R.id.contentView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(KratosApplication.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        addView(root);

        liveDataList = new ArrayList<>();
        reyclerViewAdapter = new LiveNotifyAdapter(KratosApplication.getAppContext(), liveDataList);
        reyclerViewAdapter.setMyListener(this);
        recyclerView.setAdapter(reyclerViewAdapter);
        // The list is still empty here, so the first tick finds nothing and stops the timer.
        sendDelMsg();
    }

    /**
     * The shared flag stops the same view from being added twice, and an empty list is never
     * shown.
     */
    public final void addToWindow(){
        if(!isShowOnWindow && liveDataList.size() != 0) {
            windowManager.addView(instance, layoutParams);
            isShowOnWindow = true;
        }
    }

    public final void removeFromWindow(){
        if(isShowOnWindow) {
            windowManager.removeView(instance);
            isShowOnWindow = false;
        }
    }

    /**
     * Sets up a non-focusable toast-type window pinned 80 dp from the top-left corner and 200 dp
     * tall. Its width is 60 percent of the screen, for example 1080 px gives 1080 * 6 / 10 = 648
     * px.
     */
    public static final void initLayoutParams(){
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.format = 1;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.alpha = 1.0f;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = SystemUtils.dpToPx(80);
        layoutParams.width = SystemUtils.getScreenWidthPx() * 6 / 10;
        layoutParams.height = SystemUtils.dpToPx(200);
    }

    public static class LiveNotifyData{
        public String avatar;
        public String title;
        public String content;
        public String roomDesc;
        public Uri liveUri;
        public long roomId;
    }

    /**
     * Adds a notice, or refreshes an existing one, and makes sure the timer runs and the window is
     * shown.
     */
    public final void addLiveData(LiveNotifyData liveNotifyData){
        /**
         * Duplicate removal
         */
        for(int i = 0, len = liveDataList.size(); i < len; i++){
            LiveNotifyData data = liveDataList.get(i);
            // Entries are matched by title alone, so a notice is never added a second time. A null
            // title on a stored entry would throw here.
            if(!data.title.equals(liveNotifyData.title)) continue;

            // Only the link is refreshed, and only for a newer room. If the stored roomId is 5, an
            // incoming 7 replaces liveUri and an incoming 3 changes nothing. The stored roomId
            // stays 5, so later notices are still compared with 5.
            if(liveNotifyData.roomId > data.roomId) data.liveUri = liveNotifyData.liveUri;
            return;
        }

        int lastItemCount = reyclerViewAdapter.getItemCount();
        int insertIndex = reyclerViewAdapter.getItemCount();

        reyclerViewAdapter.notifyItemInserted(insertIndex);

        liveDataList.add(liveNotifyData);
        reyclerViewAdapter.notifyItemRangeChanged(insertIndex , reyclerViewAdapter.getItemCount());

        // The timer stops whenever the list empties, so it is restarted only when this is the
        // first entry.
        if(lastItemCount <= 0){
            lastDelTime = System.currentTimeMillis();
            sendDelMsg();
        }

        if (!isShowOnWindow) addToWindow();
    }

    /**
     * Slides the row out to the left, then drops its entry and optionally opens the room. Nothing
     * happens when the row view is null, for example when the timer finds no visible child.
     */
    @Override public void onDelItem(final View v, final int position, final LiveNotifyData data, final boolean goLive) {
        if(liveDataList.size() <= 0 && goLive){
            goLive(data);
        }else if(reyclerViewAdapter.getItemCount() > 0 && v != null) {
            Animation animation = AnimationUtils.loadAnimation(KratosApplication.getAppContext(), R.anim.slide_out_left_trans);
            // Keeps the row off-screen after the slide until the adapter removal takes effect.
            animation.setFillAfter(true);
            v.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {   }

                @Override public void onAnimationEnd(Animation animation) {
                    // position was captured before the animation, so the entry is looked up again
                    // in the current list.
                    int index = liveDataList.indexOf(data);
                    if (index >= 0) {
                        liveDataList.remove(index);
                        reyclerViewAdapter.notifyItemRemoved(index);
                        reyclerViewAdapter.notifyItemRangeChanged(index, reyclerViewAdapter.getItemCount());
                    }
                    v.clearAnimation();

                    // Taking the window down when the last entry goes lets addToWindow show it
                    // again for the next notice.
                    if(reyclerViewAdapter.getItemCount() <= 0) removeFromWindow();

                    if(goLive) goLive(data);
                }

                @Override public void onAnimationRepeat(Animation animation) { }
            });
        }
    }

    /**
     * Looks up the tapped entry by position and asks the current resumed activity to show a
     * confirmation dialog titled with that entry's title.
     */
    @Override public void onGotoLive(final View v, final int position) {
        if(liveDataList == null || liveDataList.isEmpty())
            return;
        final LiveNotifyData data = liveDataList.get(position);
        if(data == null) return;

        String confirmInfor = getContext().getString(R.string.confirm_enter_live);
        String confirmTag = String.format(confirmInfor, data.title);

        String cancelTag = getContext().getString(R.string.cancel);
        String confirmOk = getContext().getString(R.string.confirm);
        new LiveNotifyDialog.Builder(KratosApplication.getCurrentResumeActivity())
                .setCancelable(true)
                .setTitle(confirmTag)
                .setNegativeButton(cancelTag, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }})
                .setPositiveButton(confirmOk, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // On confirm, the entry slides out first, and the room is opened at the
                        // end of the animation.
                        onDelItem(v, position, data, true);
                    }})
                .show();

    }

    /**
     * Builds a browsable intent from the stored link. If no activity is resumed, nothing is
     * opened.
     */
    private final void goLive(LiveNotifyData data){
        Intent intent = EnterRoomPushUriProcessor.parserToCategoryBrowsableIntent(KratosApplication.getAppContext(), data.liveUri);
        if(KratosApplication.getCurrentResumeActivity() != null) {
            KratosApplication.getCurrentResumeActivity().startActivity(intent);
        }
    }
}
