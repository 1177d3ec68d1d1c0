/*
 * One row of the live settings popup. Each constructor inflates the same row layout into this
 * view, binds the icon and text children through ButterKnife and starts the row INVISIBLE.
 * setLiveSettingPopupItem fills the row from an item and keeps that item so a click handler can
 * later read its type. showOpenAnim and showCloseAnim switch the row between VISIBLE and
 * INVISIBLE.
 */
package com.galvaro.jufun.view.customview.liveSettingPopup;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosTextView;

public class LiveSettingPopupItemView extends RelativeLayout {
    @BindView(R.id.icon)
    View icon;
    @BindView(R.id.content)
    KratosTextView contentTextView;

    /**
     * Last item passed to setLiveSettingPopupItem; it is null until the first call, so
     * getLiveSettingPopupItem returns null before then.
     */
    private LiveSettingPopupItem liveSettingPopupItem;

    public LiveSettingPopupItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_setting_popup_item_view, this, true);
        // Binding must follow inflation, because the binding looks up R.id.icon and R.id.content
        // as required views and fails if they are absent.
        ButterKnife.bind(this);

        // Starting INVISIBLE keeps a newly added row hidden until showOpenAnim runs, while the row
        // still takes its place in the parent's layout.
        setVisibility(INVISIBLE);
    }

    public LiveSettingPopupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_setting_popup_item_view, this, true);
        ButterKnife.bind(this);

        setVisibility(INVISIBLE);
    }

    public LiveSettingPopupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_setting_popup_item_view, this, true);
        ButterKnife.bind(this);

        setVisibility(INVISIBLE);
    }

    @TargetApi(21)
    public LiveSettingPopupItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_setting_popup_item_view, this, true);
        ButterKnife.bind(this);

        setVisibility(INVISIBLE);
    }

    public void setLiveSettingPopupItem(LiveSettingPopupItem liveSettingPopupItem) {
        this.liveSettingPopupItem = liveSettingPopupItem;

        // The icon id is applied as a background, not as an image source. A null item throws
        // NullPointerException here, after the field has already been replaced.
        icon.setBackgroundResource(liveSettingPopupItem.getIconResId());
        contentTextView.setText(liveSettingPopupItem.getContent());
    }

    public void showOpenAnim(int translateYTimeMs, int endAnimationTimeMs, int translateFromY) {
        setVisibility(VISIBLE);
    }

    public void showCloseAnim(int translateYTimeMs, int endAnimationTimeMs, int translateToY) {
        setVisibility(INVISIBLE);
    }

    public LiveSettingPopupItem getLiveSettingPopupItem() {
        return liveSettingPopupItem;
    }
}
