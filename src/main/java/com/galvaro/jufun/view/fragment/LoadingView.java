/*
 * Shows a looping frame animation as a loading indicator and ties its playback to window
 * attachment and visibility. Each constructor inflates the same layout into this layout and finds
 * the image view. The animation is taken lazily from that image's background on first attach,
 * started on attach or when made visible, and stopped on detach or when made gone.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvaro.jufun.R;

public class LoadingView extends RelativeLayout {

    ImageView imageviewLoading;

    private AnimationDrawable animationDrawable;

    public LoadingView(Context context) {
        super(context);
        // Passing `true` adds the inflated children directly into this RelativeLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading, this, true);
        imageviewLoading = (ImageView) findViewById(R.id.imageview_loading);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading, this, true);
        imageviewLoading = (ImageView) findViewById(R.id.imageview_loading);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading, this, true);
        imageviewLoading = (ImageView) findViewById(R.id.imageview_loading);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animationDrawable == null) {
            // The image's background is cast, so the layout must give it an AnimationDrawable
            // background.
            this.animationDrawable = (AnimationDrawable) imageviewLoading.getBackground();
        }
        animationDrawable.start();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Before the first attach the drawable is still null, so visibility changes then have no
        // effect on playback; INVISIBLE leaves it running or stopped as it was.
        if (animationDrawable != null) {
            if (visibility == View.VISIBLE) {
                animationDrawable.start();
            } else if (visibility == View.GONE) {
                animationDrawable.stop();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This relies on `onAttachedToWindow` having already filled in the drawable.
        animationDrawable.stop();
    }
}
