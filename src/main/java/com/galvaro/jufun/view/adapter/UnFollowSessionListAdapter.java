/*
 * Shows chat sessions from a Realm query in a swipeable list in which a left swipe pins a session
 * and any other swipe result unpins it. Pinned state lives only in this adapter, as a list of user
 * ids kept as strings. Each swipe produces a result action that adds or removes the id and calls
 * notifyItemChanged. The rebind then sets the slide offset so that a pinned row stays shifted
 * left. setSessionDetails drops ids whose users no longer appear when the data is replaced, and
 * taps either post an event or navigate to chat detail.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.event.MoveToChatDetailEvent;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.SessionDetailItemView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Session list adapter; swiping an item to the left pins it, swiping it back unpins it.
 */
public class UnFollowSessionListAdapter extends RecyclerView.Adapter<AbstractSwipeableItemViewHolder>
        implements SwipeableItemAdapter<AbstractSwipeableItemViewHolder> {

    private RealmResults<RealmSessionDetail> normalRealmSessionDetails;
    /**
     * User ids of pinned sessions as strings, in pin order. Only the swipe actions add or remove
     * ids, and adding is skipped when the id is already present, so it holds no duplicates.
     */
    private List<String> pinnedMap = new ArrayList<>();

    private Context context;
    private String from;

    public UnFollowSessionListAdapter(Context context, RealmResults<RealmSessionDetail> normalRealmSessionDetails
            , String from) {
        this.from = from;
        this.context = context;
        // Runs while pinnedMap is still empty, so at this point it only stores the results.
        setSessionDetails(normalRealmSessionDetails);

        // Ids come from each session's create time, so sessions need distinct create times for
        // RecyclerView to track rows across changes.
        setHasStableIds(true);
    }

    public int getItemCount() {
        return normalRealmSessionDetails.size();
    }

    @Override
    public AbstractSwipeableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(new SessionDetailItemView(context));
    }

    @Override
    public void onBindViewHolder(AbstractSwipeableItemViewHolder itemViewHolder, int position) {

        final RealmSessionDetail sessionDetail = normalRealmSessionDetails.get(position);

        // The same userId-to-string key is used by both result actions, so a swipe and this lookup
        // agree on which row is pinned.
        final boolean isPinned = pinnedMap.contains(String.valueOf( normalRealmSessionDetails.get(position).getUser().getUserId()) );

        ItemViewHolder normalItemViewHolder = (ItemViewHolder)itemViewHolder;

        normalItemViewHolder.sessionDetailItemView.setRealmSessionDetail(sessionDetail
                , sessionDetail.getUser()
                , position == normalRealmSessionDetails.size() - 1, isPinned
                , true, position);

        normalItemViewHolder.sessionDetailItemView.setOnClickListener(v -> {
            /** open the chat detail of this session */
            SessionDetail session = SessionDetail.realmValueOf(sessionDetail);
            if (!TextUtils.isEmpty(from) && from.equals("liveFragment")) {
                EventBus.getDefault().post(new MoveToChatDetailEvent(session));
            } else {
                ((BaseActivity)context).getNavigator().navigateToChatDetailFromChat(context, session);
            }
        });

        itemViewHolder.setMaxLeftSwipeAmount(-0.17F);
        // A zero right amount means the row cannot move right, so only a left swipe can pin.
        itemViewHolder.setMaxRightSwipeAmount(0.0F);
        // Pinned rows rest at the full left limit of -0.17 and unpinned rows at 0, so each rebind
        // after a swipe redraws the pin state.
        itemViewHolder.setSwipeItemHorizontalSlideAmount(isPinned ? -0.17F : 0.0f);

    }

    @Override
    public int getItemViewType(int position) {

        RealmSessionDetail sessionDetail = normalRealmSessionDetails.get(position);
        // Rows with different friend states go to separate recycle pools, although
        // onCreateViewHolder builds the same view for every type.
        return sessionDetail.getFriendState();
    }

    @Override
    public long getItemId(int position) {
        return normalRealmSessionDetails.get(position).getCreateTime();

    }

    @Override
    public SwipeResultAction onSwipeItem(AbstractSwipeableItemViewHolder holder, int position, int result) {
        switch (result) {
            // swipe left -- pin
            case Swipeable.RESULT_SWIPED_LEFT:
                return new SwipeLeftResultAction(this, position);
            default:
                // Any result other than a left swipe unpins, including a swipe that returns to
                // rest. A position of -1 means no adapter position, so no action is returned.
                if (position != -1) {
                    return new UnpinResultAction(this, position);
                } else {
                    return null;
                }
        }
    }

    @Override
    public int onGetSwipeReactionType(AbstractSwipeableItemViewHolder holder, int position, int x, int y) {
        // Swiping starts only when the touch falls inside the row's container view.
        if (hitTest(holder.getSwipeableContainerView(), x, y)) {
            // swipe to the left only
            return 8194;
        } else {
            return Swipeable.REACTION_CAN_NOT_SWIPE_ANY;
        }
    }

    @Override
    public void onSetSwipeBackground(AbstractSwipeableItemViewHolder holder, int position, int type) {

    }

    public void setSessionDetails(RealmResults<RealmSessionDetail> normalRealmSessionDetails) {
        this.normalRealmSessionDetails = normalRealmSessionDetails;

        /** 移除pinnedMap中为删除过的userId */
        Stream.of(new ArrayList<>(pinnedMap))
                .forEach(id -> {
                    // An id is kept only if some new session still has that user, e.g. pinned "12"
                    // is dropped when user 12 is gone from the results.
                    if(Stream.of(normalRealmSessionDetails)
                            .noneMatch(value -> value.getUser().getUserId() == Integer.valueOf(id))){
                        pinnedMap.remove(id);
                    }
                });

    }

    public boolean hitTest(View v, int x, int y) {
        // Adding 0.5 before the int cast rounds non-negative translations, e.g. 12.6 becomes 13.
        // Negative values are truncated toward zero instead, e.g. -40.3 becomes -39.
        final int tx = (int) (ViewCompat.getTranslationX(v) + 0.5f);
        final int ty = (int) (ViewCompat.getTranslationY(v) + 0.5f);
        final int left = v.getLeft() + tx;
        final int right = v.getRight() + tx;
        final int top = v.getTop() + ty;
        final int bottom = v.getBottom() + ty;

        // The bounds are the view's parent-relative box moved by its translation. For example,
        // left 0, right 300 and tx -51 give -51..249, so x = 260 misses.
        return (x >= left) && (x <= right) && (y >= top) && (y <= bottom);
    }

    public class UnpinResultAction extends SwipeResultActionDefault {
        private UnFollowSessionListAdapter mAdapter;
        private final int mPosition;

        UnpinResultAction(UnFollowSessionListAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            // The default action lets the row slide back to rest.
            super.onPerformAction();

            final boolean isPinned = mAdapter.pinnedMap.contains(String.valueOf( mAdapter.normalRealmSessionDetails.get(mPosition).getUser().getUserId()) );

            if(isPinned){
                mAdapter.pinnedMap.remove(String.valueOf( mAdapter.normalRealmSessionDetails.get(mPosition).getUser().getUserId()) );
                // The rebind sets the slide amount to 0 for the now unpinned row.
                mAdapter.notifyItemChanged(mPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Drops the adapter reference once the library has finished with this action.
            mAdapter = null;
        }
    }

    class SwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        private UnFollowSessionListAdapter mAdapter;
        private final int mPosition;

        SwipeLeftResultAction(UnFollowSessionListAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            // Keeps the row at its swiped-left position instead of returning it.
            super.onPerformAction();
            final boolean isPinned = mAdapter.pinnedMap.contains(String.valueOf( mAdapter.normalRealmSessionDetails.get(mPosition).getUser().getUserId()) );

            if(!isPinned) {
                mAdapter.pinnedMap.add(String.valueOf( mAdapter.normalRealmSessionDetails.get(mPosition).getUser().getUserId()) );
                // The rebind applies the pinned -0.17 offset, so the row stays where the swipe
                // left it.
                mAdapter.notifyItemChanged(mPosition);
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    protected static class ItemViewHolder extends AbstractSwipeableItemViewHolder {
        SessionDetailItemView sessionDetailItemView;

        public ItemViewHolder(SessionDetailItemView sessionDetailItemView) {
            super(sessionDetailItemView);
            this.sessionDetailItemView = sessionDetailItemView;
        }

        @Override
        public View getSwipeableContainerView() {
            // The swipe moves this inner container rather than the whole item, and hitTest checks
            // touches against its bounds.
            return sessionDetailItemView.getItemContainer();
        }
    }

    /**
     * Gives short access to the library's swipe constants.
     */
    private interface Swipeable extends SwipeableItemConstants {
    }

}
