/*
 * Shows a ranked list of top winners in a popup sized from the screen width, or a no-data text
 * when there is nothing to show. The constructor sets the content view and then runs ensureUi,
 * which looks up the list and the empty-text views before applying size and touch settings. The
 * views are found inside that constructor, so they exist before setTopWinnerData can be called.
 * The adapter is built only when the first non-empty list arrives, and every later list is handed
 * to that same adapter.
 */
package com.galvaro.jufun.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.HundredBullTopWinnerResponse;
import com.galvaro.jufun.view.adapter.LiveHundredBullTopWinnerAdapter;

import java.util.List;

/**
 * @Description: 百人大战排行榜
 */
public class TopWinnerPopupWindow extends BasePopupWindow {

    private static final String TAG = TopWinnerPopupWindow.class.getSimpleName();

    private RecyclerView rcvTopWinnnerList;
    private LiveHundredBullTopWinnerAdapter topWinnerAdapter;
    private TextView tvNoDataText;

    private Context mContext;

    public TopWinnerPopupWindow(Context context, View view) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        super((Activity) context, view);
        setContentView(view);
        mContext = context;
        ensureUi();
    }

    @Override
    public void ensureUi() {
        initViews();
        setPopupStyle();
    }

    @Override
    public void initViews() {
        rcvTopWinnnerList = (RecyclerView) findViewById(R.id.rcv_top_winnner_list);
        tvNoDataText = (TextView) findViewById(R.id.tv_no_data_text);
    }

    @Override
    protected void setPopupStyle() {
        // Width is half the screen plus 20dp and height is 7/5 of that, e.g. a 1080px screen at
        // density 3 gives 540+60 = 600px wide and 840px high.
        int popupWidth = SystemUtils.getScreenWidthPx() / 2 + SystemUtils.dpToPx(20);
        setWidth(popupWidth);
        setHeight(popupWidth * 7 / 5);
        setFocusable(true);
        setTouchable(true);
        // Setting a background drawable together with outside touch lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }

    @Override
    public void initEvents() {

    }

    public void initAdapter() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Built with no list; rows come only from setHistoryList.
        topWinnerAdapter = new LiveHundredBullTopWinnerAdapter(mContext, null);
        rcvTopWinnnerList.setAdapter(topWinnerAdapter);
        rcvTopWinnnerList.setLayoutManager(linearLayoutManager);
        rcvTopWinnnerList.setItemAnimator(new DefaultItemAnimator());
        rcvTopWinnnerList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setTopWinnerData(List<HundredBullTopWinnerResponse> winnerData) {
        // For null or empty data the list is hidden and the text shown; the adapter is left as it
        // is, still holding the previous list.
        if (winnerData != null && winnerData.size() > 0) {
            rcvTopWinnnerList.setVisibility(View.VISIBLE);
            tvNoDataText.setVisibility(View.GONE);
            if (topWinnerAdapter == null) {
                initAdapter();
            }
            topWinnerAdapter.setHistoryList(winnerData);
        } else {
            rcvTopWinnnerList.setVisibility(View.GONE);
            tvNoDataText.setVisibility(View.VISIBLE);
        }
    }
}
