/*
 * Supplies a grid with one GameCardItemView per Game, each set up with the shared room id, the
 * viewer's live character type and the id of the game being played. setRealmGames swaps the list
 * and the playing id after construction.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.customview.GameCardItemView;

import java.util.List;

public class GameListGridAdapter extends BaseAdapter {
    private Context context;
    private List<Game> gameList;
    private UserLiveCharacterType userLiveCharacterType;
    private int playingGameId = -1;
    private String roomId;

    public GameListGridAdapter(Context context, List<Game> gameList, UserLiveCharacterType userLiveCharacterType, int playingGameId, String roomId) {
        this.context = context;
        this.gameList = gameList;
        this.userLiveCharacterType = userLiveCharacterType;
        this.playingGameId = playingGameId;
        this.roomId = roomId;
    }

    @Override
    public int getCount() {
        return gameList.size();
    }

    @Override
    public Object getItem(int position) {
        return gameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow a game when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new card is built on every call rather than reusing convertView, then filled from the
        // game at this position.
        GameCardItemView itemView = new GameCardItemView(context);
        Game realmGame = gameList.get(position);
        itemView.setGame(roomId, realmGame, userLiveCharacterType, playingGameId);
        return itemView;
    }

    /**
     * Replaces the backing list and playing game id without notifying anyone, so the grid shows
     * the change only after the adapter's observers are notified.
     */
    public void setRealmGames(List<Game> gameList, int playingGameId) {
        this.gameList = gameList;
        this.playingGameId = playingGameId;
    }
}
