/*
 * Shows a bottom-anchored panel of live-stream tool buttons above a grid of games. The constructor
 * binds the views, and initDialog sizes the window and sets the starting icon states. initData
 * then opens a main-thread Realm and listens to the RealmLiveInGame table. updateGames rewrites
 * that table from the server, and the change listener rebuilds gameList and pushes it into the
 * grid adapter. Most buttons dismiss the dialog and post an argument-free EventBus event for the
 * host, while the game-voice button flips a stored preference instead; the owner must call
 * detached() to drop the listener and close the Realm.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.ShowGameType;
import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmLiveInGame;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.ChangeUserDataEvent;
import com.galvaro.jufun.event.LiveCommentLevelRestrictionEvent;
import com.galvaro.jufun.event.LivePluginMicMixEvent;
import com.galvaro.jufun.event.LivePluginMirrorEvent;
import com.galvaro.jufun.event.LivePluginRedpocketEvent;
import com.galvaro.jufun.event.LivePluginShareEvent;
import com.galvaro.jufun.event.LivePluginSoundEffectEvent;
import com.galvaro.jufun.event.LivePluginSwitchCameraEvent;
import com.galvaro.jufun.game.ScreenState;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.adapter.GameListGridAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LivePluginsDialog extends Dialog {

    @BindView(R.id.layout_base_tools)
    LinearLayout layoutBaseTools;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.layout_send_redPocket)
    LinearLayout layoutSendRedPocket;
    @BindView(R.id.layout_switch_camera)
    LinearLayout layoutSwitchCamera;
    @BindView(R.id.layout_sound_effect)
    LinearLayout layoutSoundEffect;
    @BindView(R.id.layout_switch_mirror)
    LinearLayout layoutSwitchMirror;
    @BindView(R.id.imageview_share)
    ImageView imageviewShare;
    @BindView(R.id.imageview_send_redPocket)
    ImageView imageviewSendRedPocket;
    @BindView(R.id.imageview_switch_camera)
    ImageView imageviewSwitchCamera;
    @BindView(R.id.imageview_sound_effect)
    ImageView imageviewSoundEffect;
    @BindView(R.id.imageview_switch_mirror)
    ImageView imageviewSwitchMirror;
    @BindView(R.id.view_flag)
    View viewFlag;
    @BindView(R.id.live_comment_level_restriction)
    ImageView liveCommentLevelRestriction;

    @BindView(R.id.layout_live_comment_level_restriction)
    LinearLayout layoutLiveCommentLevelRestriction;
    @BindView(R.id.imageview_mic)
    ImageView imageviewMic;
    @BindView(R.id.layout_mic)
    LinearLayout layoutMic;
    @BindView(R.id.layout_game_voice)
    LinearLayout layoutGameVoice;
    @BindView(R.id.icon_game_voice)
    ImageView iconGameVoice;
    @BindView(R.id.desc_game_voice)
    NormalTypeFaceTextView descGameVoice;
    @BindView(R.id.gd_games)
    GridView gamesGridview;

    private final String roomId;
    private final UserLiveCharacterType userLiveCharacterType;
    /**
     * Passed to the adapter on every refresh so it can mark the game in play; replaced by
     * show(int).
     */
    private int currentPlayGameId;
    private GameListGridAdapter gameGridAdapter;
    private RealmChangeListener realmChangeListener;
    /**
     * Read only once in initDialog, to choose the starting camera icon.
     */
    private boolean isFrontCamera;
    private ScreenState screenState;
    private boolean isHundredRunning;
    private DefaultValuePreferences mDefaultValuePreferences;
    /**
     * Cached copy of the sound-effect preference: 0 shows the closed icon, and any other value is
     * treated as on.
     */
    private int mSoundEffectStatus;

    /**
     * The order of steps matters: setContentView must run before ButterKnife.bind, and the fields
     * and mSoundEffectStatus must be set before initDialog, which reads isFrontCamera,
     * isHundredRunning and the sound status and touches the bound views.
     */
    public LivePluginsDialog(Context context, String roomId, UserLiveCharacterType userLiveCharacterType, int currentPlayGameId, boolean isFrontCamera, ScreenState screenState, boolean isHundredRunning) {
        super(context, R.style.transparent_dialog_in_bottom_theme);
        setContentView(R.layout.live_plugins_dialog);
        ButterKnife.bind(this);
        this.roomId = roomId;
        this.userLiveCharacterType = userLiveCharacterType;
        this.currentPlayGameId = currentPlayGameId;
        this.isFrontCamera = isFrontCamera;
        this.screenState = screenState;
        this.isHundredRunning = isHundredRunning;
        mDefaultValuePreferences = DefaultValuePreferences.getInstance(context);
        mSoundEffectStatus = mDefaultValuePreferences.getSoundEffect();
        initDialog();
        initData();
        addListener();
    }

    /**
     * Each toggle button flips its icon's selected flag before dismissing, but the posted events
     * carry no value, so receivers must track the new state themselves.
     */
    private void addListener() {
        layoutShare.setOnClickListener(view -> {
            dismiss();
            EventBus.getDefault().post(new LivePluginShareEvent());
        });
        layoutSendRedPocket.setOnClickListener(view -> {
            dismiss();
            EventBus.getDefault().post(new LivePluginRedpocketEvent());
        });
        layoutSwitchCamera.setOnClickListener(view -> {
            imageviewSwitchCamera.setSelected(!imageviewSwitchCamera.isSelected());
            // The drawable follows the new selected flag, so a second tap returns to the plain
            // icon.
            imageviewSwitchCamera.setImageResource(imageviewSwitchCamera.isSelected() ? R.drawable.icon_live_plugin_camera_select : R.drawable.icon_live_plugin_camera);
            dismiss();
            EventBus.getDefault().post(new LivePluginSwitchCameraEvent());
        });
        layoutSoundEffect.setOnClickListener(view -> {
            imageviewSoundEffect.setSelected(!imageviewSoundEffect.isSelected());
            imageviewSoundEffect.setImageResource(imageviewSoundEffect.isSelected() ? R.drawable.icon_live_plugin_sound_effect_select : R.drawable.icon_live_plugin_sound_effect);
            dismiss();
            EventBus.getDefault().post(new LivePluginSoundEffectEvent());
        });
        layoutMic.setOnClickListener(view -> {
            imageviewMic.setSelected(!imageviewMic.isSelected());
            imageviewMic.setImageResource(imageviewMic.isSelected() ? R.drawable.icon_live_plugin_mic_select : R.drawable.icon_live_plugin_mic);
            dismiss();
            EventBus.getDefault().post(new LivePluginMicMixEvent());
        });
        layoutSwitchMirror.setOnClickListener(view -> {
            imageviewSwitchMirror.setSelected(!imageviewSwitchMirror.isSelected());
            imageviewSwitchMirror.setImageResource(imageviewSwitchMirror.isSelected() ? R.drawable.icon_live_plugin_mirror_select : R.drawable.icon_live_plugin_mirror);
            dismiss();
            EventBus.getDefault().post(new LivePluginMirrorEvent());
        });
        // The transparent spacer above the panel closes the dialog, acting as an outside-tap area.
        viewFlag.setOnClickListener(view -> {
            dismiss();
        });
        layoutLiveCommentLevelRestriction.setOnClickListener(view -> {
            dismiss();
            EventBus.getDefault().post(new LiveCommentLevelRestrictionEvent());
        });
        // No event is posted here; the stored preference is the only state that changes.
        layoutGameVoice.setOnClickListener(view -> {
            changeGameVoiceState();
            dismiss();
        });
    }

    /**
     * Toggles between 0 and 1 and writes the preference before redrawing. For example, a status of
     * 0 stores 1 and switches to the close icon; a status of 2 is treated as on and becomes 0.
     */
    private void changeGameVoiceState() {
        if (mSoundEffectStatus == 0) {
            mDefaultValuePreferences.setSoundEffect(1);
            mSoundEffectStatus = 1;
        } else {
            mDefaultValuePreferences.setSoundEffect(0);
            mSoundEffectStatus = 0;
        }
        updateGameVoiceLayout();
    }

    /**
     * Anchors the window at the bottom at full width and wrapped height, and
     * onWindowAttributesChanged applies those attributes.
     */
    private void initDialog() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.present_dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.translucent);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(layoutParams);

        // The camera icon is selected when the back camera is in use, so on open it matches the
        // camera the host reported.
        imageviewSwitchCamera.setSelected(!isFrontCamera);
        imageviewSwitchCamera.setImageResource(imageviewSwitchCamera.isSelected() ? R.drawable.icon_live_plugin_camera_select : R.drawable.icon_live_plugin_camera);
        gamesGridview.setOverScrollMode(View.OVER_SCROLL_NEVER);


        //初次计算好，后面就不需要了
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewFlag.getLayoutParams();
        // The spacer takes a third of the screen height; on a 1920 px screen, for example, it is
        // 640 px tall.
        layoutParams2.height = SystemUtils.getScreenHeightPx() / 3;
        viewFlag.setLayoutParams(layoutParams2);

        initLiveCommentLevelRestriction();

        // The game-voice row exists only while isHundredRunning is true; otherwise it is removed
        // from the layout.
        if (isHundredRunning) {
            updateGameVoiceLayout();
        } else {
            layoutGameVoice.setVisibility(View.GONE);
        }
    }

    private void updateGameVoiceLayout() {
        if (mSoundEffectStatus == 0) {
            iconGameVoice.setImageResource(R.drawable.live_hundred_closed_music_icon);
            descGameVoice.setText(getContext().getResources().getString(R.string.closed_game_sound_effect_text));
        } else {
            iconGameVoice.setImageResource(R.drawable.live_hundred_close_music_icon);
            descGameVoice.setText(getContext().getResources().getString(R.string.close_game_sound_effect_text));
        }
    }

    /**
     * Fetches the user detail (passing -1), saves it and broadcasts the basic info, then fetches
     * the minimum grade allowed to set comment restrictions. A fresh grade is cached in Config,
     * while a null reply or an error falls back to the cached value. If the user detail is null,
     * nothing runs and the row keeps its layout default.
     */
    private void initLiveCommentLevelRestriction() {
        DataClient.getUserDetail(-1, userDetailInfo -> {
            if (userDetailInfo != null) {
                UserService.getInstance().saveUserDetail(userDetailInfo);
                EventBus.getDefault().post(new ChangeUserDataEvent(userDetailInfo.getUserBasicInfo()));
                DataClient.getCanSetLiveCommentLevel(canSetLiveCommentLevel -> {
                    if (canSetLiveCommentLevel != null) {
                        Config.saveCanSetLiveCommentLevel(canSetLiveCommentLevel);
                        setLiveCommentLevelRestrictionVisibility(userDetailInfo, canSetLiveCommentLevel);
                    } else {
                        setLiveCommentLevelRestrictionVisibility(userDetailInfo, Config.getCanSetLiveCommentLevel());
                    }
                }, (code, errorMsg, response) -> {
                    setLiveCommentLevelRestrictionVisibility(userDetailInfo, Config.getCanSetLiveCommentLevel());
                });
            }
        }, null);
    }

    /**
     * The row is shown when the user's grade reaches the threshold. For example, grade 5 with
     * threshold 3 shows it, and grade 2 hides it. Without basic info, the visibility is left as it
     * was.
     */
    private void setLiveCommentLevelRestrictionVisibility(UserDetailInfo userDetailInfo, int canSetLiveCommentLevel) {
        if (layoutLiveCommentLevelRestriction != null) {
            // The view null check matters because this runs from network callbacks that may arrive
            // late.
            if (userDetailInfo.getUserBasicInfo() != null) {
                if (userDetailInfo.getUserBasicInfo().getGrade() >= canSetLiveCommentLevel) {
                    layoutLiveCommentLevelRestriction.setVisibility(View.VISIBLE);
                } else {
                    layoutLiveCommentLevelRestriction.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The adapter is handed this list instance, which is cleared and refilled in place on each
     * refresh rather than replaced.
     */
    private List<Game> gameList = new ArrayList<>();
    private RealmResults<RealmLiveInGame> realmGames;
    private Realm mainThreadRealm;

    /**
     * Opens a Realm that stays open until detached(). The listener is kept in a field so
     * detached() can remove it, and the first updateGameData call creates the adapter from
     * whatever games are cached before updateGames requests fresh data.
     */
    public void initData() {
        mainThreadRealm = Realm.getDefaultInstance();
        realmGames = mainThreadRealm.where(RealmLiveInGame.class).findAll();
        // Any change to the RealmLiveInGame table, including the rewrite done by updateGames,
        // rebuilds the grid.
        realmGames.addChangeListener(realmChangeListener = ((element) -> {
            updateGameData(realmGames, roomId);
        }));
        updateGameData(realmGames, roomId);
        updateGames();
    }


    /**
     * Re-shows the dialog and pushes the new current game to the adapter right away, without
     * waiting for a Realm change.
     */
    public void show(int currentPlayGameId) {
        this.currentPlayGameId = currentPlayGameId;
        gameGridAdapter.setRealmGames(gameList, currentPlayGameId);
        gameGridAdapter.notifyDataSetChanged();
        show();
    }

    /**
     * Rebuilds gameList from every cached row. The first call creates the adapter and attaches it
     * to the grid; roomId and userLiveCharacterType are used only at that point, and later calls
     * just pass the refreshed list and current game id.
     */
    private void updateGameData(RealmResults<RealmLiveInGame> realmGames, String roomId) {
        gameList.clear();
        Stream.of(realmGames).forEach(game -> gameList.add(Game.liveInRealmValueOf(game)));
        if (gameGridAdapter != null) {
            gameGridAdapter.setRealmGames(gameList, currentPlayGameId);
            gameGridAdapter.notifyDataSetChanged();
        } else {
            gameGridAdapter = new GameListGridAdapter(getContext(), gameList, userLiveCharacterType, currentPlayGameId, roomId);
            gamesGridview.setAdapter(gameGridAdapter);
        }
    }

    /**
     * Rewrites the cached game table from the server list. An error reply, or a reply with no
     * games, leaves the cached rows and the grid unchanged.
     */
    public void updateGames() {
        DataClient.getGameList(ShowGameType.LIVE_GAME_LIST, gameData -> {
            if (gameData != null && gameData.getGames() != null) {
                // A separate Realm instance is opened for the write and closed here; the
                // main-thread instance in mainThreadRealm stays open for the listener.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // Deleting and re-inserting inside one transaction makes the listener see a single
                // change, so games dropped on the server also vanish from the grid.
                realm.where(RealmLiveInGame.class).findAll().deleteAllFromRealm();
                Stream.of(gameData.getGames()).forEach(value -> {
                    RealmLiveInGame game = realm.copyToRealmOrUpdate(value.getLiveInRealmData());
                });
                realm.commitTransaction();
                realm.close();
            }
        }, (code, error, response) -> {
        });
    }

    /**
     * Call this when the owner goes away. It removes the change listener and closes the
     * main-thread Realm, and the isClosed check lets a second call pass without closing it again.
     */
    public void detached() {
        if (realmGames != null && realmChangeListener != null) {
            realmGames.removeChangeListener(realmChangeListener);
        }
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            mainThreadRealm.close();
        }
    }
}
