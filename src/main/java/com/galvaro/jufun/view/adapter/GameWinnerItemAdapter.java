/*
 * Lists game winners in a RecyclerView. The first three positions use a head view that adds a rank
 * title and badge; every later position uses a normal row view. Both row views are inner classes
 * that read the adapter's winnerType to choose which statistic and label to show, so they can only
 * be built from an adapter instance, as onCreateViewHolder does. Each row inflates its layout and
 * binds its fields through ButterKnife when constructed. onBindViewHolder then fills it from the
 * winner at that position and sets a click that opens the winner's profile.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.GameWinner;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.util.FontsUtils;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.activity.WinnerListActivity;

import java.util.List;

public class GameWinnerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the top three rows; TYPE_ITEM covers the rest.
     */
    private static final int TYPE_ITEM_HEADER = 1;
    private static final int TYPE_ITEM = 0;
    private Context context;
    private boolean isHasNext;
    private List<GameWinner> winners;
    /**
     * Chooses which statistic the rows show in num and which label goes in right.
     */
    private WinnerListActivity.WinnerType winnerType;

    public GameWinnerItemAdapter(Context context, List<GameWinner> comments, boolean isHasNext, WinnerListActivity.WinnerType winnerType) {
        this.context = context;
        this.winners = comments;
        this.isHasNext = isHasNext;
        this.winnerType = winnerType;
    }

    /**
     * Swaps in a new winner list without notifying the adapter, so rows refresh only after a
     * notify call.
     */
    public void setWinners(List<GameWinner> winners, boolean isHasNext) {
        this.winners = winners;
        this.isHasNext = isHasNext;
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 get the head layout. For example, a list of 5 gives head, head,
        // head, item, item. A list shorter than three has only head rows.
        return position < 3 ? TYPE_ITEM_HEADER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type rather than recomputing it from position, which keeps
        // the cast matched to the holder class created for that type.
        if (holder.getItemViewType() == TYPE_ITEM_HEADER) {
            GameWinner winner = winners.get(position);
            ItemViewHeadHolder itemViewHolder = (ItemViewHeadHolder) holder;
            itemViewHolder.gameWinnerListItemHeadView.setWinnerData(winner, position);
            itemViewHolder.gameWinnerListItemHeadView.setOnClickListener(view -> {
                // The winner is captured per bind, so a recycled row opens the profile of the user
                // it currently shows.
                Navigator.navigateToOtherProfileFromId(context, winner.getUserId());
            });
        } else {
            GameWinner winner = winners.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Both flags are false here, so for normal rows spitLine is always aligned with the
            // avatar.
            itemViewHolder.gameWinnerListItemView.setWinnerData(false, false, winner, position);
            itemViewHolder.gameWinnerListItemView.setOnClickListener(view -> {
                Navigator.navigateToOtherProfileFromId(context, winner.getUserId());
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM_HEADER) {
            GameWinnerListItemHeadView gameWinnerListItemView = new GameWinnerListItemHeadView(context);
            holder = new ItemViewHeadHolder(gameWinnerListItemView);
        } else {
            GameWinnerListItemView gameWinnerListItemView = new GameWinnerListItemView(context);
            holder = new ItemViewHolder(gameWinnerListItemView);
        }
        return holder;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        GameWinnerListItemView gameWinnerListItemView;

        public ItemViewHolder(GameWinnerListItemView gameWinnerListItemView) {
            super(gameWinnerListItemView);
            this.gameWinnerListItemView = gameWinnerListItemView;
        }
    }

    private static class ItemViewHeadHolder extends RecyclerView.ViewHolder {
        GameWinnerListItemHeadView gameWinnerListItemHeadView;

        public ItemViewHeadHolder(GameWinnerListItemHeadView gameWinnerListItemView) {
            super(gameWinnerListItemView);
            this.gameWinnerListItemHeadView = gameWinnerListItemView;
        }
    }

    /**
     * Normal ranking row for positions 3 onward. It is a non-static inner class because
     * setWinnerData reads the adapter's winnerType.
     */
    public class GameWinnerListItemView extends RelativeLayout {
        @BindView(R.id.item_avatar)
        SimpleDraweeView imgAvatar;
        @BindView(R.id.item_title)
        TextView name;
        @BindView(R.id.item_join)
        TextView join;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.right)
        TextView right;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.item_win)
        TextView win;
        @BindView(R.id.item_unit)
        TextView itemUnit;
        @BindView(R.id.content_top_spit_line)
        View spitLine;

        public GameWinnerListItemView(Context context) {
            super(context);
            initViewData();
        }

        public GameWinnerListItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initViewData();
        }

        public GameWinnerListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initViewData();
        }

        /**
         * Inflates the layout into this view itself (attachToRoot true) before ButterKnife.bind,
         * because the bindings need the child views to exist already.
         */
        private void initViewData() {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutInflater.inflate(R.layout.game_winner_item_normal, this, true);
            ButterKnife.bind(this);
        }

        /**
         * Fills the row from one winner. position is zero-based, so itemNum shows position + 1;
         * for example, position 3 shows 4.
         */
        public void setWinnerData(boolean isFirst, boolean isLast, GameWinner winner, int position) {
            LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
            // When the row is first or last, addRule with 0 removes the ALIGN_LEFT rule. Otherwise
            // the divider's left edge lines up with the avatar's.
            if (isFirst || isLast) {
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.item_avatar);
            }
            // Setting the params back is what makes the changed rule take effect.
            spitLine.setLayoutParams(layoutParams);
            // Nicknames longer than 8 characters are cut to the first 8 plus "...". For example, a
            // 10-character name shows 8 characters followed by the dots.
            name.setText(winner.getNickName().length() > 8 ? winner.getNickName().substring(0, 8) + "..." : winner.getNickName());
            join.setText(String.valueOf(winner.getJoinGames()));
            win.setText(String.valueOf(winner.getWinGames()));
            itemUnit.setText("次");
            num.setTypeface(FontsUtils.getNumTypeface());
            itemNum.setText(String.valueOf(position + 1));
            // BEST_WIN_NUM shows the win rate with a percent sign. Both coin types pass game coins
            // to UnitUtils.formatNum with 10000 and "万" (ten thousand) and differ only in the
            // label. For any other winnerType, num and right keep their earlier text.
            switch (winnerType) {
                case BEST_WIN_NUM:
                    num.setText(String.valueOf(winner.getWinRate() + "%"));
                    right.setText("胜率");
                    break;
                case BEST_COIN_NUM:
                    num.setText(UnitUtils.formatNum(winner.getGameCoins(), 10000, "万"));
                    right.setText("游戏币");
                    break;
                case BEST_HIS_COIN_NUM:
                    num.setText(UnitUtils.formatNum(winner.getGameCoins(), 10000, "万"));
                    right.setText("经手");
                    break;
            }
            // Avatar loading goes through SimpleDraweeRequestUtils, whereas the head view sets the
            // image URI directly.
            SimpleDraweeRequestUtils.showSmallUserAvatarImage(getContext(), winner.getAvatar(), imgAvatar);
        }
    }

    /**
     * Head row for the top three positions. Like the normal row it reads the adapter's winnerType,
     * and it also sets a rank title and badge shape by position.
     */
    public class GameWinnerListItemHeadView extends RelativeLayout {
        @BindView(R.id.item_avatar)
        SimpleDraweeView imgAvatar;
        @BindView(R.id.item_title)
        TextView name;
        @BindView(R.id.head_item_join)
        TextView head_join;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.right)
        TextView right;
        @BindView(R.id.tv_winner_name)
        TextView winnerName;
        @BindView(R.id.item_win)
        TextView win;
        @BindView(R.id.item_unit)
        TextView itemUnit;

        public GameWinnerListItemHeadView(Context context) {
            super(context);
            initViewData();
        }

        public GameWinnerListItemHeadView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initViewData();
        }

        public GameWinnerListItemHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initViewData();
        }

        /**
         * Same inflate-then-bind order as the normal row, using the head layout.
         */
        private void initViewData() {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutInflater.inflate(R.layout.game_winner_head_item, this, true);
            ButterKnife.bind(this);
        }

        public void setWinnerData(GameWinner winner, int position) {
            name.setText(winner.getNickName());
            // Truncation matches the normal row: a nickname over 8 characters keeps 8 and gets
            // "..." appended.
            name.setText(winner.getNickName().length() > 8 ? winner.getNickName().substring(0, 8) + "..." : winner.getNickName());
            head_join.setText(String.valueOf(winner.getJoinGames()));
            win.setText(String.valueOf(winner.getWinGames()));
            itemUnit.setText("次");
            num.setTypeface(FontsUtils.getNumTypeface());
            // Same statistic choice as the normal row; other winnerType values leave num and right
            // unchanged.
            switch (winnerType) {
                case BEST_WIN_NUM:
                    num.setText(String.valueOf(winner.getWinRate() + "%"));
                    right.setText("胜率");
                    break;
                case BEST_COIN_NUM:
                    num.setText(UnitUtils.formatNum(winner.getGameCoins(), 10000, "万"));
                    right.setText("游戏币");
                    break;
                case BEST_HIS_COIN_NUM:
                    num.setText(UnitUtils.formatNum(winner.getGameCoins(), 10000, "万"));
                    right.setText("经手");
                    break;
            }
            imgAvatar.setImageURI(winner.getAvatar());
            // Title text and badge background depend on rank, with positions 0, 1 and 2 each
            // getting their own pair. Any other position would set neither, but the adapter only
            // uses this view for positions 0 to 2, so one branch always applies.
            if (position == 0) {
                winnerName.setText("赌神");
                winnerName.setBackgroundResource(R.drawable.yellow_opacity_8_rectangle_oval_shape);
            } else if (position == 1) {
                winnerName.setText("赌圣");
                winnerName.setBackgroundResource(R.drawable.opacity_9_oval_rectangle_white_shape);
            } else if (position == 2) {
                winnerName.setText("赌侠");
                winnerName.setBackgroundResource(R.drawable.coppery_opacity_8_rectangle_oval_shape);
            }
        }
    }
}
