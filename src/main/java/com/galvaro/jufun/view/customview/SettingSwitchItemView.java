/*
 * Builds a settings row with a name, a divider and a toggle, and ties the toggle to one push or
 * sound preference. setInfo copies an Item's name and state into the views. Each later toggle
 * writes the new state to local Config, to the server through DataClient, or both, depending on
 * the item's content type, and then stores it back into the Item.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.PushSettingKey;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.presenter.SettingFragmentPresenter.Item;

public class SettingSwitchItemView extends RelativeLayout {

    @BindView(R.id.name)
    NormalTypeFaceTextView nameView;
    @BindView(R.id.toggle_button)
    ToggleButton toggleButton;
    @BindView(R.id.spit_line)
    View spitLine;

    /**
     * Inflates into this view before binding, so the required ids exist when the fields are looked
     * up; all three constructors call it right after the superclass constructor.
     */
    private void initViewData() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.setting_switch_view, this, true);
        ButterKnife.bind(this);
    }

    public SettingSwitchItemView(Context context) {
        super(context);
        initViewData();
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewData();
    }


    public void setInfo(Item _item, boolean _isSpitMargin) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
        if (_isSpitMargin) {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spit_line_ml);
        } else {
            layoutParams.leftMargin = 0;
        }
        spitLine.setLayoutParams(layoutParams);
        nameView.setText(_item.getName());
        if(_item.isSelected()){
            toggleButton.setToggleOn(false);
        }else{
            toggleButton.setToggleOff(false);
        }
        // The first four content types are saved locally and sent to the server,
        // LIVE_VIEWER_PAUSE_SOUND_PLAY is only saved locally, GROUP_MESSAGE_NOTIFY is only sent,
        // and any other type changes just the Item.
        toggleButton.setOnToggleChanged((on) -> {
            if (_item.getContentType() == Item.ContentType.UN_REC_UN_FOLLOW_CHAT_PUS) {
                Config.setUnRecUnfollowChatpush(on);
                updatePushSetting(PushSettingKey.CHAT_PUSH, on);
            } else if (_item.getContentType() == Item.ContentType.ONLY_REC_FOLLOW_PUSH) {
                Config.setOnlyRecFollowPush(on);
                updatePushSetting(PushSettingKey.LIVE_PUSH, on);
            } else if (_item.getContentType() == Item.ContentType.CLOSE_APP_SOUND) {
                Config.setHasClosedAppSound(on);
                updatePushSetting(PushSettingKey.SOUND, on);
            } else if (_item.getContentType() == Item.ContentType.HIDE_MESSAGE_DETAIL) {
                Config.setHidePushChatDetail(on);
                updatePushSetting(PushSettingKey.HIDE_CHAT_DETAIL, on);
            } else if (_item.getContentType() == Item.ContentType.LIVE_VIEWER_PAUSE_SOUND_PLAY) {
                Config.setOpenViewerActivityPausePlaySound(on);
            } else if (_item.getContentType() == Item.ContentType.GROUP_MESSAGE_NOTIFY) {
                updatePushSetting(PushSettingKey.GROUP_MESSAGE_NOTIFY, on);
            }
            // Runs for every content type, so the Item keeps matching the toggle even when no
            // preference was written.
            _item.setSelected(on);
        });
    }

    /**
     * For GROUP_MESSAGE_NOTIFY the local Config flag is written only inside the callback passed to
     * DataClient, so it changes only if that callback runs.
     */
    private void updatePushSetting(PushSettingKey _pushSettingKey, boolean _isOpen) {
        DataClient.updatePushSettingItem(_pushSettingKey, _isOpen, (s) -> {
            if (_pushSettingKey == PushSettingKey.GROUP_MESSAGE_NOTIFY) {
                Config.setHideGroupMeesageNotify(_isOpen);
            }
        }, null);
    }

    /**
     * Sends the setting as an int; the callback is empty, so nothing is stored locally.
     */
    private void updatePushSetting(PushSettingKey _pushSettingKey, int _isOpenInt) {
        DataClient.updatePushSettingItem(_pushSettingKey, _isOpenInt, (s) -> {

        }, null);
    }

}
