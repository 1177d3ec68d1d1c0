/*
 * Caches the historical comments and props of one live room, fetched in batches through
 * DataClient, and hands them out as playback moves. Each batch spans a time range [first, last],
 * and the batches are merged into blocks (LiveDataSquareTime) kept in two maps, one for comments
 * and one for props, each keyed by create-time string. A playback position becomes an absolute
 * time counted from liveCreateTime. callBackData then looks for a block covering that time and an
 * item near it, records the item as shown, and posts a PropsEvent for a new prop. When no block
 * covers the time, position() pages forward by id and moveToPosition() loads from a date.
 * position() starts loading only after init() has fetched a batch, and clear() ends use.
 */
package com.galvaro.jufun.live;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.HisLiveCommentAndPropDatas;
import com.galvaro.jufun.data.api.response.HisLiveCommentData;
import com.galvaro.jufun.data.api.response.HisLivePropData;
import com.galvaro.jufun.event.PropsEvent;
import com.galvaro.jufun.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HisLiveDataService {
    /**
     * Id cursor sent with every load. Comments set it to their last id, while props only raise it.
     */
    private int lastLoadDataEndId;

    private String roomId;
    private long liveCreateTime;

    //两个集合按照时间块进行分组，缓存评论和道具数据
    private Map<LiveDataSquareTime, Map<String, HisLiveCommentData>> hisLiveCommentDataSquareMaps;
    /**
     * Both maps follow the same merge rules. Inner maps are keyed by the item's create-time
     * string, so two items with the same string keep only the one put last.
     */
    private Map<LiveDataSquareTime, Map<String, HisLivePropData>> hisLivePropDataSquareMaps;

    /**
     * Holds the cursor value at which a forward load came back null. position() stops paging while
     * the cursor still equals it. Both ids start at 0.
     */
    private int endDataId;
    /**
     * Parsed time of the date whose load came back null. After that, moveToPosition() only loads
     * for seek times before it.
     */
    private long endDataDate;

    /**
     * Tolerance, in DateUtils.getTime units, on either side of the seek time within which an item
     * counts as due.
     */
    private static final int CONTAINS_TIME_DIFFERENCE = 1;
    /**
     * Items already handed out. List.contains relies on the data classes' equals to keep an item
     * from being added twice.
     */
    private List<HisLiveCommentData> currentShowHisLiveCommentDataList;
    private List<HisLivePropData> currentShowHisLivePropDataList;

    /**
     * liveCreateTime is the base that every position is offset from when it is turned into a time.
     */
    public HisLiveDataService(String roomId, long liveCreateTime){
        this.roomId = roomId;
        this.liveCreateTime = liveCreateTime;

        hisLiveCommentDataSquareMaps = new HashMap<>();
        hisLivePropDataSquareMaps = new HashMap<>();

        currentShowHisLiveCommentDataList = new ArrayList<>();
        currentShowHisLivePropDataList = new ArrayList<>();
    }

    /**
     * Maps the seek to a time as liveCreateTime + position * duration / total. For example,
     * position 30 of total 100 with duration 60000 gives liveCreateTime + 18000. The product is
     * done in long because duration is long, and total must not be zero.
     */
    public void moveToPosition(int position, int total, long duration){
        //先将当前内存中进行匹配
        //如果没有找到数据，那么就从服务读取数据
        //获取数据后进行组装，然后进行分页结果缓存
        long moveToTime = liveCreateTime + (position * duration / total);
        //当前缓存快中找到

        if(!callBackData(position, total, duration)){
            //没有找到需要加载历史数据
            // endDataDate is 0 while no date load has come back null, and then every seek loads.
            if(endDataDate == 0 || moveToTime < endDataDate){
                // The seek time goes out as a yyyy-MM-dd HH:mm:ss string, and load still passes
                // the current id cursor alongside it.
                String timeString = DateUtils.getTimeString(moveToTime, "yyyy-MM-dd HH:mm:ss");
                loadFromDate(timeString);
            }
        }

    }

    /**
     * Called as playback advances. It hands out items due at this position and, if no block covers
     * it, pages forward by id.
     */
    public void position(int position, int total, long duration){
        if(!callBackData(position, total, duration)){
            //没有找到需要加载历史数据
            if(endDataId != lastLoadDataEndId){
                loadFromId(false);
            }
        }
    }

    /**
     * Returns true when either kind has a block covering the time, even if no single item in it is
     * within the tolerance. So a gap between items inside a block never triggers a load.
     */
    private boolean callBackData(int position, int total, long duration){
        long moveToTime = liveCreateTime + (position * duration / total);
        Map.Entry<LiveDataSquareTime, Map<String, HisLiveCommentData>> liveCommentDataSquareTimeMapEntry =
                Stream.of(hisLiveCommentDataSquareMaps).filter(value -> {
                    // Blocks are scanned one by one. If blocks overlap, the one the HashMap
                    // iteration meets first wins.
                    return value.getKey().contains(moveToTime);
                }).findFirst().orElseGet(() -> null);
        if(liveCommentDataSquareTimeMapEntry != null){
            Map<String, HisLiveCommentData> liveCommentDataSquareTimeMapEntryValue = liveCommentDataSquareTimeMapEntry.getValue();
            // Each key in the block is parsed back to a time, and the first one within
            // ±CONTAINS_TIME_DIFFERENCE is taken. With a key time of 5000, a moveToTime of 4999,
            // 5000 or 5001 matches.
            Map.Entry<String, HisLiveCommentData> stringHisLiveCommentDataEntry =
                    Stream.of(liveCommentDataSquareTimeMapEntryValue).filter(value -> {
                        //历史数据的创建时间
                        long createTime = DateUtils.getTime(value.getKey(), "yyyy-MM-dd HH:mm:ss");
                        //比较当前视频时间与历史数据时间差
                        return (moveToTime - createTime) <= CONTAINS_TIME_DIFFERENCE
                                && (moveToTime - createTime) >= -CONTAINS_TIME_DIFFERENCE;
                    }).findFirst().orElseGet(() -> null);
            if(stringHisLiveCommentDataEntry != null){
                HisLiveCommentData hisLiveCommentData = stringHisLiveCommentDataEntry.getValue();
                // Positions reported repeatedly inside the tolerance window would find the same
                // item again, so the list check keeps it to one entry.
                if(!currentShowHisLiveCommentDataList.contains(hisLiveCommentData)){
                    currentShowHisLiveCommentDataList.add(hisLiveCommentData);
                }
            }
        }


        Map.Entry<LiveDataSquareTime, Map<String, HisLivePropData>> livePropDataSquareTimeMapEntry =
                Stream.of(hisLivePropDataSquareMaps).filter(value -> {
                    return value.getKey().contains(moveToTime);
                }).findFirst().orElseGet(() -> null);
        if(livePropDataSquareTimeMapEntry != null){
            Map<String, HisLivePropData> livePropDataSquareTimeMapEntryValue = livePropDataSquareTimeMapEntry.getValue();

            Map.Entry<String, HisLivePropData> hisLivePropDataEntry =
                    Stream.of(livePropDataSquareTimeMapEntryValue).filter(value -> {
                        long createTime = DateUtils.getTime(value.getKey(), "yyyy-MM-dd HH:mm:ss");
                        return (moveToTime - createTime) <= CONTAINS_TIME_DIFFERENCE
                                &&(moveToTime - createTime) >= -CONTAINS_TIME_DIFFERENCE;
                    }).findFirst().orElseGet(() -> null);
            if(hisLivePropDataEntry != null){
                HisLivePropData hisLivePropData = hisLivePropDataEntry.getValue();
                if(!currentShowHisLivePropDataList.contains(hisLivePropData)){
                    currentShowHisLivePropDataList.add(hisLivePropData);
                    // Posted only when the prop first enters the list. Seeking back over the same
                    // spot posts nothing, because the list is emptied only by clear().
                    EventBus.getDefault().post(new PropsEvent(hisLivePropData.getContent()));
                }
            }
        }

        return liveCommentDataSquareTimeMapEntry != null ||
                livePropDataSquareTimeMapEntry != null;
    }

    /**
     * Fetches the first forward batch from cursor 0. This is what gives position() a cursor that
     * differs from endDataId.
     */
    public void init(){
        loadFromId(false);
    }

    private void loadFromId(boolean isLoadBefore){
        load(isLoadBefore, null);
    }

    /**
     * Date loads always ask forward, with isLoadBefore false.
     */
    private void loadFromDate(String date){
        load(false, date);
    }

    /**
     * The caches change only inside this callback. A null result marks the end of data for this
     * request, and a non-null result is parsed into blocks.
     */
    private void load(boolean isLoadBefore, String date){
        DataClient.getHisLiveCommentAndPropList(roomId, lastLoadDataEndId, isLoadBefore, date,
                hisLiveCommentAndPropDatas -> {
                    if(hisLiveCommentAndPropDatas != null){
                        parser(hisLiveCommentAndPropDatas);
                    }else {
                        setEndData(isLoadBefore, date);
                    }
                }, null);
    }

    /**
     * Before-loads never move endDataId. A forward load pins it at the cursor where data ran out.
     * endDataDate is parsed from the date passed in, which is null for id loads.
     */
    private void setEndData(boolean isLoadBefore, String date){
        if(!isLoadBefore){
            endDataId = lastLoadDataEndId;
        }
        endDataDate = DateUtils.getTime(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Results that arrive after clear() has nulled the maps are ignored. The first and last
     * element of each list give the batch's time span, and the last element's id gives the cursor,
     * so the list order decides both.
     */
    private void parser(HisLiveCommentAndPropDatas hisLiveCommentAndPropDatas){
        if(hisLiveCommentDataSquareMaps != null
                && hisLivePropDataSquareMaps != null ){
            //处理评论
            if(hisLiveCommentAndPropDatas.getComments() != null
                    && !hisLiveCommentAndPropDatas.getComments().isEmpty()){
                //有数据处理数据
                //需要处理新数据所在时间块儿的历史数据
                lastLoadDataEndId = hisLiveCommentAndPropDatas.getComments().get(hisLiveCommentAndPropDatas.getComments().size() - 1).getId();
                String currentLoadCommentListFirstDate = hisLiveCommentAndPropDatas.getComments().get(0).getCreateTime();
                String currentLoadCommentListLastDate = hisLiveCommentAndPropDatas.getComments().get(hisLiveCommentAndPropDatas.getComments().size() - 1).getCreateTime();
                long currentLoadCommentListFirstTime = DateUtils.getTime(currentLoadCommentListFirstDate, "yyyy-MM-dd HH:mm:ss");
                long currentLoadCommentListLastTime = DateUtils.getTime(currentLoadCommentListLastDate, "yyyy-MM-dd HH:mm:ss");
                // Keyed by create-time string, so comments sharing a timestamp collapse to the
                // last one in the list.
                Map<String, HisLiveCommentData> hsiLiveCommentData = new HashMap<>();
                Stream.of(hisLiveCommentAndPropDatas.getComments()).forEach(value -> {
                    hsiLiveCommentData.put(value.getCreateTime(), value);
                });
                checkHisLiveDataSquare(currentLoadCommentListFirstTime, currentLoadCommentListLastTime, hsiLiveCommentData);
            }
            //处理道具数据
            if(hisLiveCommentAndPropDatas.getProps() != null
                    && !hisLiveCommentAndPropDatas.getProps().isEmpty()) {
                //有数据处理数据
                //需要处理新数据所在时间块儿的历史数据
                if(hisLiveCommentAndPropDatas.getProps().get(hisLiveCommentAndPropDatas.getProps().size() - 1).getId() > lastLoadDataEndId){
                    // Props only raise the cursor. With comment ids up to 50 and prop ids up to
                    // 40, the cursor stays at 50. With no comments, it moves only if the props
                    // pass the old value.
                    lastLoadDataEndId = hisLiveCommentAndPropDatas.getProps().get(hisLiveCommentAndPropDatas.getProps().size() - 1).getId();;
                }
                String currentLoadPropListFirstDate = hisLiveCommentAndPropDatas.getProps().get(0).getCreateTime();
                String currentLoadPropListLastDate = hisLiveCommentAndPropDatas.getProps().get(hisLiveCommentAndPropDatas.getProps().size() - 1).getCreateTime();
                long currentLoadPropListFirstTime = DateUtils.getTime(currentLoadPropListFirstDate, "yyyy-MM-dd HH:mm:ss");
                long currentLoadPropListLastTime = DateUtils.getTime(currentLoadPropListLastDate, "yyyy-MM-dd HH:mm:ss");
                Map<String, HisLivePropData> hisLivePropData = new HashMap<>();
                Stream.of(hisLiveCommentAndPropDatas.getProps()).forEach(value -> {
                    hisLivePropData.put(value.getCreateTime(), value);
                });
                checkHisLivePropDataSquare(currentLoadPropListFirstTime, currentLoadPropListLastTime, hisLivePropData);
            }
        }
    }

    /**
     * Merges a batch spanning [first, last] into the comment blocks. If a block holds the first
     * time, its start is kept, its end grows to at least last, and any block holding last is
     * absorbed. For example, blocks [100,200) and [250,400) plus a batch 150..300 become one block
     * [100,400). Otherwise, if last > first, the block holding last is widened back to first, or
     * else a new block is made. A batch whose first time lies in no block and whose last time is
     * not later is not stored.
     */
    private void checkHisLiveDataSquare(long currentLoadCommentListFirstTime,
                                        long currentLoadCommentListLastTime,
                                        Map<String, HisLiveCommentData> hsiLiveCommentData){
        LiveDataSquareTime liveDataSquareTime;

        // 查看新数据中的第一个集是否包含与在已存在的时间内
        //更新当前快的数据信息
        Map.Entry<LiveDataSquareTime, Map<String, HisLiveCommentData>> liveDataSquareTimeMapEntry =
                Stream.of(hisLiveCommentDataSquareMaps).filter(value -> {
                    return value.getKey().contains(currentLoadCommentListFirstTime);
                }).findFirst().orElseGet(() -> null);
        if(liveDataSquareTimeMapEntry != null){
            //第一条数据在当前直播快儿中存在
            liveDataSquareTime = liveDataSquareTimeMapEntry.getKey();

            long firstTime = liveDataSquareTime.getStartTime();
            long lastTime;
            // A batch that runs past the block's end extends the block to the batch's last time.
            if(currentLoadCommentListLastTime > liveDataSquareTime.getEndTime()){
                //扩充时间
                lastTime = currentLoadCommentListLastTime;
            }else {
                lastTime = liveDataSquareTime.getEndTime();
            }

            Map<String, HisLiveCommentData> containsFistTimeLiveCommentData = liveDataSquareTimeMapEntry.getValue();
            //将新加载的数据添加到包含数据中即可
            containsFistTimeLiveCommentData.putAll(hsiLiveCommentData);

            //下面要看看本批数据最后一条是否存在
            Map.Entry<LiveDataSquareTime, Map<String, HisLiveCommentData>> containsLastTimeliveDataSquareTimeMapEntry =
                    Stream.of(hisLiveCommentDataSquareMaps).filter(value -> {
                        return value.getKey().contains(currentLoadCommentListLastTime);
                    }).findFirst().orElseGet(() -> null);
            // This may be the same block as the first one. In that case the end resets to the
            // block's own end, which is at least last, and removing it twice changes nothing.
            if(containsLastTimeliveDataSquareTimeMapEntry != null){
                LiveDataSquareTime lastContainsLiveDataSquareTime = containsLastTimeliveDataSquareTimeMapEntry.getKey();
                //扩充时间
                lastTime = lastContainsLiveDataSquareTime.getEndTime();

                //合并数据
                containsFistTimeLiveCommentData.putAll(containsLastTimeliveDataSquareTimeMapEntry.getValue());

                //删除这个块数据，因为数据已经吧他包括在了第一条数据相关的数据中
                hisLiveCommentDataSquareMaps.remove(containsLastTimeliveDataSquareTimeMapEntry.getKey());
            }
            //移除第一条数据所在块，然后添加新的快，这是因为key不能被第一个覆盖
            hisLiveCommentDataSquareMaps.remove(liveDataSquareTime);
            // A fresh key is needed because a LiveDataSquareTime cannot change its range and keys
            // compare by identity. The merged inner map is reused as the value.
            hisLiveCommentDataSquareMaps.put(new LiveDataSquareTime(firstTime, lastTime), containsFistTimeLiveCommentData);
        }else if(currentLoadCommentListLastTime > currentLoadCommentListFirstTime){
            //如果进入这段代码，证明首条数据与末尾不相同
            Map.Entry<LiveDataSquareTime, Map<String, HisLiveCommentData>> liveDataSquareTimeMapEntry1 =
                    Stream.of(hisLiveCommentDataSquareMaps).filter(value -> {
                        return value.getKey().contains(currentLoadCommentListLastTime);
                    }).findFirst().orElseGet(() -> null);
            // Only the block holding the last time is checked here. Its start moves back to first
            // if first is earlier, and its end stays the same.
            if(liveDataSquareTimeMapEntry1 != null){
                //如果快存在
                liveDataSquareTime = liveDataSquareTimeMapEntry1.getKey();
                //扩充时间, 取最小
                long firstTimeOfSquare = currentLoadCommentListFirstTime < liveDataSquareTime.getStartTime() ? currentLoadCommentListFirstTime : liveDataSquareTime.getStartTime();
                long lastTime = liveDataSquareTime.getEndTime();
                Map<String, HisLiveCommentData> containsFistTimeLiveCommentData = liveDataSquareTimeMapEntry1.getValue();
                //将新加载的数据添加到包含数据中即可
                containsFistTimeLiveCommentData.putAll(hsiLiveCommentData);
                //更换当前快的数据
                hisLiveCommentDataSquareMaps.remove(liveDataSquareTime);
                hisLiveCommentDataSquareMaps.put(new LiveDataSquareTime(firstTimeOfSquare, lastTime), containsFistTimeLiveCommentData);

            }else {
                // New block [first, last). Because contains is half-open, the batch's last time
                // itself is outside this block until a later batch extends it.
                hisLiveCommentDataSquareMaps.put(new LiveDataSquareTime(currentLoadCommentListFirstTime, currentLoadCommentListLastTime), hsiLiveCommentData);
            }
            //如果不存在这条数据对应的块，为这批数据新建一个块
        }

    }

    /**
     * Applies the same merge rules as checkHisLiveDataSquare to the prop blocks, with the same
     * worked cases.
     */
    private void checkHisLivePropDataSquare(long currentLoadPropListFirstTime,
                                            long currentLoadPropListLastTime,
                                            Map<String, HisLivePropData> hisLivePropDataMap){
        LiveDataSquareTime liveDataSquareTime;

        // 查看新数据中的第一个集是否包含与在已存在的时间内
        //更新当前快的数据信息
        Map.Entry<LiveDataSquareTime, Map<String, HisLivePropData>> liveDataSquareTimeMapEntry =
                Stream.of(hisLivePropDataSquareMaps).filter(value -> {
                    return value.getKey().contains(currentLoadPropListFirstTime);
                }).findFirst().orElseGet(() -> null);
        if(liveDataSquareTimeMapEntry != null){
            //第一条数据在当前直播快儿中存在
            liveDataSquareTime = liveDataSquareTimeMapEntry.getKey();

            long firstTime = liveDataSquareTime.getStartTime();
            long lastTime;
            if(currentLoadPropListLastTime > liveDataSquareTime.getEndTime()){
                //扩充时间
                lastTime = currentLoadPropListLastTime;
            }else {
                lastTime = liveDataSquareTime.getEndTime();
            }

            Map<String, HisLivePropData> containsFistTimeLivePropData = liveDataSquareTimeMapEntry.getValue();
            //将新加载的数据添加到包含数据中即可
            containsFistTimeLivePropData.putAll(hisLivePropDataMap);

            //下面要看看本批数据最后一条是否存在
            Map.Entry<LiveDataSquareTime, Map<String, HisLivePropData>> containsLastTimeliveDataSquareTimeMapEntry =
                    Stream.of(hisLivePropDataSquareMaps).filter(value -> {
                        return value.getKey().contains(currentLoadPropListLastTime);
                    }).findFirst().orElseGet(() -> null);
            if(containsLastTimeliveDataSquareTimeMapEntry != null){
                LiveDataSquareTime lastContainsLiveDataSquareTime = containsLastTimeliveDataSquareTimeMapEntry.getKey();
                //扩充时间
                lastTime = lastContainsLiveDataSquareTime.getEndTime();

                //合并数据
                containsFistTimeLivePropData.putAll(containsLastTimeliveDataSquareTimeMapEntry.getValue());

                //删除这个块数据，因为数据已经吧他包括在了第一条数据相关的数据中
                hisLivePropDataSquareMaps.remove(containsLastTimeliveDataSquareTimeMapEntry.getKey());
            }
            //移除第一条数据所在块，然后添加新的快，这是因为key不能被第一个覆盖
            hisLivePropDataSquareMaps.remove(liveDataSquareTime);
            // As with comments, the old key is removed and a new range object is put, because keys
            // cannot be updated in place.
            hisLivePropDataSquareMaps.put(new LiveDataSquareTime(firstTime, lastTime), containsFistTimeLivePropData);
        }else if(currentLoadPropListLastTime > currentLoadPropListFirstTime){
            //如果进入这段代码，证明首条数据与末尾不相同
            Map.Entry<LiveDataSquareTime, Map<String, HisLivePropData>> liveDataSquareTimeMapEntry1 =
                    Stream.of(hisLivePropDataSquareMaps).filter(value -> {
                        return value.getKey().contains(currentLoadPropListLastTime);
                    }).findFirst().orElseGet(() -> null);
            if(liveDataSquareTimeMapEntry1 != null){
                //如果快存在
                liveDataSquareTime = liveDataSquareTimeMapEntry1.getKey();
                //扩充时间, 取最小
                long firstTimeOfSquare = currentLoadPropListFirstTime < liveDataSquareTime.getStartTime() ? currentLoadPropListFirstTime : liveDataSquareTime.getStartTime();
                long lastTime = liveDataSquareTime.getEndTime();
                Map<String, HisLivePropData> containsFistTimeLivePropData = liveDataSquareTimeMapEntry1.getValue();
                //将新加载的数据添加到包含数据中即可
                containsFistTimeLivePropData.putAll(hisLivePropDataMap);
                //更换当前快的数据
                hisLivePropDataSquareMaps.remove(liveDataSquareTime);
                hisLivePropDataSquareMaps.put(new LiveDataSquareTime(firstTimeOfSquare, lastTime), containsFistTimeLivePropData);

            }else {
                // A prop batch whose first time lies in no block and whose times are all equal
                // never reaches this line, so it is not cached.
                hisLivePropDataSquareMaps.put(new LiveDataSquareTime(currentLoadPropListFirstTime, currentLoadPropListLastTime), hisLivePropDataMap);
            }
            //如果不存在这条数据对应的块，为这批数据新建一个块
        }

    }

    /**
     * Drops all caches and shown lists. Any DataClient callback that arrives later is ignored by
     * the null check in parser.
     */
    public void clear(){
        hisLiveCommentDataSquareMaps = null;
        hisLivePropDataSquareMaps = null;

        currentShowHisLiveCommentDataList = null;
        currentShowHisLivePropDataList = null;
    }

    /**
     * A non-static inner class with no equals or hashCode, so map lookups and removals work by
     * object identity, not by range.
     */
    private class LiveDataSquareTime{
        private long startTime;
        private long endTime;

        private LiveDataSquareTime(long startTime, long endTime){
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        /**
         * Half-open range: the start counts and the end does not. With [100,200), 100 is inside
         * and 200 is not.
         */
        public boolean contains(long time){
            return (time >= startTime && time < endTime);
        }
    }
}
