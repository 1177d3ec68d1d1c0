/*
 * Tracks a live room's like count, sending the user's own likes to the server in batches and
 * showing likes reported by the server one at a time. like() adds to a pending count that a
 * main-looper handler pushes after a 15 s wait, and postPendingLike() pushes it at once.
 * syncLike() takes a server total, stretches the gap to likeNum by a small random margin, and lets
 * the handler post one LikeRoomEvent per like at randomized spacing. stop() cancels both kinds of
 * queued message.
 */
package com.galvaro.jufun.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.socket.response.LikeResponse;
import com.galvaro.jufun.event.LikeRoomEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播的点赞管理类 管理按照规定时间点赞 程序动态分散点赞事件 动态设置点赞区间
 */
public class LiveLikeDataService {

    private static final int SYNC_ADD_LIKE_WHAT = 1002;
    private static final int POST_LIKE_WHAT = 1001;

    /**
     * Target length of one render run; the gap from each sync is spread across it.
     */
    private static final int SINGLE_LIKE_LOOP_TIME_MS_INTERVAL = 55000;// 单次点赞平均时长55s
    private static final int POST_LIKE_TIME_MS_INTERVAL = 15000;// 用户主动点赞15s

    //点赞上报
    private int unPostLikeCount;//待发送的点赞数
    private boolean isPrePost;//是否已安排发送点赞

    private String roomId;

    /**
     * Set by syncLike() before the first render message is queued, so the render loop never reads
     * the initial -1.
     */
    private int singleLikeTimeMsInterval = -1;//单次点赞时间间隔(ms) 每次使用时上下浮动
    private Random random = new Random();
    private List<Integer> unShowLikeCountRandom = new ArrayList<>();
    private List<Integer> firstShowLikeCountRandom = new ArrayList<>(
    );

    private List<Integer> singleLikeTimeFloat = new ArrayList<>();

    private int likeNum;//当前点赞的总数
    private int unShowLikeLeft;//剩余待渲染的点赞数


    public LiveLikeDataService(String roomId) {
        this.roomId = roomId;
        //多出的点赞数的上调比例（千分比）
        Stream.rangeClosed(30, 50).forEach(unShowLikeCountRandom::add);
        //首次显示时额外增加的点赞数
        Stream.rangeClosed(20, 30).forEach(firstShowLikeCountRandom::add);
        //单次点赞的上 下调区间  范围在0.7~1.3之间
        Stream.rangeClosed(70, 130).forEach(singleLikeTimeFloat::add);
    }

    /**
     * With 100 likes the first sync target is 100 plus 20 to 30, say 125, so a gap of 25 is
     * rendered right away; a count of zero or less skips rendering.
     */
    public void start(int currentLikeCount) {
        likeNum = currentLikeCount;
        if (likeNum > 0) {
            syncLike(likeNum + firstShowLikeCountRandom.get(random.nextInt(firstShowLikeCountRandom.size())));
        }
    }

    /**
     * 1001 上传用户点赞数
     * 1002 逐个渲染未显示的点赞数
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case POST_LIKE_WHAT://上传点赞数
                    DataClient.pushLiveLikeNum(unPostLikeCount);
                    unPostLikeCount = 0;
                    isPrePost = false;
                    break;
                case SYNC_ADD_LIKE_WHAT://渲染未显示的点赞数
                    likeNum++;
                    //每第50个赞设置special
                    EventBus.getDefault().post(new LikeRoomEvent(new LikeResponse(roomId, likeNum, likeNum % 50 == 0 ? 1 : null, 1)));
                    // Reschedules itself until the gap from syncLike() is rendered, or syncLike() or
                    // stop() ends this loop.
                    if (--unShowLikeLeft > 0) {
                        handler.sendEmptyMessageDelayed(SYNC_ADD_LIKE_WHAT, getSingleLikeTimeMsInterval());
                    }
                    break;
            }
        }
    };

    public void like(int clickLikeCount) {
        unPostLikeCount += clickLikeCount;
        likeNum += clickLikeCount;
        if (!isPrePost) {
            isPrePost = true;
            handler.sendEmptyMessageDelayed(POST_LIKE_WHAT, POST_LIKE_TIME_MS_INTERVAL);
        }
    }

    /**
     * 当服务器同步时   渲染当前数值
     */
    public void syncLike(int currentLikeCount) {
        handler.removeMessages(SYNC_ADD_LIKE_WHAT);
        // likeNum already counts rendered and user likes, so only the excess is shown; when there
        // is none, the loop cancelled above stays cancelled.
        int unShowLikeCount = currentLikeCount - likeNum;//多出的点赞数
        if (unShowLikeCount > 0) {
            //单次加赞条数 默认在55s的周期
            unShowLikeCount = Math.round((1 + unShowLikeCountRandom.get(random.nextInt(unShowLikeCountRandom.size())) / 1000F)
                    * unShowLikeCount);
            if (unShowLikeCount > 0) {
                singleLikeTimeMsInterval = SINGLE_LIKE_LOOP_TIME_MS_INTERVAL / unShowLikeCount;
                unShowLikeLeft = unShowLikeCount;
                handler.sendEmptyMessageDelayed(SYNC_ADD_LIKE_WHAT, getSingleLikeTimeMsInterval());
            }
        }
    }

    /**
     * 将历史暂未显示的点赞添加进去
     */
    public void addOldLike(LikeResponse response) {
        likeNum++;
        EventBus.getDefault().post(new LikeRoomEvent(new LikeResponse(roomId, likeNum, response.getSpecial() != null ? 1 : null, 1)));
    }

    private int getSingleLikeTimeMsInterval() {
        // Draws 70 to 130 percent of the base interval, so 528 ms becomes between 369 and 686 ms;
        // the cast drops the fraction.
        return (int) (singleLikeTimeFloat.get(random.nextInt(singleLikeTimeFloat.size())) / 100F * singleLikeTimeMsInterval);
    }

    /**
     * 离开房间前上传待发送的点赞数
     */
    public void postPendingLike() {
        // Cancels the delayed push and sends the pending count right away, but only when a push
        // had been queued.
        handler.removeMessages(POST_LIKE_WHAT);
        if (isPrePost) {
            DataClient.pushLiveLikeNum(unPostLikeCount);
            unPostLikeCount = 0;
            isPrePost = false;
        }
    }

    /**
     * 关闭点赞
     */
    public void stop() {
        handler.removeMessages(SYNC_ADD_LIKE_WHAT);
        // This runs after the room is quit, so likes still counted in unPostLikeCount are not
        // pushed here; postPendingLike() sends them before the quit.
        handler.removeMessages(POST_LIKE_WHAT);
    }
}
