/*
 * Welcome screen: it shows and dismisses progress, pauses and resumes a video, hides input, and
 * takes a flag for whether a WeChat response arrived.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

public interface WelcomeView extends MvpView {

    void showProgress();

    void dismissProgress();

    void finish();

    Context getContext();

    void resumeVideo();

    void pauseVideo();

    void hideInput();

    void setIsHaveWeChatResponse(boolean isHaveWeChatResponse);
}
