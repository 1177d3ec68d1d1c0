/*
 * Shows an enlarged preview of a GIF sticker in a popup window. The constructor sets the given
 * content view, finds its image view and sizes the window, and setResource then loads a resource
 * into it with Glide. The context must be an Activity because it is cast for the base class.
 */
package com.galvaro.jufun.ui.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BasePopupWindow;
import com.galvaro.jufun.util.DisplayUtils;

/**
 * GIF表情预览窗口
 */
public class PreviewGIFPopupWindow extends BasePopupWindow {

    private static final String TAG = PreviewGIFPopupWindow.class.getSimpleName();
    private Context mContext;

    private ImageView mGImageView;

    public PreviewGIFPopupWindow(Context context,View contentView) {
        super((Activity)context, contentView);
        setContentView(contentView);
        mContext = context;
        ensureUi();
    }

    /**
     *设置显示的GIF
     * @param placeResId 占位图
     * @param resourceId GIF资源
     */
    public void setResource(int placeResId,int resourceId){
        // The image is resized to 200x200 pixels, and placeResId is shown until loading ends.
        Glide.with(mContext).load(resourceId)
                .override(200, 200)
                .placeholder(placeResId)
                .into(mGImageView);
    }

    @Override
    public void ensureUi() {
        initViews();
        setPopupStyle();
    }

    @Override
    public void initViews() {
        mGImageView = (ImageView) findViewById(R.id.giv_preview_gif_image);
    }
    @Override
    protected void setPopupStyle() {

        // Integer math gives two fifths of the screen width plus 20 px by one third of the height;
        // a 1080x1920 screen gives 452 by 640.
        setWidth(DisplayUtils.getScreenWidth(mContext)*2/5 + 20);
        setHeight(DisplayUtils.getScreenHeight(mContext)/3);
        setFocusable(true);
        setTouchable(true);
        // Setting a background together with outside touch lets a tap outside close the window.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }

    @Override
    public void initEvents() {

    }

}
