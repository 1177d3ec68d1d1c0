/*
 * Shows one square cover choice in a two-column grid and marks it when it is the selected cover. A
 * tap posts a LiveSelectCoverEvent carrying this tile's URL. Every tile registered on EventBus
 * receives the event on the main thread and shows or hides its overlay. Tiles register only while
 * attached, so selecting one clears the mark on the others that are on screen.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.event.LiveSelectCoverEvent;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveSelectCoverItemView extends RelativeLayout {

    @BindView(R.id.live_cover)
    SimpleDraweeView liveCover;

    @BindView(R.id.select_view)
    RelativeLayout selectView;

    /**
     * coverUrl is this tile's image. selectCoverUrl is the selected image; it is replaced both by
     * setCover and by each selection event.
     */
    private String coverUrl;
    private String selectCoverUrl;
    private int coverSize;

    public LiveSelectCoverItemView(Context context) {
        super(context);
        initViewData();
    }

    public LiveSelectCoverItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveSelectCoverItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewData();
    }

    /**
     * Registering here, and unregistering on detach, ties event delivery to the time the tile is
     * on screen.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void initViewData() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.live_select_cover_item, this, true);
        ButterKnife.bind(this);

        // Fits two tiles and three margins across the screen. With 1080 px and 20 px margins,
        // (1080 - 60) / 2 = 510 px per side. Integer division drops any odd pixel.
        coverSize = (SystemUtils.getScreenWidthPx() - getResources().getDimensionPixelSize(R.dimen.live_select_cover_item_m) * 3) / 2;

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(coverSize, coverSize);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.live_select_cover_item_m);
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.live_select_cover_item_m);

        // Left and top margins are fixed here; the right margin is set per item in setCover.
        setLayoutParams(params);

        liveCover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new LiveSelectCoverEvent(coverUrl));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCover(LiveSelectCoverEvent coverEvent) {
        selectCoverUrl = coverEvent.getSelectCoverUri();
        setCoverSelectState();
    }

    /**
     * Sets the tile's image and the selected URL, and adjusts the right margin by editing the
     * RecyclerView layout params in place. The image request is made at coverSize, and the overlay
     * is updated right away.
     */
    public void setCover(String coverUrl, String selectCoverUrl, boolean paddingRight) {
        this.coverUrl = coverUrl;
        this.selectCoverUrl = selectCoverUrl;

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();

        if (paddingRight) {
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.live_select_cover_item_m);
        } else {
            params.rightMargin = 0;
        }

        SimpleDraweeRequestUtils.showLiveSelectCoverImage(getContext(), coverUrl, liveCover, coverSize);

        setCoverSelectState();
    }

    private void setCoverSelectState() {
        if (isSelectCurrent()) {
            selectView.setVisibility(VISIBLE);
        } else {
            selectView.setVisibility(GONE);
        }
    }

    /**
     * An empty or null selected URL means nothing is selected, so no tile is marked.
     */
    private boolean isSelectCurrent() {
        return !TextUtils.isEmpty(selectCoverUrl) && coverUrl.equals(selectCoverUrl);
    }
}
