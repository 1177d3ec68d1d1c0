/*
 * A header that inflates popular_user_header and shows one square cover image, sized as a third of
 * the screen width after margins. The margin and size are computed once per instance, and setData
 * loads a URL at that size or clears the image.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.util.SystemUtils;

public class PopularUsersHeaderView extends RelativeLayout {
    @BindView(R.id.cover_img)
    SimpleDraweeView coverImg;
    /**
     * Field initializers run right after the super constructor returns, so getResources already
     * works here and both values are ready before initViewData runs.
     */
    private final int margin = getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
    /**
     * Four margins are removed from the screen width and the rest is split in three; for example,
     * a width of 1080 px and a margin of 4 px give (1080 - 16) / 3 = 354 px.
     */
    private final int coverSize = (SystemUtils.getScreenWidthPx() - margin * 4) / 3;


    public PopularUsersHeaderView(Context context) {
        super(context);
        initViewData();
    }

    public PopularUsersHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public PopularUsersHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.popular_user_header, this, true);
        ButterKnife.bind(this);
        // Padding goes on all four sides of the image view using the same margin value that went
        // into coverSize.
        coverImg.setPadding(margin, margin, margin, margin);
    }

    public void setData(String url) {
        // A null URL loads Uri.EMPTY, which blanks the image instead of leaving the previous cover
        // in place.
        if (url == null) {
            coverImg.setImageURI(Uri.EMPTY);
        } else {
            //这里调取fecobook的渲染
            coverImg.setImageURI(DataClient.getNetImageUri(url, coverSize, coverSize, -1));
        }
    }

}
