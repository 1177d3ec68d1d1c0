/*
 * Wraps the prompt overlay shown over a live video surface: an upper image, a lower image on its
 * own background, and a reconnection avatar background. The constructors inflate the layout and
 * bind these views. Callers then change them through setters that take drawable resource ids or an
 * avatar URL, or get the views themselves through the getters to change them directly.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;

public class LiveSurfacePromptView extends RelativeLayout {
    private static final int screenWidthPx = SystemUtils.getScreenWidthPx();
    private static final int MAX_DISTANCE = SystemUtils.getScreenWidthPx()  * 85 / 100;
    @BindView(R.id.surface_prompt_desc_above)
    ImageView promptDescAbove;
    @BindView(R.id.surface_prompt_desc_bellow)
    ImageView promptDescBellow;
    @BindView(R.id.surface_prompt_desc_bellow_bg)
    RelativeLayout promptDescBellowBg;
    @BindView(R.id.surface_reconnection_avatar_bg)
    SimpleDraweeView surfaceReconnectionAvatarBg;

    public LiveSurfacePromptView(Context context) {
        super(context);
        initViewData();
    }

    public LiveSurfacePromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveSurfacePromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_live_surface_prompt, this, true);
        // Binding after inflation fills the four annotated fields, which the setters and getters
        // below depend on.
        ButterKnife.bind(this);
    }

    public void setPromptDescAboveSource(int resId){
       this.promptDescAbove.setImageResource(resId);
    }
    public void setReconnectionAvatarBackgroundUrl(String avatarUrl){
       // Loading and display of the avatar URL are handed to SimpleDraweeRequestUtils, using this
       // view's context.
       SimpleDraweeRequestUtils.showLiveSurfaceCoverImage(getContext(),avatarUrl,surfaceReconnectionAvatarBg);
    }

    public void setPromptDescBellowSource(int resId){
       this.promptDescBellow.setImageResource(resId);
    }

    public void setPromptDescBellowBgSource(int resId){
        // Sets the background of the container, not an image source, so the lower image drawn
        // inside it is unaffected.
        this.promptDescBellowBg.setBackgroundResource(resId);
    }


    public ImageView getPromptDescAboveView() {
        return promptDescAbove;
    }

    public ImageView getPromptDescBellowView() {
        return promptDescBellow;
    }

    public RelativeLayout getPromptDescBellowBg() {
        return promptDescBellowBg;
    }

    public SimpleDraweeView getSurfaceReconnectionAvatarBg() {
        return surfaceReconnectionAvatarBg;
    }
}
