/*
 * Shows a user header card from an inflated layout with a crown background, a crown image, a tag
 * image, an avatar, a title and a description. Construction reads XML attributes into fields,
 * inflates the layout into this view, looks up its children and then copies the attribute values
 * onto them. After that, the public setters change individual children directly. The avatar is set
 * only through setAvatar, which loads a network image sized from a dimension resource.
 */
package com.galvaro.jufun.view.customview.handselUserView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokedNumTextView;

public class HandselUserView extends RelativeLayout {

    ImageView imgCrownBg;
    ImageView imgCrown;
    ImageView imgTag;
    SimpleDraweeView avatar;
    NormalTypeFaceTextView tvTitle;
    StrokedNumTextView tvDes;
    private boolean hasCrownBg;
    private int crownSrc;
    private int tagSrc;
    private String titleText;
    private String desText;

    public HandselUserView(Context context) {
        super(context);
        // With no AttributeSet, the defaults in init apply: no crown background and resource id 0
        // for both images.
        init(null, 0);
    }

    public HandselUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public HandselUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HandselUserView, defStyle, 0);

        hasCrownBg = a.getBoolean(R.styleable.HandselUserView_hasCrownBg, false);
        crownSrc = a.getResourceId(R.styleable.HandselUserView_crownSrc, 0);
        tagSrc = a.getResourceId(R.styleable.HandselUserView_tagSrc, 0);
        titleText = a.getString(R.styleable.HandselUserView_titleText);
        desText = a.getString(R.styleable.HandselUserView_desText);

        // The TypedArray is recycled as soon as all five values are copied into fields, because it
        // must not be read after recycle().
        a.recycle();
        // Inflation attaches the layout to this view. It must run before initView, because the
        // findViewById calls there would otherwise return null and initViewData would then fail on
        // those children.
        LayoutInflater.from(getContext()).inflate(R.layout.handsel_header_user_layout, this, true);

        initView();
        initViewData();
    }

    private void initView() {
        imgCrownBg= (ImageView) findViewById(R.id.handsel_header_crown_bg);
        imgCrown= (ImageView) findViewById(R.id.handsel_header_crown);
        imgTag= (ImageView) findViewById(R.id.handsel_header_tag);
        avatar = (SimpleDraweeView) findViewById(R.id.handsel_header_avatar);
        tvTitle= (NormalTypeFaceTextView) findViewById(R.id.handsel_header_title);
        tvDes= (StrokedNumTextView) findViewById(R.id.handsel_header_des);
    }

    private void initViewData() {
        if(hasCrownBg){
            imgCrownBg.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE, rather than GONE, keeps the crown background's space in the layout when
            // hasCrownBg is false.
            imgCrownBg.setVisibility(View.INVISIBLE);
        }

        imgCrown.setImageResource(crownSrc);
        imgTag.setImageResource(tagSrc);
        tvTitle.setText(titleText);
        tvDes.setText(desText);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and overrides the hasCrownBg
     * attribute after construction.
     */
    public void setCrownBgVisibility(int visibility){
        imgCrownBg.setVisibility(visibility);
    }

    public void setCrownImageResource(int resId){
        imgCrown.setImageResource(resId);
    }

    public void setTagImageResource(int resId){
        imgTag.setImageResource(resId);
    }

    public void setAvatar(String uriString) {
        // The same pixel size is used for width and height, so the requested image is square and
        // matches the avatar dimension resource.
        int px = getContext().getResources().getDimensionPixelOffset(R.dimen.handsel_header_avatar_size);
        avatar.setImageURI(DataClient.getNetImageUri(uriString, px, px, -1));
    }


    public void setTitleText(int resid){
        tvTitle.setText(resid);
    }

    public void setTitleText(CharSequence text){
        tvTitle.setText(text);
    }

    public void setDesText(int resid){
        tvDes.setText(resid);
    }

    public void setDesText(CharSequence text){
        tvDes.setText(text);
    }
}
