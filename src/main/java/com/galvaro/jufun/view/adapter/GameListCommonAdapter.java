/*
 * Shows a game list in a RecyclerView with a banner header at position 0 and one
 * GameCommonItemView per game after it. Positions are shifted by one, so adapter position n shows
 * games[n - 1]. The header is always counted, so an empty game list still gives one row. setGames
 * replaces the games and the banner data together but does not notify the adapter.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.data.api.response.GameBanner;
import com.galvaro.jufun.view.customview.GameCommonHeaderView;
import com.galvaro.jufun.view.customview.GameCommonItemView;

import java.util.List;

public class GameListCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Context context;
    private List<Game> games;
    private GameBanner gameBanner;
    private Game bannerGame;

    public GameListCommonAdapter(Context context, List<Game> games, GameBanner gameBanner,
                                 Game bannerGame, boolean hasHeader) {
        this.context = context;
        this.games = games;
        this.gameBanner = gameBanner;
        this.bannerGame = bannerGame;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, which is shown whatever the size of the game list.
        return games.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                GameCommonHeaderView headerView = (GameCommonHeaderView) holder.itemView;
                // The header is bound only when both the banner and its game are present;
                // otherwise a recycled header keeps its old content.
                if (gameBanner != null && bannerGame != null) {
                    headerView.setGame(gameBanner, bannerGame);
                }
                break;
            case TYPE_ITEM:
            default:
                // Undoes the header offset: position 3 shows games[2].
                Game game = games.get(position - 1);
                GameCommonItemView itemView = (GameCommonItemView) holder.itemView;
                itemView.setGame(game);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than the header's falls through to the game row.
        switch (viewType) {
            case TYPE_HEADER:
                GameCommonHeaderView headerView = new GameCommonHeaderView(context);
                holder = new HeaderItemViewHolder(headerView);
                break;
            case TYPE_ITEM:
            default:
                GameCommonItemView itemView = new GameCommonItemView(context);
                holder = new ItemViewHolder(itemView);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; there is no footer type.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    public void setGames(List<Game> games, GameBanner gameBanner, Game bannerGame) {
        // The list reference is replaced, not copied.
        this.games = games;
        this.gameBanner = gameBanner;
        this.bannerGame = bannerGame;
    }

    private static class HeaderItemViewHolder extends RecyclerView.ViewHolder {

        GameCommonHeaderView itemView;

        public HeaderItemViewHolder(GameCommonHeaderView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        GameCommonItemView itemView;

        public ItemViewHolder(GameCommonItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
