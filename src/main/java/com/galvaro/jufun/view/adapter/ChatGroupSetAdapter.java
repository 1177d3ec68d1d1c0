/*
 * Lists a group's members in a RecyclerView between a header view and a footer view. When the
 * group has more than five members, the list starts collapsed to the first three until it is
 * expanded. Members the viewer may remove, and whose level is not 1, can be swiped left to pin a
 * control open. Pinned member ids are kept in pinnedMap: SwipeLeftResultAction adds them,
 * UnpinResultAction removes them, and onBindViewHolder reads the list to restore each row's slide.
 * Tapping the revealed control asks for confirmation, kicks the member through DataClient, updates
 * the list and the fragment, then rewrites the stored Realm data on a pool thread.
 */
package com.galvaro.jufun.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.GroupMember;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.data.api.response.realm.RealmGroupMember;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.customview.ChatGroupSetMemberItemView;
import com.galvaro.jufun.view.fragment.ChatGroupSetFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupSetAdapter extends RecyclerView.Adapter<AbstractSwipeableItemViewHolder> implements SwipeableItemAdapter<AbstractSwipeableItemViewHolder> {

    /**
     * Position 0 is always the header and the footer follows the last shown member, so a member's
     * index in dataList is its adapter position minus 1.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOTER = 2;  //说明是带有Footer的

    private final ChatGroupSetFragment fragment;
    private final Context context;
    private List<GroupMember> dataList;
    private View headerView;
    private View footerView;
    private int groupId;
    /**
     * When false, at most the first three members are shown, and showAllData flips it.
     */
    private boolean isShowAll = false;
    //是否有移除群成员的权限
    private boolean isHasRemoveMemberPermission = false;

    public ChatGroupSetAdapter(ChatGroupSetFragment fragment,
                               Context context,
                               List<GroupMember> dataList,
                               boolean isHasRemoveMemberPermission,
                               int groupId) {
        this.fragment = fragment;
        this.context = context;
        this.dataList = dataList;
        this.groupId = groupId;
        this.isHasRemoveMemberPermission = isHasRemoveMemberPermission;
        // Groups of five or fewer start expanded, so the collapsed view is used only when it would
        // hide at least three members (6 members show 3).
        if (dataList.size() <= 5) isShowAll = true;
        // Stable ids rely on getItemId giving each position a distinct id: -1 for the header, -2
        // for the footer and the user id for each member.
        setHasStableIds(true);
    }

    public void setHeaderAndFooter(View headerView, View footerView) {
        this.headerView = headerView;
        this.footerView = footerView;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must refresh it;
     * isShowAll is only set here, never cleared, so an expanded adapter stays expanded after a
     * larger list arrives.
     */
    public void setData(int groupId, List<GroupMember> dataList) {
        this.groupId = groupId;
        this.dataList = dataList;
        if (dataList.size() <= 5) isShowAll = true;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_NORMAL;
        if (isShowAll) {
            if (position == 0) {
                viewType = TYPE_HEADER;
            } else if (position == dataList.size() + 1) {
                viewType = TYPE_FOOTER;
            } else {
                viewType = TYPE_NORMAL;
            }
        } else {
            if (position == 0) {
                viewType = TYPE_HEADER;
            } else if (dataList.size() <= 3 && position == dataList.size() + 1) {
                viewType = TYPE_FOOTER;
            } else if (dataList.size() > 3 && position == 4) {
                viewType = TYPE_FOOTER;
            } else {
                viewType = TYPE_NORMAL;
            }
        }
        return viewType;
    }

    @Override
    public AbstractSwipeableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header or footer type falls back to a member row view if no header or footer view has
        // been set.
        return (headerView != null && viewType == TYPE_HEADER) ? new ItemHolder(headerView) :
                (footerView != null && viewType == TYPE_FOOTER) ? new ItemHolder(footerView) :
                        new ItemHolder(new ChatGroupSetMemberItemView(context));
    }

    @Override
    public void onBindViewHolder(AbstractSwipeableItemViewHolder viewHolder, int position) {
        // Header and footer get zero swipe amounts so they never slide, even when a holder is
        // reused.
        if (getItemViewType(position) == TYPE_HEADER) {
            viewHolder.setMaxLeftSwipeAmount(0.0F);
            viewHolder.setMaxRightSwipeAmount(0.0F);
            viewHolder.setSwipeItemHorizontalSlideAmount(0.0F);
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            viewHolder.setMaxLeftSwipeAmount(0.0F);
            viewHolder.setMaxRightSwipeAmount(0.0F);
            viewHolder.setSwipeItemHorizontalSlideAmount(0.0F);
        } else {
            // Maps the holder to a dataList index by dropping the header, e.g. adapter position 1
            // is index 0.
            final int pos = getRealPosition(viewHolder);
            final GroupMember data = dataList.get(pos);
            // Only rows the viewer may remove, and whose level is not 1, become swipeable; every
            // other member row takes the else branch.
            if (isHasRemoveMemberPermission && data.getLevel() != 1) {

                // Pins are keyed by the member id as a string, so an open row is restored each
                // time it is rebound.
                final boolean isPinned = pinnedMap.contains(String.valueOf(data.getId()));
                // The last member draws no divider when the full list is shown, e.g. with 4
                // members index 3 draws none; in collapsed mode the footer follows, so every row
                // keeps its divider.
                final boolean showDivider = !(isShowAll && pos >= dataList.size() - 1);
                ((ChatGroupSetMemberItemView) ((ItemHolder) viewHolder).itemView)
                        .setGroupMember(data, showDivider, isPinned);

                ((ChatGroupSetMemberItemView) ((ItemHolder) viewHolder).itemView)
                        .setOnSwiperContentClickListener(groupMember -> removeMemberFromGroup(groupMember));
                // Allows a left slide of up to 0.17 of the row's width and binds a pinned row
                // already slid to that point, so it does not spring closed on rebind.
                viewHolder.setMaxLeftSwipeAmount(-0.17F);
                viewHolder.setMaxRightSwipeAmount(0.0F);
                viewHolder.setSwipeItemHorizontalSlideAmount(isPinned ? -0.17F : 0.0F);
            } else {

                final boolean showDivider = !(isShowAll && pos >= dataList.size() - 1);
                ((ChatGroupSetMemberItemView) ((ItemHolder) viewHolder).itemView)
                        .setGroupMember(data, showDivider, false);

                // Resets the slide amounts because this holder may last have shown a pinned,
                // removable member.
                viewHolder.setMaxLeftSwipeAmount(0.0F);
                viewHolder.setMaxRightSwipeAmount(0.0F);
                viewHolder.setSwipeItemHorizontalSlideAmount(0.0F);
            }
        }


    }

    private void removeMemberFromGroup(GroupMember groupMember) {
        // Only the positive button acts; cancelling or dismissing the dialog leaves the member in
        // place.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.delete_group_member);
        builder.setMessage(R.string.delete_group_member_hint);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {});
        builder.setPositiveButton(R.string.confirm_ok, (dialog, which) -> {
            // The member is kicked on the server first; the local list and storage change only in
            // the success callback, and on failure nothing changes.
            DataClient.kickMemberFromGroup(groupId, groupMember.getUserInfo().getUserId(), kickMemberFromGroupResponse -> {
                // Removes by equals() from the shared list, then hands the shortened list and the
                // current expansion state to the fragment.
                dataList.remove(groupMember);
                fragment.updateData(groupId, dataList, isShowAll);
                ThreadPool.execute(() -> {
                    // Realm instances belong to one thread, so the pool thread opens its own, does
                    // the delete and the group update in one transaction, and closes it.
                    Realm mainThreadRealm = Realm.getDefaultInstance();
                    mainThreadRealm.beginTransaction();
                    RealmGroupMember realmGroupMember =
                            mainThreadRealm.where(RealmGroupMember.class)
                                    .equalTo("primaryId", groupMember.getRealmData(groupId).getPrimaryId())
                                    .findFirst();
                    // The stored member may already be gone, in which case only the group record
                    // is written.
                    if (realmGroupMember != null) realmGroupMember.deleteFromRealm();
                    RealmGroup realmData = kickMemberFromGroupResponse.getGroup().getRealmData();
                    // Inserts or overwrites the stored group with the copy returned in the kick
                    // response.
                    mainThreadRealm.copyToRealmOrUpdate(realmData);
                    mainThreadRealm.commitTransaction();
                    mainThreadRealm.close();

                    // Fired from the pool thread after the commit and close.
                    EventUtils.getInstance().setDeleteGroupMemberSuccess(context);
                });
            }, (code, errorMsg, response) -> {

            });
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Subtracts the header, so the header itself would map to -1.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        position = position - 1;
        return position;
    }

    @Override
    public int getItemCount() {
        // Collapsed lists of more than three members show header, three members and footer, 5
        // rows; otherwise every member plus 2.
        return isShowAll ? dataList.size() + 2 : (dataList.size() > 3 ? 5 : dataList.size() + 2);
    }

    /**
     * 加上两个显示外 position 都要减去1
     */
    @Override
    public long getItemId(int position) {
        if (isShowAll) {
            //显示全部
            if (position == 0) return -1; //header
            else if (position == dataList.size() + 1) return -2; //footer
            else return dataList.get(position - 1).getUserInfo().getUserId();

        } else {
            //显示不全
            if (position == 0) return -1;//header
            else if (dataList.size() <= 3 && position == dataList.size() + 1) return -2;
            else if (dataList.size() > 3 && position == 4) return -2;
            else return dataList.get(position - 1).getUserInfo().getUserId();
        }
    }

    /**
     * Toggles between collapsed and expanded and redraws every row, which also rebinds each row's
     * pinned slide.
     */
    public void showAllData() {
        isShowAll = !isShowAll;
        notifyDataSetChanged();
    }

    @Override
    public SwipeResultAction onSwipeItem(AbstractSwipeableItemViewHolder holder, int position, int result) {
        // Any result other than a left swipe, such as a cancelled swipe, unpins the row; with no
        // valid position there is nothing to unpin and null is returned.
        switch (result) {
            case Swipeable.RESULT_SWIPED_LEFT:
                return new SwipeLeftResultAction(this, position);
            default:
                return (position != RecyclerView.NO_POSITION) ? new UnpinResultAction(this, position) : null;
        }
    }

    class ItemHolder extends AbstractSwipeableItemViewHolder {


        public ItemHolder(View groupSetMemberItemView) {
            super(groupSetMemberItemView);
        }

        @Override
        public View getSwipeableContainerView() {
            // Member rows slide their inner container. Header and footer have none (the swipe
            // library refuses the item view itself), so they never slide.
            if (itemView instanceof ChatGroupSetMemberItemView) {
                return ((ChatGroupSetMemberItemView) itemView).getItemContainer();
            } else {
                return null;
            }
        }
    }

    @Override
    public int onGetSwipeReactionType(AbstractSwipeableItemViewHolder holder, int position, int x, int y) {
        // A swipe may start only when the touch lands inside a member's container, which header
        // and footer lack; after release the row stays moved to the swiped side.
        if (holder.getSwipeableContainerView() != null && hitTest(holder.getSwipeableContainerView(), x, y)) {
            return Swipeable.REACTION_CAN_SWIPE_LEFT | Swipeable.AFTER_SWIPE_REACTION_MOVE_TO_SWIPED_DIRECTION;
        } else {
            return Swipeable.REACTION_CAN_NOT_SWIPE_ANY;
        }
    }

    @Override
    public void onSetSwipeBackground(AbstractSwipeableItemViewHolder holder, int position, int type) {

    }

    public boolean hitTest(View v, int x, int y) {
        // Adds the rounded translation to the layout bounds so the test follows the slid view,
        // e.g. left 0, right 100 and translationX 12.6 give 13 to 113.
        final int tx = (int) (ViewCompat.getTranslationX(v) + 0.5f);
        final int ty = (int) (ViewCompat.getTranslationY(v) + 0.5f);
        final int left = v.getLeft() + tx;
        final int right = v.getRight() + tx;
        final int top = v.getTop() + ty;
        final int bottom = v.getBottom() + ty;

        return (x >= left) && (x <= right) && (y >= top) && (y <= bottom);
    }

    public void setHasRemoveMemberPermission(boolean hasRemoveMemberPermission) {
        isHasRemoveMemberPermission = hasRemoveMemberPermission;
    }

    /**
     * Member ids of pinned rows as strings; the contains check before each add keeps entries
     * unique, and the String argument makes remove drop the value rather than an index.
     */
    private List<String> pinnedMap = new ArrayList<>();

    class SwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        private ChatGroupSetAdapter chatGroupSetAdapter;
        private final int mPosition;

        SwipeLeftResultAction(ChatGroupSetAdapter chatGroupSetAdapter, int position) {
            mPosition = position;
            this.chatGroupSetAdapter = chatGroupSetAdapter;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            // Ignores the header, the footer and any position beyond the current list.
            if (mPosition > 0 && mPosition <= ChatGroupSetAdapter.this.dataList.size()) {
                boolean isPinned = chatGroupSetAdapter.pinnedMap.contains(String.valueOf(
                        chatGroupSetAdapter.dataList.get(mPosition - 1).getId()));
                if (!isPinned) {
                    chatGroupSetAdapter.pinnedMap.add(String.valueOf(chatGroupSetAdapter.dataList.get(mPosition - 1).getId()));
                    // Rebinding makes onBindViewHolder show the row slid open.
                    chatGroupSetAdapter.notifyItemChanged(mPosition);
                }
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Drops the adapter reference once the library is done with this action.
            this.chatGroupSetAdapter = null;
        }
    }

    public class UnpinResultAction extends SwipeResultActionDefault {
        private ChatGroupSetAdapter chatGroupSetAdapter;
        private final int mPosition;

        UnpinResultAction(ChatGroupSetAdapter chatGroupSetAdapter, int position) {
            mPosition = position;
            this.chatGroupSetAdapter = chatGroupSetAdapter;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            if (mPosition > 0 && mPosition <= ChatGroupSetAdapter.this.dataList.size()) {
                boolean isPinned = chatGroupSetAdapter.pinnedMap.contains(String.valueOf(
                        chatGroupSetAdapter.dataList.get(mPosition - 1).getId()));
                // Only a pinned row changes; the rebind sets its slide back to 0.
                if (isPinned) {
                    chatGroupSetAdapter.pinnedMap.remove(String.valueOf(chatGroupSetAdapter.dataList.get(mPosition - 1).getId()));
                    chatGroupSetAdapter.notifyItemChanged(mPosition);
                }
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            this.chatGroupSetAdapter = null;
        }
    }

    /**
     * Lets the library's swipe constants be named briefly inside this class.
     */
    private interface Swipeable extends SwipeableItemConstants {
    }
}
