/*
 * Replays a finished live room against video playback: it pages in historical comments, props and
 * effects from DataClient and releases each one when the play time comes within five seconds of
 * its creation time, while also faking a running like count. Callers construct it, call init() to
 * mark it running and fetch the first page, then call position() on each progress tick,
 * moveToPosition() after a seek, and stop() or clear() at the end. Normal likes run on a
 * main-looper Handler loop. Each released chat message or prop starts its own short like burst,
 * and the remaining count for that burst sits in a shared SparseArray keyed by item id. The loaded
 * maps, the shown-id lists and maxLoadMoveTime tie loading to playback: a new page is requested
 * when no loaded comment is in the window, or when ten or fewer loaded comments are still ahead of
 * the play time.
 */
package com.galvaro.jufun.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.HisLiveCommentAndPropDatas;
import com.galvaro.jufun.data.api.response.HisLiveCommentData;
import com.galvaro.jufun.data.api.response.HisLiveEffectData;
import com.galvaro.jufun.data.api.response.HisLivePropData;
import com.galvaro.jufun.data.api.socket.MessageType;
import com.galvaro.jufun.data.api.socket.response.LikeResponse;
import com.galvaro.jufun.data.api.socket.response.SocketBaseResponse;
import com.galvaro.jufun.event.LikeRoomEvent;
import com.galvaro.jufun.event.PropsEvent;
import com.galvaro.jufun.util.DateUtils;
import com.galvaro.jufun.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class SimpleHisLiveDataService {
    /**
     * 开始点赞任务的消息
     */
    private static final int START_SHOW_LIKE_WHAT = 1;
    /**
     * 正常点赞
     */
    private static final int SHOW_NORMAL_LIKE_WHAT = START_SHOW_LIKE_WHAT + 1;
    /**
     * 开始点赞任务延迟时间
     */
    private static final int START_SHOW_LIKE_WHAT_MS_INTERVAL = 2000;
    /**
     * 数据时间与播放时间允许的误差（毫秒）
     */
    private static final int CONTAINS_TIME_DIFFERENCE_MS = 5000;

    /**
     * Room the history is fetched for; it is also carried in every LikeResponse.
     */
    private String roomId;

    /**
     * Start id passed to the next page request; it starts at 0 and parser() replaces it with each
     * page's max id.
     */
    private int lastLoadDataEndId;

    /**
     * 加载是否结束
     */
    private boolean isLoadEnd;

    /**
     * Ids in the order their pages arrived; callBackCommentData walks the comment list in this
     * order to decide what is due and what is still ahead.
     */
    private List<Integer> hisLoadLiveCommentIdList;
    private List<Integer> hisLoadLivePropIdList;
    private List<Integer> hisLoadLiveEffectIdList;

    /**
     * Start ids already requested. load() and moveLoad() skip a start id found here, so repeated
     * ticks before a response arrives do not fetch the same page twice.
     */
    private List<Integer> loadedIds = new ArrayList<>();

    /**
     * Ids already dispatched. moveToPosition() clears the prop and effect lists so those items can
     * fire again after a seek, but it keeps the comment list, so a comment is dispatched at most
     * once until clear().
     */
    private List<Integer> currentShowLoadLiveCommentIdList;
    private List<Integer> currentShowLoadLivePropIdList;
    private List<Integer> currentShowLoadLiveEffectIdList;

    /**
     * Loaded items by id. SparseArray keeps its keys sorted, so the callBack* scans visit items in
     * ascending id order.
     */
    private SparseArray<HisLivePropData> hisLivePropDataSparseArray;
    private SparseArray<HisLiveEffectData> hisLiveEffectDataSparseArray;
    private SparseArray<HisLiveCommentData> hisLiveCommentDataSparseArray;
    /**
     * Remaining likes for each active burst, keyed by comment or prop id. A burst's delayed task
     * stops once its entry is gone, so clearing this map ends every burst.
     */
    private SparseArray<Integer> commentDataNeedLikeNumSparseArray;
    /**
     * Used by parserJson() to turn item content into JSON and read its message type.
     */
    private Gson gson = new Gson();


    /**
     * Last position in ms seen by position() or moveToPosition(); a seek converts the jump from
     * here into likes.
     */
    private int oldPlayPosition;

    /**
     * Play time that comments were last matched at, on the same base as item create times.
     * position() only rechecks comments once play moves beyond it, and moveLoad() keeps paging
     * while a page ends before it.
     */
    private long maxLoadMoveTime;
    /**
     * 记录第一次开始播放，因为可能暂停后，重新播放
     */
    private boolean isFirstPlay = true;
    /**
     * 直播间总点赞数
     */
    private int allLikeCount;
    /**
     * 直播总时长
     */
    private int liveDurationTimeS;
    /**
     * 当前有效播放点赞数
     */
    private int currentLikeCount;
    /**
     * 当前播放进度对应的时间
     */
    private long currentPlayTime;
    /**
     * 直播开始的时间
     */
    private long liveCreateTime;
    /**
     * 每秒点赞数
     */
    private float unitLikeNum;

    /**
     * Pools filled once in the constructor; the delay getters and the burst sizing each draw one
     * value uniformly from them.
     */
    private List<Long> normalLikeDefaultRandomIntervalList = new ArrayList<>();
    private List<Integer> commentLikeDefaultRandomCountList = new ArrayList<>();
    private List<Long> commentLikeDefaultRandomIntervalList = new ArrayList<>();


    private List<Integer> propLikeDefaultRandomCountList = new ArrayList<>();
    private List<Long> propLikeDefaultRandomIntervalList = new ArrayList<>();

    private Random random = new Random();

    /**
     * Set by init() and cleared by stop(); it gates dispatching, like bursts and rescheduling of
     * the normal like loop.
     */
    private boolean isRunning;

    /**
     * Drives the normal like loop on the main thread: START begins it, and each SHOW_NORMAL
     * message posts one like and schedules the next until showNormalLike() declines to reschedule.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_SHOW_LIKE_WHAT:
                    showNormalLike();
                    break;
                case SHOW_NORMAL_LIKE_WHAT:
                    like();
                    showNormalLike();
                    break;
            }
        }
    };


    /**
     * commentCount and propCount only size the random like bursts. They are divided into
     * allLikeCount as doubles, and the range bounds are truncated to int.
     */
    public SimpleHisLiveDataService(String roomId,
                                    long liveCreateTime,
                                    int allLikeCount,
                                    int commentCount,
                                    int propCount) {
        this.roomId = roomId;
        this.liveCreateTime = liveCreateTime;
        hisLoadLiveCommentIdList = new ArrayList<>();
        hisLoadLivePropIdList = new ArrayList<>();
        hisLoadLiveEffectIdList = new ArrayList<>();

        currentShowLoadLiveCommentIdList = new ArrayList<>();
        currentShowLoadLivePropIdList = new ArrayList<>();
        currentShowLoadLiveEffectIdList = new ArrayList<>();

        hisLivePropDataSparseArray = new SparseArray<>();
        hisLiveEffectDataSparseArray = new SparseArray<>();
        hisLiveCommentDataSparseArray = new SparseArray<>();
        commentDataNeedLikeNumSparseArray = new SparseArray<>();

        // With allLikeCount 1000 and commentCount 10, the comment burst pool below is 24..36 (30
        // each, plus or minus 20%); with propCount 5, the prop pool is 80..120.
        this.allLikeCount = allLikeCount;

        //普通点赞 700至1300毫秒间隔
        Stream.rangeClosed(700L, 1300L).forEach(value -> normalLikeDefaultRandomIntervalList.add(value));
        //评论点赞数据 点赞总数30%为评论点赞。
        Stream.rangeClosed((int) ((allLikeCount * 0.30 / commentCount) * 0.8),
                (int) ((allLikeCount * 0.30 / commentCount) * 1.2))
                .forEach(value -> commentLikeDefaultRandomCountList.add(value));

        Stream.rangeClosed(300L, 500L).forEach(value -> commentLikeDefaultRandomIntervalList.add(value));

        //礼物点赞数据 点赞总数50%为礼物点赞。
        Stream.rangeClosed((int) ((allLikeCount * 0.50 / propCount) * 0.8),
                (int) ((allLikeCount * 0.50 / propCount) * 1.2))
                .forEach(value -> propLikeDefaultRandomCountList.add(value));
        // Prop bursts fire every 100 to 300 ms, which is faster than comment bursts at 300 to 500
        // ms.
        Stream.rangeClosed(100L, 300L).forEach(value -> propLikeDefaultRandomIntervalList.add(value));

    }

    /**
     * Handles a seek while running. The jump in ms is converted to likes at unitLikeNum per second
     * and truncated toward zero. For example, 1800 likes over 3600 s gives 0.5 per second, so a
     * seek from 60000 to 120000 ms adds 30, and like() then reports 31 more than before. A
     * backward seek can push the count below zero, which is why it is clamped.
     */
    public void moveToPosition(int playPosition) {
        if (isRunning) {
            if (allLikeCount > 0) {
                currentLikeCount += (int) ((playPosition - oldPlayPosition) / ((float) 1000) * unitLikeNum);
                if (currentLikeCount < 0) {
                    currentLikeCount = 0;
                }
                like();
            }
            oldPlayPosition = playPosition;
            currentPlayTime = liveCreateTime + playPosition;
            // Resets the prop and effect shown lists and all burst counts, so items near the new
            // point can fire again and old bursts stop; shown comment ids are kept.
            currentShowLoadLivePropIdList.clear();
            currentShowLoadLiveEffectIdList.clear();
            commentDataNeedLikeNumSparseArray.clear();
            // On a backward seek only the loaded comments are matched, and a page is requested
            // only if ten or fewer lie ahead. A forward seek always calls moveLoad(), which pages
            // on until it reaches the new time. Seek mode suppresses like bursts for the comments
            // that are caught up.
            if (currentPlayTime < maxLoadMoveTime) {
                maxLoadMoveTime = currentPlayTime;
                if (!callBackCommentData(currentPlayTime, true)) {
                    moveLoad(false);
                }
            } else {
                maxLoadMoveTime = currentPlayTime;
                callBackCommentData(currentPlayTime, true);
                moveLoad(false);
            }
        }
    }

    /**
     * Progress tick: playPosition is in ms from the live start, and liveDurationTimeS is in
     * seconds.
     */
    public void position(int playPosition, int liveDurationTimeS) {
        oldPlayPosition = playPosition;
        // Runs once, on the first tick that has a known duration and likes to show. unitLikeNum
        // becomes likes per second (1800 over 3600 s gives 0.5), and the normal like loop starts
        // two seconds later.
        if (isFirstPlay
                && liveDurationTimeS > 0
                && allLikeCount > 0) {
            isFirstPlay = false;
            this.liveDurationTimeS = liveDurationTimeS;
            unitLikeNum = allLikeCount / ((float) liveDurationTimeS);
            preShowLike();
        }
        //回调礼物数据
        //计算每条礼物随机点赞数
        currentPlayTime = liveCreateTime + playPosition;
        // Props and effects are checked on every tick; each check releases at most one item per
        // call.
        callBackPropData(currentPlayTime);
        callBackEffectData(currentPlayTime, false);
        // Comments are only rechecked when play passes maxLoadMoveTime. If none is in the window,
        // or ten or fewer loaded comments remain ahead, the next page is requested.
        if (currentPlayTime > maxLoadMoveTime) {
            maxLoadMoveTime = currentPlayTime;
            if (!callBackCommentData(currentPlayTime, false)) {
                loadFromId(false);
            }
        }
    }

    /**
     * 延迟开始点赞任务
     */
    private void preShowLike() {
        // Reached only from position()'s first-play branch, which isFirstPlay limits to one run,
        // so only one loop is started there.
        handler.sendEmptyMessageDelayed(START_SHOW_LIKE_WHAT, START_SHOW_LIKE_WHAT_MS_INTERVAL);
    }

    /**
     * 点赞
     */
    private void like() {
        // Every like, from any source, passes through here and posts the running total. Each 180th
        // like (180, 360, ...) is flagged with 1 instead of null.
        currentLikeCount++;
        boolean isSpecial = currentLikeCount % 180 == 0;
        EventBus.getDefault().post(new LikeRoomEvent(new LikeResponse(roomId, currentLikeCount, isSpecial ? 1 : null, 1)));
    }

    /**
     * 按直播时长与总点赞数随机间隔显示普通点赞
     *
     * @see #getNormalLikeMessageDelayedTimeMs()
     */
    private void showNormalLike() {
        // Rescheduling stops once stop() clears isRunning, but a message already queued still
        // posts one like.
        if (isRunning && allLikeCount > 0) {
            long delayedTime = getNormalLikeMessageDelayedTimeMs();
            handler.sendEmptyMessageDelayed(SHOW_NORMAL_LIKE_WHAT, delayedTime);
        }
    }

    /**
     * 显示评论点赞
     * 1，有点赞任务，then 2，无点赞任务，End
     * 2，显示点赞，then 3，still有几个点，then 2;none 1
     * 3，随机300ms至500ms间隔触发
     */
    private void showCommentLike(int id) {
        // Each delayed task posts one like, counts down the id's remaining likes, and then
        // schedules the next task or removes the entry at zero. A burst of 30 therefore takes 30
        // tasks of 300 to 500 ms, about 9 to 15 s in all.
        if (isRunning) {
            if (commentDataNeedLikeNumSparseArray.get(id) != null
                    && allLikeCount > 0) {
                long delayedTime = getCommentLikeMessageDelayedTimeMs();
                handler.postDelayed(() -> {
                    like();
                    // This local shadows the field: it holds what is left for this id, while
                    // like() has already raised the field.
                    Integer currentLikeCount = commentDataNeedLikeNumSparseArray.get(id);
                    if (currentLikeCount != null) {
                        currentLikeCount -= 1;
                        if (currentLikeCount > 0) {
                            commentDataNeedLikeNumSparseArray.put(id, currentLikeCount);
                            showCommentLike(id);
                        } else {
                            commentDataNeedLikeNumSparseArray.remove(id);
                        }
                    }
                }, delayedTime);
            }
        }
    }

    /**
     * 显示礼物评论点赞
     * 1，有点赞任务，then 2，无点赞任务，End
     * 2，显示点赞，then 3，still有几个点，then 2;none 1
     * 3，随机100ms至300ms间隔触发
     */
    private void showPropLike(int id) {
        // Same countdown as showCommentLike but at 100 to 300 ms per like, so a prop burst of 100
        // lasts 10 to 30 s.
        if (isRunning) {
            if (commentDataNeedLikeNumSparseArray.get(id) != null
                    && allLikeCount > 0) {
                long delayedTime = getPropLikeMessageDelayedTimeMs();
                handler.postDelayed(() -> {
                    like();
                    Integer currentLikeCount = commentDataNeedLikeNumSparseArray.get(id);
                    if (currentLikeCount != null) {
                        currentLikeCount -= 1;
                        if (currentLikeCount > 0) {
                            commentDataNeedLikeNumSparseArray.put(id, currentLikeCount);
                            showPropLike(id);
                        } else {
                            commentDataNeedLikeNumSparseArray.remove(id);
                        }
                    }
                }, delayedTime);
            }
        }
    }

    /**
     * Scales a random 700..1300 pick by five times the seconds per like. With 3600 s and 1800
     * likes the factor is 3600/1800*5 = 10, so delays fall between 7000 and 13000 ms. At about one
     * like per 10 s, the loop supplies roughly a fifth of allLikeCount over the whole live, the
     * share not given to comment and prop bursts.
     */
    private long getNormalLikeMessageDelayedTimeMs() {
        float normalLikeTimeIntervalS = liveDurationTimeS / (float) allLikeCount * 5;
        //得到其间隔
        long delayedTime = normalLikeDefaultRandomIntervalList.get(random.nextInt(normalLikeDefaultRandomIntervalList.size()));
        return (long) (delayedTime * normalLikeTimeIntervalS);
    }

    private long getCommentLikeMessageDelayedTimeMs() {
        return commentLikeDefaultRandomIntervalList.get(random.nextInt(commentLikeDefaultRandomIntervalList.size()));
    }

    private long getPropLikeMessageDelayedTimeMs() {
        return propLikeDefaultRandomIntervalList.get(random.nextInt(propLikeDefaultRandomIntervalList.size()));
    }

    /**
     * Scans props in ascending id order for the first unshown one created within 5000 ms either
     * side of playTime. At play time T, a prop from T+4000 qualifies and one from T+6000 does not.
     * The match gets a PropsEvent and a burst sized from the prop pool. The loop then breaks, so
     * at most one prop is released per tick and nearby props follow on later ticks.
     */
    private void callBackPropData(long playTime) {
        for (int i = 0; i < hisLivePropDataSparseArray.size(); i++) {
            HisLivePropData propData = hisLivePropDataSparseArray.valueAt(i);
            if (propData.getCreateTimeLong() - playTime <= CONTAINS_TIME_DIFFERENCE_MS
                    && propData.getCreateTimeLong() - playTime >= -CONTAINS_TIME_DIFFERENCE_MS) {
                if (!currentShowLoadLivePropIdList.contains(propData.getId())) {
                    if (isRunning) {
                        currentShowLoadLivePropIdList.add(propData.getId());
                        EventBus.getDefault().post(new PropsEvent(propData.getContent()));
                        //计算礼物点赞个数
                        Integer currentLikeNum = propLikeDefaultRandomCountList.get(random.nextInt(propLikeDefaultRandomCountList.size()));
                        commentDataNeedLikeNumSparseArray.put(propData.getId(), currentLikeNum);
                        showPropLike(propData.getId());
                    }
                    // The loop also breaks when not running, so in that case nothing is released
                    // or marked.
                    break;
                }
            }
        }
    }

    /**
     * Same one-per-call window scan as callBackPropData. Here the effect content goes through
     * parserJson(), which filters it by message type and, outside a seek, starts a comment burst
     * if it is a public message.
     */
    private void callBackEffectData(long playTime, boolean isMoveSeek) {
        for (int i = 0; i < hisLiveEffectDataSparseArray.size(); i++) {
            HisLiveEffectData effectData = hisLiveEffectDataSparseArray.valueAt(i);
            if (effectData.getCreateTimeLong() - playTime <= CONTAINS_TIME_DIFFERENCE_MS
                    && effectData.getCreateTimeLong() - playTime >= -CONTAINS_TIME_DIFFERENCE_MS) {
                if (!currentShowLoadLiveEffectIdList.contains(effectData.getId())) {
                    if (isRunning) {
                        currentShowLoadLiveEffectIdList.add(effectData.getId());
                        parserJson(effectData.getContent(), isMoveSeek, effectData.getId());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Finds the lowest-id comment within 5000 ms of playTime. It then dispatches, in load order,
     * every unshown loaded comment whose id is at or below that one, treating ids as rising with
     * time. Larger ids are counted as still ahead. For example, with ids 1..30 loaded and id 12 in
     * the window, 1..12 are dispatched and 18 remain, so it returns true and no page is requested.
     */
    private boolean callBackCommentData(long playTime, boolean isMoveSeek) {
        //尚未到播放时间的已加载评论个数
        int lostLiveCommentNum = 0;
        int currentTimeCallBackId = 0;
        for (int i = 0; i < hisLiveCommentDataSparseArray.size(); i++) {
            HisLiveCommentData commentData = hisLiveCommentDataSparseArray.valueAt(i);
            if (commentData.getCreateTimeLong() - playTime <= CONTAINS_TIME_DIFFERENCE_MS
                    && commentData.getCreateTimeLong() - playTime >= -CONTAINS_TIME_DIFFERENCE_MS) {
                currentTimeCallBackId = commentData.getId();
                break;
            }
        }

        // An id of 0 means no comment is in the window; nothing is dispatched and the method
        // returns false.
        if (currentTimeCallBackId != 0) {
            for (Integer id : hisLoadLiveCommentIdList) {
                if (id <= currentTimeCallBackId) {
                    if (!currentShowLoadLiveCommentIdList.contains(id)) {
                        HisLiveCommentData commentData = hisLiveCommentDataSparseArray.get(id);
                        currentShowLoadLiveCommentIdList.add(id);
                        parserJson(commentData.getContent(), isMoveSeek, commentData.getId());
                    }
                } else {
                    //统计尚未显示的评论
                    lostLiveCommentNum += 1;
                }
            }
        }
        return lostLiveCommentNum > 10;
    }

    /**
     * Round-trips the content through Gson only to read its type. Props, red envelopes, alerts,
     * stream switches, game and phone messages are dropped here and never reach DataClient. Others
     * are handed to DataClient.parserJsonAndEvent while running. A public message gets a like
     * burst only outside a seek, so catching up after a seek does not set off a run of bursts.
     */
    private void parserJson(Object json, boolean isMoveSeek, int id) {
        String messageJson = gson.toJson(json);
        SocketBaseResponse baseResponse = gson.fromJson(messageJson, SocketBaseResponse.class);
        if (baseResponse == null) {
            return;
        }
        if (baseResponse.getType() == MessageType.PROPS ||
                baseResponse.getType() == MessageType.SEND_REDENV ||
                baseResponse.getType() == MessageType.SERVER_ALERT ||
                baseResponse.getType() == MessageType.CHANGE_PULL_VIDEO ||
                baseResponse.getType() == MessageType.CHANGE_PUSH_VIDEO ||
                baseResponse.getType() == MessageType.ENTER_GAME ||
                baseResponse.getType() == MessageType.PHONE ||
                baseResponse.getType() == MessageType.QUIT_GAME) {
            return;
        }
        if (isRunning) {
            DataClient.parserJsonAndEvent(gson, messageJson, baseResponse, true);
            if (!isMoveSeek) {
                if (baseResponse.getType() == MessageType.PUB_MESSAGE) {
                    //计算评论点赞个数
                    Integer currentLikeNum = commentLikeDefaultRandomCountList.get(random.nextInt(commentLikeDefaultRandomCountList.size()));
                    commentDataNeedLikeNumSparseArray.put(id, currentLikeNum);
                    showCommentLike(id);
                }
            }
        }
    }

    /**
     * Call this before anything can be dispatched, since every release and burst checks isRunning;
     * the first request starts from id 0.
     */
    public void init() {
        isRunning = true;
        loadFromId(false);
    }

    private void loadFromId(boolean isLoadEarly) {
        load(isLoadEarly, null);
    }

    /**
     * Requests the page starting at lastLoadDataEndId, unless loading has ended or that start id
     * was already requested. A null response, or one with no comments and no props, ends all
     * further loading even if effects came back. Otherwise parser() stores the page and advances
     * lastLoadDataEndId.
     */
    private void load(boolean isLoadEarly, String cacheTime) {
        if (!isLoadEnd) {
            LogUtils.e("/comments/v2  load:" + lastLoadDataEndId);
            if (!loadedIds.contains(lastLoadDataEndId)) {
                loadedIds.add(lastLoadDataEndId);
                DataClient.getHisLiveCommentAndPropList(roomId, lastLoadDataEndId, isLoadEarly, cacheTime, hisLiveCommentAndPropDatas -> {
                    if (hisLiveCommentAndPropDatas == null) {
                        isLoadEnd = true;
                    } else {
                        if ((hisLiveCommentAndPropDatas.getComments() == null || hisLiveCommentAndPropDatas.getComments().isEmpty()) &&
                                (hisLiveCommentAndPropDatas.getProps() == null || hisLiveCommentAndPropDatas.getProps().isEmpty())) {
                            isLoadEnd = true;
                        } else {
                            parser(hisLiveCommentAndPropDatas);
                        }
                    }
                }, null);
            }
        }
    }

    /**
     * Seek-time variant of load(). After storing a page, it requests the next one while that
     * page's newest item is older than maxLoadMoveTime, and it reruns callBackCommentData in seek
     * mode after each page. For example, after a seek to 10:30 a page ending at 10:05 triggers
     * another request, and this repeats until a page reaches 10:30 or loading ends.
     */
    private void moveLoad(boolean isLoadEarly) {
        if (!isLoadEnd) {
            LogUtils.e("/comments/v2  moveLoad:" + lastLoadDataEndId);
            if (!loadedIds.contains(lastLoadDataEndId)) {
                loadedIds.add(lastLoadDataEndId);
                DataClient.getHisLiveCommentAndPropList(roomId, lastLoadDataEndId, isLoadEarly, null, hisLiveCommentAndPropDatas -> {
                    if (hisLiveCommentAndPropDatas == null) {
                        isLoadEnd = true;
                    } else {
                        if ((hisLiveCommentAndPropDatas.getComments() == null || hisLiveCommentAndPropDatas.getComments().isEmpty()) &&
                                (hisLiveCommentAndPropDatas.getProps() == null || hisLiveCommentAndPropDatas.getProps().isEmpty())) {
                            isLoadEnd = true;
                        } else {
                            long lostTime = parser(hisLiveCommentAndPropDatas);
                            if (lostTime < maxLoadMoveTime) {
                                moveLoad(false);
                            }
                            callBackCommentData(currentPlayTime, true);
                        }
                    }
                }, null);
            }
        }
    }

    /**
     * Stores one page and returns, for moveLoad() to compare, the create time of the item with the
     * highest last id across comments, props and effects. If comments end at id 50 and props end
     * at id 55, the last prop's time is returned; effects ending at id 52 would not replace it.
     * Items without a parsed time get one from their yyyy-MM-dd HH:mm:ss string, so the window
     * scans can compare numbers.
     */
    private long parser(HisLiveCommentAndPropDatas hisLiveCommentAndPropDatas) {
        long lostTime = 0;
        int lostTimeId = 0;
        if (hisLiveCommentDataSparseArray != null) {
            // The next request starts from the page's max id, whatever the page holds.
            lastLoadDataEndId = hisLiveCommentAndPropDatas.getMaxId();
            if (hisLiveCommentAndPropDatas.getComments() != null && !hisLiveCommentAndPropDatas.getComments().isEmpty()) {
                lostTimeId = hisLiveCommentAndPropDatas.getComments().get(hisLiveCommentAndPropDatas.getComments().size() - 1).getId();
                lostTime = DateUtils.getTime(
                        hisLiveCommentAndPropDatas.getComments().get(hisLiveCommentAndPropDatas.getComments().size() - 1).getCreateTime(),
                        "yyyy-MM-dd HH:mm:ss"
                );
                Stream.of(hisLiveCommentAndPropDatas.getComments())
                        .forEach(value -> {
                            // A time that is already set is kept; only 0 triggers parsing.
                            if (value.getCreateTimeLong() == 0) {
                                long timeLong = DateUtils.getTime(
                                        value.getCreateTime(),
                                        "yyyy-MM-dd HH:mm:ss"
                                );
                                value.setCreateTimeLong(timeLong);
                            }
                            hisLiveCommentDataSparseArray.put(value.getId(), value);
                            // The id list records arrival order: a repeated id gets a second entry
                            // here, while the map keeps a single item.
                            hisLoadLiveCommentIdList.add(value.getId());
                        });
            }
            if (hisLiveCommentAndPropDatas.getProps() != null && !hisLiveCommentAndPropDatas.getProps().isEmpty()) {
                // A prop or effect time replaces the earlier time only when its last id is above
                // the last id that time came from.
                if (hisLiveCommentAndPropDatas.getProps().get(hisLiveCommentAndPropDatas.getProps().size() - 1).getId() > lostTimeId) {
                    lostTimeId = hisLiveCommentAndPropDatas.getProps().get(hisLiveCommentAndPropDatas.getProps().size() - 1).getId();
                    lostTime = DateUtils.getTime(
                            hisLiveCommentAndPropDatas.getProps().get(hisLiveCommentAndPropDatas.getProps().size() - 1).getCreateTime(),
                            "yyyy-MM-dd HH:mm:ss"
                    );
                }
                Stream.of(hisLiveCommentAndPropDatas.getProps())
                        .forEach(value -> {
                            if (value.getCreateTimeLong() == 0) {
                                long timeLong = DateUtils.getTime(
                                        value.getCreateTime(),
                                        "yyyy-MM-dd HH:mm:ss"
                                );
                                value.setCreateTimeLong(timeLong);
                            }
                            hisLivePropDataSparseArray.put(value.getId(), value);
                            hisLoadLivePropIdList.add(value.getId());
                        });
            }
            if (hisLiveCommentAndPropDatas.getEffects() != null && !hisLiveCommentAndPropDatas.getEffects().isEmpty()) {
                if (hisLiveCommentAndPropDatas.getEffects().get(hisLiveCommentAndPropDatas.getEffects().size() - 1).getId() > lostTimeId) {
                    lostTime = DateUtils.getTime(
                            hisLiveCommentAndPropDatas.getEffects().get(hisLiveCommentAndPropDatas.getEffects().size() - 1).getCreateTime(),
                            "yyyy-MM-dd HH:mm:ss"
                    );
                }
                Stream.of(hisLiveCommentAndPropDatas.getEffects())
                        .forEach(value -> {
                            if (value.getCreateTimeLong() == 0) {
                                long timeLong = DateUtils.getTime(
                                        value.getCreateTime(),
                                        "yyyy-MM-dd HH:mm:ss"
                                );
                                value.setCreateTimeLong(timeLong);
                            }
                            hisLiveEffectDataSparseArray.put(value.getId(), value);
                            hisLoadLiveEffectIdList.add(value.getId());
                        });
            }
        }
        return lostTime;
    }

    /**
     * Empties loaded items, shown ids and burst counts; a running burst then stops after posting
     * one more like. loadedIds, lastLoadDataEndId, isLoadEnd and maxLoadMoveTime are kept, so
     * pages already requested are not fetched again.
     */
    public void clear() {
        if (hisLoadLiveCommentIdList != null) {
            hisLoadLiveCommentIdList.clear();
        }
        if (hisLoadLiveEffectIdList != null) {
            hisLoadLiveEffectIdList.clear();
        }
        if (hisLoadLivePropIdList != null) {
            hisLoadLivePropIdList.clear();
        }
        if (currentShowLoadLiveCommentIdList != null) {
            currentShowLoadLiveCommentIdList.clear();
        }
        if (currentShowLoadLiveEffectIdList != null) {
            currentShowLoadLiveEffectIdList.clear();
        }
        if (currentShowLoadLivePropIdList != null) {
            currentShowLoadLivePropIdList.clear();
        }
        if (hisLiveCommentDataSparseArray != null) {
            hisLiveCommentDataSparseArray.clear();
        }
        if (hisLiveEffectDataSparseArray != null) {
            hisLiveEffectDataSparseArray.clear();
        }
        if (hisLivePropDataSparseArray != null) {
            hisLivePropDataSparseArray.clear();
        }
        if (commentDataNeedLikeNumSparseArray != null) {
            commentDataNeedLikeNumSparseArray.clear();
        }
    }

    /**
     * Stops dispatching and rescheduling without removing queued Handler work, so each pending
     * normal-like or burst task still posts one like before its loop ends.
     */
    public void stop() {
        isRunning = false;
    }

    /**
     * Counts a like from the user without posting an event; the next like() includes it in the
     * total it reports.
     */
    public void addTouchLike() {
        currentLikeCount += 1;
    }
}
