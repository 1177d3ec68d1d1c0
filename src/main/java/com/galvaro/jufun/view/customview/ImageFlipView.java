/*
 * Flips between images on a card using two masked, center-cropped image views stacked in this
 * layout, one holding the current image and one waiting. changBitmap loads the next bitmap into
 * the waiting view and rotates the current one out while the waiting one rotates in. When the
 * outgoing rotation ends, the two references are swapped. showBitmap tracks the bitmap most
 * recently given to setImageBitmap, setImageResource or changBitmap, and getShowBitmap returns it.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvaro.jufun.view.animation.Rotate3DAnimation;

public class ImageFlipView extends RelativeLayout
{
    /**
     * The front and back roles move between these two fields after each flip, so the setters write
     * to whichever view is the front at that moment.
     */
    private MaskImageView showImageView;
    private MaskImageView hideImageView;
    private Bitmap showBitmap;
    public ImageFlipView(Context context)
    {
        super(context);
        init();
    }
    public ImageFlipView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private final void init()
    {
        showImageView = new MaskImageView(getContext());
        hideImageView = new MaskImageView(getContext());
        showImageView.setMaskColor(0x80000000);
        hideImageView.setMaskColor(0x80000000);
        showImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        hideImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added without layout rules, both views sit at the same top-left spot, and hideImageView,
        // added second, is drawn over showImageView.
        addView(showImageView);
        addView(hideImageView);
    }

    public final void setImageMaskColor(int maskColor)
    {
        showImageView.setMaskColor(maskColor);
        hideImageView.setMaskColor(maskColor);
    }

    public final void setImageBitmap(Bitmap bitmap)
    {
        showImageView.setImageBitmap(bitmap);
        showBitmap = bitmap;
    }

    public final void setImageResource(int resid)
    {
        showImageView.setImageResource(resid);
        // Decoding the resource gives getShowBitmap a Bitmap for resource images as well.
        showBitmap = BitmapFactory.decodeResource(getResources(), resid);
    }

    public final Bitmap getShowBitmap()
    {
        return showBitmap;
    }

    public final void changBitmap(boolean cleckwise, Bitmap bitmap)
    {
        hideImageView.setImageBitmap(bitmap);
        showBitmap = bitmap;
        final int durationMillis = 2000;
        Animation animationOut, animationIn;

        // With false, the front face turns from 0 to 90 and the back face comes in from -90 to 0.
        // With true, the signs are mirrored, so both faces still turn the same way.
        if (!cleckwise)
        {
            animationOut = new Rotate3DAnimation(0, 90);
            animationIn = new Rotate3DAnimation(-90, 0);
        }else
        {
            animationOut = new Rotate3DAnimation(0, -90);
            animationIn = new Rotate3DAnimation(90, 0);
        }

        animationOut.setDuration(durationMillis);
        // fillAfter keeps each end angle after the 2000 ms run, so the old face stays turned away
        // instead of snapping back over the new one.
        animationOut.setFillAfter(true);
        animationIn.setDuration(durationMillis);
        animationIn.setFillAfter(true);

        showImageView.startAnimation(animationOut);
        hideImageView.startAnimation(animationIn);

        animationOut.setAnimationListener(new Animation.AnimationListener()
        {
            public void onAnimationStart(Animation animation){}
            public void onAnimationRepeat(Animation animation){}
            public void onAnimationEnd(Animation animation2)
            {
                // swap roles so the newly shown view becomes the front one
                MaskImageView temp = hideImageView;
                hideImageView = showImageView;
                showImageView = temp;
            }
        });
    }
}
