/*
 * Declares an image viewer view fed a list of Album entries and the owning user's details, with a
 * context and a way to finish.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

import java.util.List;

public interface BigImageView extends MvpView {
    void setImageData(List<Album> albums);

    Context getContext();

    void finish();

    void setUserDetail(UserDetailInfo user);
}
