/*
 * Settings screen contract that receives one LiveStorySetting through updateData and can be
 * finished.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.LiveStorySetting;

public interface LiveStorySettingView extends MvpView {

    Context getContext();

    void updateData(LiveStorySetting liveStorySetting);

    void finish();
}
