/*
 * Lays out games from a Realm query as a grid of GameCardItemView cards, one view type for every
 * cell. The room id, the user's live role and the currently playing game id are fixed at
 * construction and passed to every card on bind, so cards can show their state against the game
 * being played. setRealmGames swaps the results without notifying the adapter.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.realm.RealmLiveInGame;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.customview.GameCardItemView;

import io.realm.RealmResults;

public class GameGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RealmResults<RealmLiveInGame> realmGames;
    private UserLiveCharacterType userLiveCharacterType;
    /**
     * -1 is only the field's default; the constructor always replaces it.
     */
    private int playingGameId = -1;
    private String roomId;

    public GameGridAdapter(Context context, RealmResults<RealmLiveInGame> realmGames,
                           UserLiveCharacterType userLiveCharacterType, int playingGameId, String roomId) {
        this.context = context;
        this.realmGames = realmGames;
        this.userLiveCharacterType = userLiveCharacterType;
        this.playingGameId = playingGameId;
        this.roomId = roomId;
    }

    @Override
    public int getItemCount() {
        return realmGames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RealmLiveInGame realmGame = realmGames.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // A Realm object that is no longer valid is not bound, so its recycled card keeps whatever
        // it showed before.
        if (realmGame.isValid()) {
            itemViewHolder.itemView.setGame(roomId, realmGame, userLiveCharacterType, playingGameId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GameCardItemView gameCardItemView = new GameCardItemView(context);
        return new ItemViewHolder(gameCardItemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Single cell type, so every recycled holder can take any game.
        return 0;
    }

    public void setRealmGames(RealmResults<RealmLiveInGame> realmGames) {
        // The caller must notify the adapter after swapping results.
        this.realmGames = realmGames;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Hides the base class's itemView field with the typed card, so bind can call setGame
         * without a cast.
         */
        GameCardItemView itemView;

        public ItemViewHolder(GameCardItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
