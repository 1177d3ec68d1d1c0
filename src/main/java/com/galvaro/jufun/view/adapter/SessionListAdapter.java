/*
 * Shows stored chat sessions, read live from Realm, in a RecyclerView whose rows can be swiped
 * left to pin them. getItemViewType sorts each session into a kind, and onCreateViewHolder and
 * onBindViewHolder pick one of two row views from that kind. Binding also wires the tap actions,
 * which either navigate or post an EventBus event depending on the `from` string. Swipe results
 * from the advrecyclerview library are turned into SwipeLeftResultAction, which pins a row, or
 * UnpinResultAction, which unpins it. Both edit the shared pinnedMap and then redraw the row.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.event.MoveToChatDetailEvent;
import com.galvaro.jufun.event.MoveToUnFollowsEvent;
import com.galvaro.jufun.event.ReadLiveStoryEvent;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.StoryActivity;
import com.galvaro.jufun.view.customview.OtherSessionDetailItemView;
import com.galvaro.jufun.view.customview.SessionDetailItemView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SessionListAdapter extends RecyclerView.Adapter<AbstractSwipeableItemViewHolder> implements SwipeableItemAdapter<AbstractSwipeableItemViewHolder> {

    private static final int FOLLOWED = 1;

    private static final int STARFRIEND = 2;

    private static final int REPLY = 3;

    private static final int OTHER = 4;

    /**
     * 群组消息的itemViewType为5
     */
    private static final int GROUP = 5;

    private Context context;

    /**
     * Passed to OTHER rows when they are bound. setUnfollowCount redraws every row when it
     * changes.
     */
    private int unfollowCount = 0;

    /**
     * Backs every position-based lookup in this adapter, including the item count, view type,
     * stable id and the swipe actions.
     */
    private RealmResults<RealmSessionDetail> normalRealmSessionDetails;

    /**
     * Pinned sessions, stored as String.valueOf(otherUserId). The list is only held in memory, and
     * the swipe actions keep it free of duplicates.
     */
    private List<String> pinnedMap = new ArrayList<>();

    /**
     * When equal to "liveFragment", taps post events instead of navigating directly. A null or
     * empty value takes the direct-navigation path.
     */
    private String from;

    public SessionListAdapter(Context context, RealmResults<RealmSessionDetail> normalRealmSessionDetails, String from, int unfollowCount) {
        this.context = context;
        this.from = from;
        this.unfollowCount = unfollowCount;
        // The field initializer has already created pinnedMap by this point, so the pruning inside
        // setSessionDetails runs safely on an empty list.
        setSessionDetails(normalRealmSessionDetails);
        // Stable ids come from getItemId, which uses the session's createTime.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return normalRealmSessionDetails.size();
    }

    @Override
    public AbstractSwipeableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractSwipeableItemViewHolder viewHolder;
        switch (viewType) {
            case FOLLOWED:
            case STARFRIEND:
            case REPLY:
            case GROUP:
                // The four kinds FOLLOWED, STARFRIEND, REPLY and GROUP share one row layout. Only
                // OTHER and unknown kinds use the alternative view.
                viewHolder = new ItemViewHolder(new SessionDetailItemView(context));
                break;
            case OTHER:
            default:
                viewHolder = new OtherItemViewHolder(new OtherSessionDetailItemView(context));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AbstractSwipeableItemViewHolder itemViewHolder, int position) {
        final RealmSessionDetail sessionDetail = normalRealmSessionDetails.get(position);
        // Pinned state is checked per bind. This is how a pin or unpin from a swipe action shows
        // up after notifyItemChanged.
        final boolean isPinned = pinnedMap.contains(String.valueOf(normalRealmSessionDetails.get(position).getOtherUserId()));
        switch (getItemViewType(position)) {
            case FOLLOWED:
            case STARFRIEND:
            case REPLY:
            case GROUP:
                ItemViewHolder normalItemViewHolder = (ItemViewHolder) itemViewHolder;
                // The boolean after the user marks the last row, which is true only when position
                // equals size - 1.
                normalItemViewHolder.sessionDetailItemView.setRealmSessionDetail(sessionDetail, sessionDetail.getUser(), position == normalRealmSessionDetails.size() - 1, isPinned, true, position);

                final View view = ButterKnife.findById(normalItemViewHolder.sessionDetailItemView, R.id.item_container);
                view.setOnClickListener(clickView -> {

                    // -2147483645: story session, -2147483644: alert session
                    if (!TextUtils.isEmpty(from) && from.equals("liveFragment")) {
                        // The checks run in order and the first match wins. A system session of
                        // type 4 goes to the attitude screen, then the two special ids are
                        // checked, then any session with a group id, and all other sessions open a
                        // one-to-one chat.
                        if (sessionDetail.getFromSystem() == 4) {
                            ((BaseActivity) context).getNavigator().navigateToLiveAttitudeAcitivity(context, sessionDetail.getUserFromId());
                        } else if (sessionDetail.getOtherUserId() == -2147483645) {
                            Navigator.navigateToStory(context, StoryActivity.Type.OTHER);
                            // Opening the story session also posts ReadLiveStoryEvent so other
                            // listeners can react.
                            EventBus.getDefault().post(new ReadLiveStoryEvent());
                        } else if (sessionDetail.getOtherUserId() == -2147483644) {
                            ((BaseActivity) context).getNavigator()
                                    .navigateToLiveAlertAcitivity(context, sessionDetail.getUserFromId());
                        } else if (sessionDetail.getGid() > 0) {
                            ((BaseActivity) context).getNavigator().navigateToGroupChatDetailFromChat(context, sessionDetail.getGid());
                        } else {
                            // In the liveFragment path a plain chat is handed off through an event
                            // carrying a SessionDetail copy, rather than navigating from here.
                            EventBus.getDefault().post(new MoveToChatDetailEvent(SessionDetail.realmValueOf(sessionDetail)));
                        }
                    } else {
                        if (sessionDetail.getFromSystem() == 4) {
                            ((BaseActivity) context).getNavigator().navigateToLiveAttitudeAcitivity(context, sessionDetail.getUserFromId());
                        } else if (sessionDetail.getOtherUserId() == -2147483645) {
                            Navigator.navigateToStory(context, StoryActivity.Type.OTHER);
                            EventBus.getDefault().post(new ReadLiveStoryEvent());
                        } else if (sessionDetail.getOtherUserId() == -2147483644) {
                            ((BaseActivity) context).getNavigator().navigateToLiveAlertAcitivity(context, sessionDetail.getUserFromId());
                        } else if (sessionDetail.getGid() > 0) {
                            ((BaseActivity) context).getNavigator().navigateToGroupChatDetailFromChat(context, sessionDetail.getGid());
                        } else {
                            ((BaseActivity) context).getNavigator().navigateToChatDetailFromChat(context, SessionDetail.realmValueOf(sessionDetail));
                        }
                    }
                });

                // Left swipes stop at -0.17 and right swipes are blocked. The slide amount keeps a
                // pinned row open at -0.17 after rebinding and closes an unpinned row to 0.
                itemViewHolder.setMaxLeftSwipeAmount(-0.17f);
                itemViewHolder.setMaxRightSwipeAmount(0);
                itemViewHolder.setAfterSwipeReaction(0);
                itemViewHolder.setSwipeItemHorizontalSlideAmount(isPinned ? -0.17f : 0);
                break;
            case OTHER:
            default:
                OtherItemViewHolder otherItemViewHolder = (OtherItemViewHolder) itemViewHolder;
                otherItemViewHolder.sessionDetailItemView.setRealmSessionDetail(sessionDetail, position == normalRealmSessionDetails.size() - 1 ? true : false, isPinned, unfollowCount);
                otherItemViewHolder.sessionDetailItemView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(from) && from.equals("liveFragment")) {
                        EventBus.getDefault().post(new MoveToUnFollowsEvent());
                    } else {
                        ((BaseActivity) context).getNavigator().navigateToUnFollowList(context);
                    }
                    // clear the unread count of the unfollowed session
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    // Before navigating away, the unread count is reset to 0 on the first stored
                    // session whose otherUserId is -2147483647. If no such session exists, the
                    // transaction commits with no change. The Realm instance is closed right after
                    // the commit.
                    RealmSessionDetail unFollowRealmSessioinDetail = realm.where(RealmSessionDetail.class).equalTo("otherUserId", Integer.valueOf(-2147483647)).findFirst();
                    if (null != unFollowRealmSessioinDetail) {
                        unFollowRealmSessioinDetail.setUnreadCount(0);
                    }
                    realm.commitTransaction();
                    realm.close();
                });

                itemViewHolder.setMaxLeftSwipeAmount(-0.17f);
                itemViewHolder.setMaxRightSwipeAmount(0);
                itemViewHolder.setAfterSwipeReaction(0);
                // Uses the same pinned and unpinned slide rule as the other row kind.
                itemViewHolder.setSwipeItemHorizontalSlideAmount(!isPinned ? 0f : -0.17f);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        final RealmSessionDetail realmSessionDetail = normalRealmSessionDetails.get(position);
        // Friend state is tested before the reply and group flags. For example, a followed session
        // that also has gid > 0 is classed as FOLLOWED, which still maps to the same row view as
        // GROUP.
        if (realmSessionDetail.getFriendState() == RelationType.FOLLOWED.getCode()) {
            return FOLLOWED;
        } else if (realmSessionDetail.getFriendState() == RelationType.STARFRIEND.getCode()) {
            return STARFRIEND;
        } else if (realmSessionDetail.getReply()) {
            return REPLY;
        } else if (realmSessionDetail.getGid() > 0) {
            return GROUP;
        } else {
            return OTHER;
        }
    }

    @Override
    public long getItemId(int position) {
        final RealmSessionDetail sessionDetail = normalRealmSessionDetails.get(position);
        // The creation time serves as the stable row id.
        return sessionDetail.getCreateTime();
    }

    @Override
    public SwipeResultAction onSwipeItem(AbstractSwipeableItemViewHolder holder, int position, int result) {
        SwipeResultAction action = null;
        switch (result) {
            // swiped left
            case Swipeable.RESULT_SWIPED_LEFT:
                action = new SwipeLeftResultAction(this, position);
                break;
            default:
                // Any result other than a left swipe unpins the row, unless the holder has no
                // adapter position. In that case null is returned and nothing is done.
                if (position != RecyclerView.NO_POSITION) {
                    action = new UnpinResultAction(this, position);
                } else {
                    action = null;
                }
                break;
        }
        return action;
    }

    @Override
    public int onGetSwipeReactionType(AbstractSwipeableItemViewHolder holder, int position, int x, int y) {
        // A swipe is allowed only when the touch lands inside the swipeable container. Touches
        // outside it cannot start a swipe.
        if (hitTest(holder.getSwipeableContainerView(), x, y)) {
            // Returned unchanged to the swipe library whenever the touch lands inside the
            // swipeable container.
            return 8194;
        } else {
            return Swipeable.REACTION_CAN_NOT_SWIPE_ANY;
        }
    }

    @Override
    public void onSetSwipeBackground(AbstractSwipeableItemViewHolder holder, int position, int type) {

    }

    /**
     * Swaps in a new result set and prunes pins whose otherUserId no longer appears in it. It does
     * not itself notify the adapter.
     */
    public void setSessionDetails(RealmResults<RealmSessionDetail> normalRealmSessionDetails) {
        this.normalRealmSessionDetails = normalRealmSessionDetails;
        // drop pinned ids that are no longer in the list
        Stream.of(new ArrayList<>(pinnedMap)).forEach(id -> {
            if (Stream.of(normalRealmSessionDetails).noneMatch(value -> String.valueOf(value.getOtherUserId()).equals(id))) {
                pinnedMap.remove(id);
            }
        });
    }

    public void setUnfollowCount(int unfollowCount) {
        this.unfollowCount = unfollowCount;
        notifyDataSetChanged();
    }

    /**
     * Tests a point against the view's bounds after shifting them by its current translation,
     * which is rounded by adding 0.5 and truncating. For example, left 0, right 300 and
     * translationX 10.4 give tx = 10 and an x range of 10 to 310. Edges count as inside.
     */
    public boolean hitTest(View v, int x, int y) {
        final int tx = (int) (ViewCompat.getTranslationX(v) + 0.5f);
        final int ty = (int) (ViewCompat.getTranslationY(v) + 0.5f);
        final int left = v.getLeft() + tx;
        final int right = v.getRight() + tx;
        final int top = v.getTop() + ty;
        final int bottom = v.getBottom() + ty;

        return (x >= left) && (x <= right) && (y >= top) && (y <= bottom);
    }

    /**
     * Runs when a left swipe completes. It pins the row under its otherUserId, and only if that id
     * is not already pinned.
     */
    class SwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        private SessionListAdapter mAdapter;
        private final int mPosition;

        SwipeLeftResultAction(SessionListAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            final boolean isPinned = mAdapter.pinnedMap.contains(String.valueOf(mAdapter.normalRealmSessionDetails.get(mPosition).getOtherUserId()));
            if (!isPinned) {
                mAdapter.pinnedMap.add(String.valueOf(mAdapter.normalRealmSessionDetails.get(mPosition).getOtherUserId()));
                // Redrawing the row applies the -0.17 slide amount so the row stays open as
                // pinned.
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
            // The adapter reference is dropped once the library finishes with this action.
            mAdapter = null;
        }
    }

    /**
     * Runs for any non-left swipe result. It removes the row's otherUserId from pinnedMap and
     * redraws the row, and only if that id was pinned.
     */
    public class UnpinResultAction extends SwipeResultActionDefault {
        private SessionListAdapter mAdapter;
        private final int mPosition;

        UnpinResultAction(SessionListAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            final boolean isPinned = mAdapter.pinnedMap.contains(String.valueOf(mAdapter.normalRealmSessionDetails.get(mPosition).getOtherUserId()));

            if (isPinned) {
                mAdapter.pinnedMap.remove(String.valueOf(mAdapter.normalRealmSessionDetails.get(mPosition).getOtherUserId()));
                mAdapter.notifyItemChanged(mPosition);
            }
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
            // This container is the part that slides, and it is the view onGetSwipeReactionType
            // checks taps against.
            return sessionDetailItemView.getItemContainer();
        }
    }

    protected static class OtherItemViewHolder extends AbstractSwipeableItemViewHolder {
        OtherSessionDetailItemView sessionDetailItemView;

        public OtherItemViewHolder(OtherSessionDetailItemView sessionDetailItemView) {
            super(sessionDetailItemView);
            this.sessionDetailItemView = sessionDetailItemView;
        }

        @Override
        public View getSwipeableContainerView() {
            // Plays the same sliding and hit-test role for OTHER rows.
            return sessionDetailItemView.getItemContainer();
        }
    }

    /**
     * Lets the library's swipe constants be written as Swipeable.X inside this adapter.
     */
    private interface Swipeable extends SwipeableItemConstants {
    }
}
