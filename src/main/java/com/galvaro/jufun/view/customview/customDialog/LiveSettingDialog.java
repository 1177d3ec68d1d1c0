/*
 * Bottom sheet of live-room settings: toggling game sound effects, closing or reopening the live
 * view, folding the game, and opening history. The constructor stores the current fold, surface
 * and live state and binds the views. initData then reads the live switch and sound status from
 * DefaultValuePreferences and sets the icons and labels, and setGameType decides whether the
 * history row is shown. Each click acts and then dismisses the dialog. The sound toggle is saved
 * to preferences here, while the close, fold and history actions go to the listener and do nothing
 * if none is set.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.game.ScreenState;
import com.galvaro.jufun.util.preference.DefaultValuePreferences;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class LiveSettingDialog extends Dialog {

    private Context mContext;//当前上下文
    /**
     * Points to this dialog so the click lambdas can dismiss it.
     */
    private LiveSettingDialog settingDialog;
    /**
     * Live switch read from preferences. It is consulted for the close-live icon only when
     * liveState is OWNER_LIVING, where 0 selects the close option.
     */
    private int defaultLiveSwitch;
    private int mSoundEffectStatus;//0:关闭  1:打开
    private DefaultValuePreferences mDefaultValuePreferences;

    private ScreenState screenState;//屏幕的状态（横屏or竖屏）

    private boolean isGemaFold;//游戏是否是折叠状态

    /**
     * Decides the close-live icon when the state is not OWNER_LIVING, and flips on each close-live
     * click.
     */
    private boolean isSurfaceVisible;
    private LiveState liveState;

    @BindView(R.id.icon_close_live)
    ImageView closeLiveIcon;

    @BindView(R.id.desc_close_live)
    NormalTypeFaceTextView closeLiveDesc;

    @BindView(R.id.layout_close_live)
    LinearLayout closeLiveLayout;

    @BindView(R.id.icon_fold_game)
    ImageView foldGameIcon;

    @BindView(R.id.desc_fold_game)
    NormalTypeFaceTextView foldGameDesc;

    @BindView(R.id.layout_fold_game)
    LinearLayout foldGameLayout;

    @BindView(R.id.layout_live_history)
    LinearLayout mHistoryRecrodLayout;

    //游戏声音特效
    @BindView(R.id.iv_game_sound_effect)
    ImageView ivGameSoundEffect;

    @BindView(R.id.tv_game_sound_effect)
    TextView tvGameSoundEffect;

    @BindView(R.id.ll_close_game_music)
    LinearLayout llCloseGameMusic;


    public LiveSettingDialog(Context context, ScreenState screenState, boolean isGameFold,
                             boolean isSurfaceVisible, LiveState liveState, int gameId) {
        super(context, R.style.transparent_dialog_in_bottom_theme);
        this.setContentView(R.layout.live_setting_dialog);
        this.mContext = context;
        this.screenState = screenState;
        this.settingDialog = this;
        this.isGemaFold = isGameFold;
        this.isSurfaceVisible = isSurfaceVisible;
        this.liveState = liveState;
        // Binding comes after setContentView and before the init calls, which all touch bound
        // views. initData also loads the preferences object and mSoundEffectStatus that the sound
        // toggle later uses.
        ButterKnife.bind(this);

        initDialog();
        initData();
        addListener();
        setGameType(gameId);
    }

    private void addListener() {
        // The sound toggle works without a listener: it saves the new status and dismisses the
        // dialog.
        llCloseGameMusic.setOnClickListener(v -> {
            closeOrOpenSoundEffect();
            settingDialog.dismiss();
        });

        closeLiveLayout.setOnClickListener(v -> {
            if(liveSettigListener != null){
                liveSettigListener.onCloseLive();
                // isSurfaceVisible flips, but the close icon is not redrawn before the dialog is
                // dismissed.
                isSurfaceVisible = !isSurfaceVisible;
                settingDialog.dismiss();
            }
        });

        foldGameLayout.setOnClickListener(v -> {
            if(liveSettigListener != null){
                liveSettigListener.onFoldGame();
                // The fold flag flips and the fold icon is redrawn before the dialog is dismissed.
                isGemaFold = !isGemaFold;
                updateGameFoldState();
                settingDialog.dismiss();
            }
        });

        mHistoryRecrodLayout.setOnClickListener(v -> {
            if(liveSettigListener != null){
                liveSettigListener.onHistoryRecord();
                settingDialog.dismiss();
            }
        });
    }


    /**
     * Slides in with present_dialog_animation, spans the full width at the bottom of the screen,
     * and is only as tall as its content.
     */
    private void initDialog() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.present_dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.translucent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
    }

    /**
     * Public, so a later call reloads both preference values and refreshes the sound, fold and
     * close-live indicators.
     */
    public void initData() {
        mDefaultValuePreferences = DefaultValuePreferences.getInstance(mContext);
        defaultLiveSwitch = mDefaultValuePreferences.getLiveSwitch();
        mSoundEffectStatus = mDefaultValuePreferences.getSoundEffect();

        setChangedUI();
        updateGameFoldState();
        updateCloseIconState();
    }


    /**
     * Example: for an owner who is living with defaultLiveSwitch 1, the open-live icon and text
     * show even if isSurfaceVisible is true.
     */
    private void updateCloseIconState() {
        if (liveState == LiveState.OWNER_LIVING) {
            if(defaultLiveSwitch == 0){
                closeLiveIcon.setImageResource(R.drawable.icon_setting_close_live);
                closeLiveDesc.setText(R.string.live_setting_close_live);
            }else {
                closeLiveIcon.setImageResource(R.drawable.icon_setting_open_live);
                closeLiveDesc.setText(R.string.live_setting_open_live);
            }
        } else {
            if(isSurfaceVisible){
                closeLiveIcon.setImageResource(R.drawable.icon_setting_close_live);
                closeLiveDesc.setText(R.string.live_setting_close_live);
            }else{
                closeLiveIcon.setImageResource(R.drawable.icon_setting_open_live);
                closeLiveDesc.setText(R.string.live_setting_open_live);
            }
        }
    }

    private void updateGameFoldState() {
        if (isGemaFold) {// 已折叠游戏
            foldGameIcon.setImageResource(R.drawable.live_hundred_folded_game_icon);
            foldGameDesc.setText(R.string.live_setting_open_game);
        } else {// 未折叠游戏
            foldGameIcon.setImageResource(R.drawable.live_hundred_fold_game_icon);
            foldGameDesc.setText(R.string.live_setting_fold_game);
        }
    }


    /**
     * Only status 0 selects the closed icon and text; any nonzero status is treated as on.
     */
    public void setChangedUI() {
        if (mSoundEffectStatus == 0) {
            ivGameSoundEffect.setImageResource(R.drawable.live_hundred_closed_music_icon);
            tvGameSoundEffect.setText(mContext.getResources().getString(R.string.closed_game_sound_effect_text));
        } else {
            ivGameSoundEffect.setImageResource(R.drawable.live_hundred_close_music_icon);
            tvGameSoundEffect.setText(mContext.getResources().getString(R.string.close_game_sound_effect_text));
        }
    }

    /**
     * Only these two game codes change visibility; any other gameId leaves the history row as the
     * layout set it.
     */
    public void setGameType(int gameId){
        if(gameId == GameType.LUCK_FRUIT.getCode()){
            mHistoryRecrodLayout.setVisibility(View.GONE);

        }else if(gameId == GameType.HUNDRED_BULL.getCode()){
            mHistoryRecrodLayout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Example: status 0 writes 1 to both preferences and the field, while status 1 or any other
     * value writes 0; the icon and label are then refreshed.
     */
    private void closeOrOpenSoundEffect(){
        if (mSoundEffectStatus == 0) {//如果游戏音效是关闭状态  点击就打开的音效 反之亦然
            mDefaultValuePreferences.setSoundEffect(1);
            mSoundEffectStatus = 1;
        } else {
            mDefaultValuePreferences.setSoundEffect(0);
            mSoundEffectStatus = 0;
        }
        setChangedUI();
    }

    private OnLiveSettigListener liveSettigListener;

    /**
     * Replaces any earlier listener; without one, the close, fold and history clicks do nothing.
     */
    public void setOnLiveSettigListener(OnLiveSettigListener settigListener){
        liveSettigListener = settigListener;
    }

    public interface OnLiveSettigListener{
        void onCloseLive();//关闭直播
        void onFoldGame();//折叠游戏
        void onHistoryRecord();//历史记录被点击
        void onChangeScreen();

    }


}
