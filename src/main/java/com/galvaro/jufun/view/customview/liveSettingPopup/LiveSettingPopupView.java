/*
 * Vertical list of live setting rows, one per LiveSettingPopupType, kept in a map so that repeated
 * updates reuse the same row instead of adding another. showLiveSettingPopup adds or refreshes a
 * row for each item and reveals it, with per-row timing derived from the list length.
 * closeLiveSettingPopup hides every child and then calls the close listener. Rows are never
 * removed, so a type shown once stays a child.
 */
package com.galvaro.jufun.view.customview.liveSettingPopup;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvaro.jufun.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveSettingPopupView extends LinearLayout {
    private static final int ITEM_SHOW_END_ANIMATION_TIME_MS = 200;
    private static final int DEFAULT_MAX_ITEM_SHOW_TRANSLATE_Y_TIME_MS = 200;
    /**
     * Vertical pitch of one row in pixels: the row height plus its bottom margin. Offsets are
     * whole multiples of it and getItemTranslateYTimeMs divides by it, so it must not be zero.
     */
    private int minItemShowTranslateY;
    /**
     * Time budget shared by all rows of one opening. showLiveSettingPopup sets it, and
     * closeLiveSettingPopup reuses the value from the last opening, or the default of 200 if the
     * popup was never shown.
     */
    private int maxFastItemShowTranslateYTimeMs = DEFAULT_MAX_ITEM_SHOW_TRANSLATE_Y_TIME_MS;

    private Map<LiveSettingPopupType, LiveSettingPopupItemView> liveSettingPopupTypeViewMap;
    private OnLiveSettingItemClickListener onLiveSettingItemClickListener;

    public LiveSettingPopupView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        liveSettingPopupTypeViewMap = new HashMap<>();
        minItemShowTranslateY = getResources().getDimensionPixelSize(R.dimen.live_setting_popup_item_height) + getResources().getDimensionPixelSize(R.dimen.live_setting_popup_item_mb);
    }

    public LiveSettingPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        liveSettingPopupTypeViewMap = new HashMap<>();
        minItemShowTranslateY = getResources().getDimensionPixelSize(R.dimen.live_setting_popup_item_height) + getResources().getDimensionPixelSize(R.dimen.live_setting_popup_item_mb);
    }

    public LiveSettingPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        liveSettingPopupTypeViewMap = new HashMap<>();
        minItemShowTranslateY = getResources().getDimensionPixelSize(R.dimen.live_setting_popup_item_height) + getResources().getDimensionPixelSize(R.dimen.live_setting_popup_item_mb);
    }

    @TargetApi(21)
    public LiveSettingPopupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(LinearLayout.VERTICAL);

        liveSettingPopupTypeViewMap = new HashMap<>();
        minItemShowTranslateY = getResources().getDimensionPixelSize(R.dimen.live_setting_popup_item_height) + getResources().getDimensionPixelSize(R.dimen.live_setting_popup_item_mb);
    }

    public void updateLiveSettingItem(LiveSettingPopupItem liveSettingPopupItem) {
        // Updates or adds a row without the open step, so a newly added row stays INVISIBLE until
        // the popup is next shown.
        updateLiveSettingItem(liveSettingPopupItem, false, 0, 0);
    }

    private void updateLiveSettingItem(LiveSettingPopupItem liveSettingPopupItem, boolean isShowAnimation, int position, int length) {
        // A type seen for the first time gets a new row appended at the bottom; a known type only
        // refreshes its existing row, which keeps its position.
        if (!liveSettingPopupTypeViewMap.containsKey(liveSettingPopupItem.getLiveSettingPopupType())) {
            final LiveSettingPopupItemView liveSettingPopupItemView = new LiveSettingPopupItemView(getContext());
            liveSettingPopupItemView.setLiveSettingPopupItem(liveSettingPopupItem);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.live_setting_popup_item_mb);
            addView(liveSettingPopupItemView, layoutParams);

            if (isShowAnimation) {
                // Rows nearer the top start further away: with 4 items and a pitch of 60 px, row 0
                // gets 240 px and row 3 gets 60 px.
                final int translateFromY = (length - position) * minItemShowTranslateY;
                int translateYTimeMs = getItemTranslateYTimeMs(translateFromY);
                liveSettingPopupItemView.showOpenAnim(translateYTimeMs, ITEM_SHOW_END_ANIMATION_TIME_MS, translateFromY);
            }

            liveSettingPopupTypeViewMap.put(liveSettingPopupItem.getLiveSettingPopupType(), liveSettingPopupItemView);
            // The listener field is read at click time, so a listener set after the rows exist
            // still receives clicks.
            liveSettingPopupItemView.setOnClickListener(view -> {
                if (onLiveSettingItemClickListener != null) {
                    onLiveSettingItemClickListener.onLiveSettingItemClick(liveSettingPopupItemView.getLiveSettingPopupItem().getLiveSettingPopupType());
                }
            });
        } else {
            LiveSettingPopupItemView liveSettingPopupItemView = liveSettingPopupTypeViewMap.get(liveSettingPopupItem.getLiveSettingPopupType());
            liveSettingPopupItemView.setLiveSettingPopupItem(liveSettingPopupItem);
            if (isShowAnimation) {
                final int translateFromY = (length - position) * minItemShowTranslateY;
                int translateYTimeMs = getItemTranslateYTimeMs(translateFromY);
                liveSettingPopupItemView.showOpenAnim(translateYTimeMs, ITEM_SHOW_END_ANIMATION_TIME_MS, translateFromY);
            }
        }
    }

    public void showLiveSettingPopup(List<LiveSettingPopupItem> liveSettingPopupItemList) {
        // Half the item count times 200 ms, computed as a float so that odd counts keep their
        // half: 4 items give 400 ms, 3 give 300 ms and 1 gives 100 ms. An empty list gives 0 and
        // adds nothing.
        maxFastItemShowTranslateYTimeMs = (int) (liveSettingPopupItemList.size() / 2.0f * DEFAULT_MAX_ITEM_SHOW_TRANSLATE_Y_TIME_MS);
        for (int i = 0; i < liveSettingPopupItemList.size(); i++) {
            updateLiveSettingItem(liveSettingPopupItemList.get(i), true, i, liveSettingPopupItemList.size());
        }
    }

    public void closeLiveSettingPopup(OnLiveSettingPopupCloseListener onLiveSettingPopupCloseListener) {
        // Every child is cast to LiveSettingPopupItemView, so any other kind of view added to this
        // layout would throw ClassCastException here. Offsets use the current child count, which
        // can include rows left over from earlier lists.
        for (int i = 0; i < getChildCount(); i++) {
            final int translateToY = (getChildCount() - i) * minItemShowTranslateY;
            final int translateYTimeMs = getItemTranslateYTimeMs(translateToY);
            ((LiveSettingPopupItemView) getChildAt(i)).showCloseAnim(translateYTimeMs, ITEM_SHOW_END_ANIMATION_TIME_MS, translateToY);
        }

        // Runs right after the close calls are started, not after any animation ends; a null
        // listener is allowed.
        if (onLiveSettingPopupCloseListener != null) {
            onLiveSettingPopupCloseListener.onLiveSettingPopupClose();
        }
    }

    public void setOnLiveSettingItemClickListener(OnLiveSettingItemClickListener onLiveSettingItemClickListener) {
        this.onLiveSettingItemClickListener = onLiveSettingItemClickListener;
    }

    private int getItemTranslateYTimeMs(int translateFromY) {
        // The offset divided by the pitch gives back the row's distance from the bottom, from 1 up
        // to the item count, and the budget is divided by that distance. For a 400 ms budget and 4
        // rows: row 0 gets 400 / 4 = 100 ms, row 2 gets 200 ms and row 3 gets 400 ms, and integer
        // division gives row 1 133 ms.
        return maxFastItemShowTranslateYTimeMs / (translateFromY / minItemShowTranslateY);
    }
}
