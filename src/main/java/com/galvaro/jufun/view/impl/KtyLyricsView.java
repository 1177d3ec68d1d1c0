/*
 * Search screen contract where searchResult and loadMoreResult both return the query text with its
 * SongResponse.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.SongResponse;

public interface KtyLyricsView extends MvpView {

    Context getContext();

    void searchResult(String content, SongResponse songResponse);

    void loadMoreResult(String content, SongResponse songResponse);
}
