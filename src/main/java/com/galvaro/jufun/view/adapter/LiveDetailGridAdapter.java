/*
 * Shows one user's live broadcast records as cards and, in management mode, tracks which records
 * are marked for deletion. Tapping a card opens the live room when the record is live and its
 * isNoneman value is -1 or 1; otherwise it opens the replay and logs analytics events. Each card
 * reports its own selection changes into preDeleteLiveHis, which drives the select-all flag and
 * OnSelectAllStateChangeListener, while setIsSelectAll does the same for every record at once.
 * setRealmLiveDetails swaps the list without refreshing, so a caller has to trigger the redraw
 * itself.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveDetail;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.LiveDetailCardItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的直播里的直播历史视图
 */

public class LiveDetailGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * Records being shown, held by reference; its size is compared with preDeleteLiveHis to decide
    * when every record is selected.
    */
   private List<LiveDetail> realmLiveDetails;
    private Context context;
    private String nickName;
    private boolean isCurrentUser;
    /**
     * isManagerState is passed to each card on bind and is only changed through
     * setRealmLiveDetails.
     */
    private boolean isSelectAll, isManagerState;
    private User user;
    /**
     * Only used when opening a replay, where it is handed to the navigator.
     */
    private int blanceNum;
    //预删除的直播
    private List<LiveDetail> preDeleteLiveHis = new ArrayList<>();

   /**
    * Receives true or false whenever the select-all state is recomputed; may be null, in which
    * case changes are dropped.
    */
   private OnSelectAllStateChangeListener onSelectAllStateChangeListener;

    public LiveDetailGridAdapter(Context context, List<LiveDetail> realmLiveDetails, String nickName, boolean isCurrentUser, User user, int blanceNum) {
        this.context = context;
        this.realmLiveDetails = realmLiveDetails;
        this.nickName = nickName;
        this.isCurrentUser = isCurrentUser;
        this.user = user;
        this.blanceNum = blanceNum;
    }

    @Override
    public int getItemCount() {
        // One card per record; there are no header or placeholder items.
        return realmLiveDetails.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LiveDetail realmLiveDetail = realmLiveDetails.get(position);
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The second flag is true only for positions 0 and 1. The last argument lets a recycled
        // card show whether its record is already marked, so selection survives scrolling and
        // setIsSelectAll.
        itemViewHolder.liveDetailCardItemView.setRealmFeed(realmLiveDetail, position == 0 || position == 1, position, isManagerState, preDeleteLiveHis.contains(realmLiveDetail));

        itemViewHolder.liveDetailCardItemView.setOnClickListener(view -> {
            // The live branch needs both a LIVE status code and isNoneman of -1 or 1; a live
            // record with isNoneman 0 goes to the replay branch instead.
            int isNoneman = realmLiveDetail.getIsNoneman();
            if (realmLiveDetail.getLiveStatus() == DataClient.LiveStatus.LIVE.code &&
                    (isNoneman == -1 || isNoneman == 1)) {
                // Records without owner info get the adapter's user before being passed on, so the
                // live screen always receives an owner.
                if(realmLiveDetail.getUserBasicInfo() == null){
                    realmLiveDetail.setUserBasicInfo(user);
                }
                ((BaseActivity) context).getNavigator()
                        .navigateJoinToLiveFromLiveDetail(context, realmLiveDetail,
                               itemViewHolder. liveDetailCardItemView.getLiveState());
            } else {
                ((BaseActivity) context).getNavigator().navigateJoinToHisLive(context, realmLiveDetail.getRoomId(), realmLiveDetail.getOwnerVideoUrl(), blanceNum, itemViewHolder.liveDetailCardItemView.getLiveState());
                // The replay branch always logs an enter-replay event, and an enter-room event
                // from the other-avatar channel only when the list belongs to someone else.
                EventUtils.getInstance().setEnterReplayVideo(context, "2");
                if (!isCurrentUser) {
                    EventUtils.getInstance().setEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.OTHER_AVATAR_PAGE.getType());
                }
            }
        });

        //视图被选中（点击删除） / 取消选中
        itemViewHolder.liveDetailCardItemView.setOnLiveDetailCardSelectStateChangeListener((isSelectedPreDelete, liveDetail) -> {
            // Select-all fires only when the marked count reaches the list size; with 5 records,
            // marking the fifth reports true.
            if (isSelectedPreDelete) {
                preDeleteLiveHis.add(liveDetail);
                if (preDeleteLiveHis.size() == realmLiveDetails.size()) {
                    isSelectAll = true;
                    notifySelectAllStateChange(true);
                }
            } else {
                // Any unmark clears select-all and reports false, even if not every record had
                // been marked.
                preDeleteLiveHis.remove(liveDetail);
                isSelectAll = false;
                notifySelectAllStateChange(false);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are built in code rather than inflated from parent; the per-list settings are
        // applied once here because they do not vary by position.
        LiveDetailCardItemView liveDetailCardItemView = new LiveDetailCardItemView(context);
        liveDetailCardItemView.setIsCurrentUser(isCurrentUser);
        liveDetailCardItemView.setNickName(nickName);
        liveDetailCardItemView.setUser(user);
        return new ItemViewHolder(liveDetailCardItemView);
    }

    @Override
    public int getItemViewType(int position) {
        // All cards share a single view type.
        return 0;
    }

    /**
     * 点击全选/取消全选
     * @param isSelectAll
     */
    public void setIsSelectAll(boolean isSelectAll) {
        // The set is cleared first so it ends up either empty or holding every record;
        // notifyDataSetChanged then rebinds every card so its checkbox matches.
        this.isSelectAll = isSelectAll;
        preDeleteLiveHis.clear();
        if (isSelectAll) {
            preDeleteLiveHis.addAll(realmLiveDetails);
        }
        notifySelectAllStateChange(isSelectAll);
        notifyDataSetChanged();
    }

    public void setRealmLiveDetails(List<LiveDetail> realmLiveDetails, boolean isManagerState) {
        this.isManagerState = isManagerState;
        // Old selections are dropped because they refer to the previous list; no notify happens
        // here.
        preDeleteLiveHis.clear();
        this.realmLiveDetails = realmLiveDetails;
    }

    private void notifySelectAllStateChange(boolean isSelectAll) {
        if (onSelectAllStateChangeListener != null) {
            onSelectAllStateChangeListener.onSelectAllStateChangeListener(isSelectAll);
        }
    }

    public void setOnSelectAllStateChangeListener(OnSelectAllStateChangeListener onSelectAllStateChangeListener) {
        this.onSelectAllStateChangeListener = onSelectAllStateChangeListener;
    }

    /**
     * Returns the live set itself, so callers see later selection changes and any edits they make
     * affect the adapter.
     */
    public List<LiveDetail> getPreDeleteLiveHis() {
        return preDeleteLiveHis;
    }

    public   interface OnSelectAllStateChangeListener {
        void onSelectAllStateChangeListener(boolean isSelectAll);
    }


    /**
     * Holds the card view so onBindViewHolder can reach it without lookups.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        LiveDetailCardItemView liveDetailCardItemView;

        public ItemViewHolder(LiveDetailCardItemView liveDetailCardItemView) {
            super(liveDetailCardItemView);
            this.liveDetailCardItemView = liveDetailCardItemView;
        }
    }
}
