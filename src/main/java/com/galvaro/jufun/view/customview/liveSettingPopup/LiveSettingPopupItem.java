/*
 * Immutable description of one entry in the live settings popup: its type, which
 * LiveSettingPopupView uses as the entry's identity, the text to show, a second text and an icon
 * drawable resource id.
 */
package com.galvaro.jufun.view.customview.liveSettingPopup;

public class LiveSettingPopupItem {
    private LiveSettingPopupType liveSettingPopupType;
    private String content;
    private String alreadyContent;
    private int iconResId;

    public LiveSettingPopupItem(LiveSettingPopupType liveSettingPopupType, String content, String alreadyContent, int iconResId) {
        this.liveSettingPopupType = liveSettingPopupType;
        this.content = content;
        this.alreadyContent = alreadyContent;
        this.iconResId = iconResId;
    }

    public LiveSettingPopupType getLiveSettingPopupType() {
        return liveSettingPopupType;
    }

    public String getContent() {
        return content;
    }

    public String getAlreadyContent() {
        return alreadyContent;
    }

    public int getIconResId() {
        return iconResId;
    }
}
