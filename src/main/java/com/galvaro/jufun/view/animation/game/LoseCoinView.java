/*
 * Plays a losing-coin sequence as a chain of animations: the coin grows past full size, settles
 * back, a lightning image sweeps in on one side, then another on the other side, and finally the
 * coin is hidden and a PieceCoinView takes over to show its pieces. Each stage is started from the
 * previous stage's onAnimationEnd, so stages never overlap and only startLoseCoinAnimation is
 * called from outside. Every view is looked up once from the inflated lose_coin_layout.
 */
package com.galvaro.jufun.view.animation.game;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class LoseCoinView extends FrameLayout
{
    private final static String TAG = LoseCoinView.class.getSimpleName();
    
    private ImageView ivGoldenCoin;
    private ImageView ivLightingRight;
    private ImageView ivLightingLeft;
    private PieceCoinView pieceCoinView;
    
    /**
     * Duration in milliseconds for each lightning sweep; the two scale stages set no duration of
     * their own.
     */
    private static final int LIGHTNING_DURATION = 100;

    public LoseCoinView(Context context)
    {
        this(context, null);
    }
    
    public LoseCoinView(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }
    
    public LoseCoinView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        loadLayout(context);
    }

    private void loadLayout(Context context)
    {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as parent attaches the layout's children directly, so the
        // lookups in initView find them.
        layoutInflater.inflate(R.layout.lose_coin_layout, this);
        initView();
        
    }
 
    private void initView() {
        pieceCoinView = (PieceCoinView) findViewById(R.id.pieceCoin);
        ivGoldenCoin = (ImageView) findViewById(R.id.ivGoldenCoin);
        ivLightingRight = (ImageView) findViewById(R.id.ivLightingRight);
        ivLightingLeft = (ImageView) findViewById(R.id.ivLightingLeft);
    }
    
    /**
     * Returns right away; the remaining stages run from animation callbacks.
     */
    public void startLoseCoinAnimation() {
        showScaleCoinAnimation();
    }
    
    private void showScaleCoinAnimation() {
        // The coin is made visible and grown from scale 0, so it pops in from nothing to 1.2 times
        // its size.
        ivGoldenCoin.setVisibility(View.VISIBLE);
        
        ObjectAnimator xBigAnimator = ObjectAnimator.ofFloat(ivGoldenCoin, "scaleX", 0f, 1.2f);
        ObjectAnimator yBigAnimator = ObjectAnimator.ofFloat(ivGoldenCoin, "scaleY", 0f, 1.2f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xBigAnimator, yBigAnimator);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        
        animatorSet.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {}
            
            @Override
            public void onAnimationRepeat(Animator animation) {}
            
            @Override
            public void onAnimationEnd(Animator animation) {
                // Starting the shrink from the end callback keeps it from running until the
                // overshoot has finished.
                showScaleSmallAnimation();
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {}
        });
        animatorSet.start();
    }
    
    private void showScaleSmallAnimation() {
        ObjectAnimator xSmallAnimator = ObjectAnimator.ofFloat(ivGoldenCoin, "scaleX", 1.2f, 1f);
        ObjectAnimator ySmallAnimator = ObjectAnimator.ofFloat(ivGoldenCoin, "scaleY", 1.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xSmallAnimator, ySmallAnimator);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        
        animatorSet.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {}
            
            @Override
            public void onAnimationRepeat(Animator animation) {}
            
            @Override
            public void onAnimationEnd(Animator animation) {
                showLightningRightAnimation();
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {}
        });
        
        animatorSet.start();
    }
    
    private void showLightningRightAnimation() {
        ivLightingRight.setVisibility(View.VISIBLE);
        
        Rect ivCoinRect = new Rect();
        // Coin bounds are read in global coordinates after the scale stages, when the coin is back
        // at scale 1.
        ivGoldenCoin.getGlobalVisibleRect(ivCoinRect);
        
        Rect lightViewRect = new Rect(0, 0, ivLightingRight.getWidth(), ivLightingRight.getHeight() );
        // The bolt's own box is shifted right by the coin's width; the pivot and the angle below
        // both come from this shifted box.
        lightViewRect.offset(ivCoinRect.width(), 0);
        
        ivLightingRight.setPivotX(lightViewRect.centerX());
        ivLightingRight.setPivotY(lightViewRect.centerY());
        // Tilts the bolt by the centre-to-centre angle less 25 degrees. For a coin at
        // (100,200)-(300,400) and a 50x80 bolt, the shifted box is (200,0)-(250,80), the centres
        // are (225,40) and (200,300), atan(25/-260) is about -5.5 degrees, so the rotation is
        // about -30.5.
        ViewHelper.setRotation(ivLightingRight, 
                (getRotationAngel(lightViewRect, ivCoinRect) - 25.0f));
        
        // Since the box's left is the coin width and its bottom is the bolt height, the targets
        // reduce to coin.left - 2*boltWidth - 3*coinWidth for x and coin.bottom for y; with the
        // numbers above, -600 and 400.
        ObjectAnimator transX = ObjectAnimator.ofFloat(ivLightingRight, "translationX", 0, 
                ivCoinRect.left - lightViewRect.left - lightViewRect.width() * 2 - ivCoinRect.width() * 2);
        ObjectAnimator transY = ObjectAnimator.ofFloat(ivLightingRight, "translationY", 0, 
                ivCoinRect.bottom - lightViewRect.bottom + lightViewRect.height());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transX, transY);
        
        animatorSet.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {}
            
            @Override
            public void onAnimationRepeat(Animator animation) {}
            
            @Override
            public void onAnimationEnd(Animator animation) {
                // The first bolt is hidden before the second appears, so only one bolt shows at a
                // time.
                ivLightingRight.setVisibility(View.GONE);
                showLightningLeftAnimation();
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {}
        });
        animatorSet.setDuration(LIGHTNING_DURATION);
        animatorSet.start();
    }
    
    private void showLightningLeftAnimation() {
        ivLightingLeft.setVisibility(View.VISIBLE);
        
        // This box is not offset, so the pivot is the bolt's own centre.
        Rect lightViewRect = new Rect(0, 0, ivLightingLeft.getWidth(), ivLightingLeft.getHeight() );
        Rect ivCoinRect = new Rect();
        ivGoldenCoin.getGlobalVisibleRect(ivCoinRect);
        
        ivLightingLeft.setPivotX(lightViewRect.centerX());
        ivLightingLeft.setPivotY(lightViewRect.centerY());
        ViewHelper.setRotation(ivLightingLeft, 
                (getRotationAngel(lightViewRect, ivCoinRect) - 10f));
        
        // Targets reduce to coin.left + boltWidth for x and coin.bottom for y, because the box
        // starts at 0,0.
        ObjectAnimator transX = ObjectAnimator.ofFloat(ivLightingLeft, "translationX", 0, 
                ivCoinRect.left - lightViewRect.left + lightViewRect.width());
        ObjectAnimator transY = ObjectAnimator.ofFloat(ivLightingLeft, "translationY", 0, 
                ivCoinRect.bottom - lightViewRect.bottom + lightViewRect.height());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transX, transY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {}
            
            @Override
            public void onAnimationRepeat(Animator animation) {}
            
            @Override
            public void onAnimationEnd(Animator animation) {
                // Last stage: the bolt and the intact coin are removed and the piece view is shown
                // and started with its default duration.
                ivLightingLeft.setVisibility(View.GONE);
                ivGoldenCoin.setVisibility(View.GONE);
                pieceCoinView.setVisibility(View.VISIBLE);
                pieceCoinView.startAnim();
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {}
        });
        animatorSet.setDuration(LIGHTNING_DURATION);
        animatorSet.start();
    }
    
 
    // 根据矩形的中心坐标，求对应的质点连线与初始状态y轴的夹角
    private float getRotationAngel(Rect baseView, Rect targetView){
     
        // Divides the horizontal by the vertical difference of the centres in doubles. Math.atan
        // returns between -90 and 90 degrees, so opposite directions give the same angle; equal
        // centre heights divide by zero, giving infinity, which atan turns into plus or minus 90.
        double tanAngel =  ((double)(baseView.centerX()- targetView.centerX() ))
                / (double)(baseView.centerY() - targetView.centerY());
        return (float) Math.toDegrees(Math.atan(tanAngel));
    }
    
}
