/*
 * Kinds of entry in the live settings popup; each kind gets at most one row.
 */
package com.galvaro.jufun.view.customview.liveSettingPopup;

public enum LiveSettingPopupType {
    REVERB,
    FLIP,
    SHARE_LIVE,
    ASSIST_SOUND
}
