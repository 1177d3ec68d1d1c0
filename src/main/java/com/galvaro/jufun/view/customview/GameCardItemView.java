/*
 * A card view that shows one game's cover and name in a live room and turns a tap into the right
 * action for the viewer's role. Construction inflates the card layout into this view and binds its
 * four child views. One of the two setGame overloads then fills them and installs the card's click
 * listener. The listener first checks whether the game needs an upgrade. It then starts, stops or
 * refuses a game for a player, or opens an info dialog for anyone else, by posting events on the
 * default EventBus or opening a bet or subject dialog.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.data.api.response.realm.RealmLiveInGame;
import com.galvaro.jufun.event.DismissGameEvent;
import com.galvaro.jufun.event.LivePluginGameEvent;
import com.galvaro.jufun.event.PlayerStartGameHundredEvent;
import com.galvaro.jufun.event.PlayerStartGameLuckFruitEvent;
import com.galvaro.jufun.event.PlayerStopGameEvent;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.customDialog.CustomDialog;
import com.galvaro.jufun.view.customview.customDialog.DiceBetSettingCenterDialog;
import com.galvaro.jufun.view.customview.customDialog.DrawGuessSelectSubjectDialog;

import org.greenrobot.eventbus.EventBus;

public class GameCardItemView extends LinearLayout {
    /**
     * Set by ButterKnife.bind in initViewData from the inflated layout, and null before that.
     */
    @BindView(R.id.game_icon)
    SimpleDraweeView imgGameIcon;
    @BindView(R.id.game_name)
    NormalTypeFaceTextView tvGameName;
    @BindView(R.id.card_view)
    LinearLayout cardView;
    @BindView(R.id.textview_use_state)
    TextView textviewUseState;

    public GameCardItemView(Context context) {
        super(context);
        initViewData();
    }

    public GameCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public GameCardItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewData();
    }

    /**
     * Inflates with attachToRoot true so the layout's children become children of this
     * LinearLayout. bind must run afterwards because it looks the four views up by id under this
     * view. Every constructor calls this, so the card is ready for setGame as soon as it exists.
     */
    private void initViewData() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.game_item_card_content, this, true);
        ButterKnife.bind(this);
    }

    // 直播游戏插件游戏
    public void setGame(final String roomId, final RealmLiveInGame game, UserLiveCharacterType userLiveCharacterType, int playingGameId) {
        // When this game is the one running, its name is replaced by a fixed stop prompt, matching
        // the tap behaviour below that stops it.
        if (game.getId() == playingGameId) {
            tvGameName.setText("点击停止大家游戏");
        } else {
            tvGameName.setText(game.getName());
        }
        // The cover is requested at a square size, with both sides taken from
        // game_item_in_icon_size.
        imgGameIcon.setImageURI(DataClient.checkNetImageUriFromUri(game.getGameCover(),
                getResources().getDimensionPixelSize(R.dimen.game_item_in_icon_size),
                getResources().getDimensionPixelSize(R.dimen.game_item_in_icon_size),
                -1));


        // The listener captures roomId, game, role and playingGameId as they are now, so setGame
        // must be called again when the running game changes, and each call replaces the previous
        // listener. Example: bound with playingGameId 5, a player tapping game 5 stops it, while
        // tapping game 7 only shows change_game_tips.
        cardView.setOnClickListener(view -> {
            // When an upgrade is needed, the tap has no further effect here.
            if (!SystemUtils.checkGameNeedUpgrade(getContext(), game.getId())) {
                if (userLiveCharacterType != null && userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                    if (game.getId() == playingGameId) { // 点击停止游戏
                        EventBus.getDefault().post(new PlayerStopGameEvent(game));
                    } else {  // 开始游戏
                        // Both -1 and 0 count as no game running; any other value blocks starting
                        // a second game.
                        if (playingGameId == -1 || playingGameId == 0) { // 一次只能运行一个游戏
                            // Posted before any setup dialog opens, even for a game type the
                            // switch does not list.
                            EventBus.getDefault().post(new DismissGameEvent());
                            switch (GameType.valueOfFromCode(game.getId())) {
                                case DICE:
                                case BLACK_JACK:
                                case RUSSIAN_ROULETTE:
                                    new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game)).create().show();
                                    break;
                                case FLAPPY_BIRD:
                                    // Same bet dialog as DICE, but with a minimum of 1000 set
                                    // through setMinNum.
                                    new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game)).setMinNum(1000).create().show();
                                    break;
                                case TEXAS_HOLDEM:
                                    new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game)).createTexasHoldem().show();
                                    break;
                                case DRAW_GUESS:
                                    new DrawGuessSelectSubjectDialog.Builder(getContext(), game.getId()).setRoomId(roomId).create().show();
                                    break;
                                case BAIJIALE:
                                case HAPPY_BULL:
                                    new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game)).create().show();
                                    break;
                            }
                        } else {
                            // Reached when a different game is already running; nothing is posted.
                            Toast.makeText(getContext(), getResources().getString(R.string.change_game_tips), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Any non-player role, or a null role, gets an information dialog. Its
                    // positive button only shows a toast. The negative button casts the context to
                    // BaseActivity, so the card must live in a BaseActivity for that path to work.
                    new CustomDialog.Builder(getContext())
                            .setTitle(game.getName())
                            .setDescription(game.getDescription())
                            .setIcon(R.drawable.alert_play)
                            .setPositiveButton(R.string.to_play_game, (dialog, which) -> {
                                Toast.makeText(getContext(), getResources().getString(R.string.page_start_game_tips), Toast.LENGTH_SHORT).show();
                            })
                            .setNegativeButton(R.string.to_look_game_rules, (dialog, which) -> {
                                // 前往游戏规则页面
                                ((BaseActivity) (getContext())).getNavigator().navigateToGameRules(getContext(), Game.liveInRealmValueOf(game));
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Overload for Game objects. Instead of renaming the card, it marks the running game by
     * showing textviewUseState, and a tap on that same game does nothing rather than stopping it.
     */
    public void setGame(final String roomId, final Game game, UserLiveCharacterType userLiveCharacterType, int playingGameId) {
        tvGameName.setText(game.getName());

        if (game.getId() == playingGameId) {
            textviewUseState.setVisibility(View.VISIBLE);
        } else {
            textviewUseState.setVisibility(View.GONE);
        }

        imgGameIcon.setImageURI(DataClient.checkNetImageUriFromUri(game.getGameCover(),
                getResources().getDimensionPixelSize(R.dimen.game_item_in_icon_size),
                getResources().getDimensionPixelSize(R.dimen.game_item_in_icon_size),
                -1));


        cardView.setOnClickListener(view -> {
            if (!SystemUtils.checkGameNeedUpgrade(getContext(), game.getId())) {
                if (userLiveCharacterType != null && userLiveCharacterType == UserLiveCharacterType.PLAYER) {
                    if (game.getId() == playingGameId) { // 正在进行的游戏, 不做处理

                    } else {  // 开始游戏
                        if (playingGameId == -1 || playingGameId == 0) { // 一次只能运行一个游戏
                            // This overload also posts LivePluginGameEvent ahead of
                            // DismissGameEvent.
                            EventBus.getDefault().post(new LivePluginGameEvent());
                            EventBus.getDefault().post(new DismissGameEvent());
                            switch (GameType.valueOfFromCode(game.getId())) {
                                case DICE:
                                case BLACK_JACK:
                                case RUSSIAN_ROULETTE:
                                    // Bet dialogs get a Game converted from its live realm data,
                                    // while the rules page below receives the Game itself.
                                    new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game.getLiveInRealmData())).create().show();
                                    break;
                                case FLAPPY_BIRD:
                                    new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game.getLiveInRealmData())).setMinNum(1000).create().show();
                                    break;
                                case TEXAS_HOLDEM:
                                    new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game.getLiveInRealmData())).createTexasHoldem().show();
                                    break;
                                case HAPPY_BULL:
                                case BAIJIALE:
                                    new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game.getLiveInRealmData())).create().show();
                                    break;
                                case DRAW_GUESS:
                                    new DrawGuessSelectSubjectDialog.Builder(getContext(), game.getId()).setRoomId(roomId).create().show();
                                    break;
                                // HUNDRED_BULL and LUCK_FRUIT open no dialog. They only post a
                                // start event carrying the game, and neither case is handled in
                                // the other overload.
                                case HUNDRED_BULL: {
                                    EventBus.getDefault().post(new PlayerStartGameHundredEvent(game));
                                    break;
                                }
                                case LUCK_FRUIT: {
                                    EventBus.getDefault().post(new PlayerStartGameLuckFruitEvent(game));
                                    break;
                                }
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.change_game_tips), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    new CustomDialog.Builder(getContext())
                            .setTitle(game.getName())
                            .setDescription(game.getDescription())
                            .setIcon(R.drawable.alert_play)
                            .setPositiveButton(R.string.to_play_game, (dialog, which) -> {
                                Toast.makeText(getContext(), getResources().getString(R.string.page_start_game_tips), Toast.LENGTH_SHORT).show();
                            })
                            .setNegativeButton(R.string.to_look_game_rules, (dialog, which) -> {
                                // 前往游戏规则页面
                                ((BaseActivity) (getContext())).getNavigator().navigateToGameRules(getContext(), game);
                            })
                            .show();
                }
            }
        });
    }
}
