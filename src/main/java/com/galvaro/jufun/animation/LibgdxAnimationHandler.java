/*
 * Hosts a set of libGDX gift animations inside a single ApplicationAdapter. The constructor
 * creates every animation object, and create, which runs once a GL context exists, builds the
 * SpriteBatch and records the screen size. Each render clears to transparent, advances all
 * animations with the frame delta, then draws them between batch.begin and batch.end in a fixed
 * order. The public methods only forward requests to the matching animation, and dispose releases
 * GL resources. Three animations get a back-reference to this handler so they can reach it.
 */
package com.galvaro.jufun.animation;

import android.graphics.Bitmap;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.periscope.FastPeriscopeView;

import java.util.List;

public class LibgdxAnimationHandler extends ApplicationAdapter {

    Texture img;

    SpriteBatch batch;
    Sprite demoSprite;



    ColorEggAnimation colorEggAnimation;
    NewColorEggAnimation newColorEggAnimation;
    HeartAnimation heartAnimation;
    /**
     * Set in create from the GL surface size and shared statically; the value stays 0 until create
     * runs.
     */
    public static int screen_width;
    public static int screen_height;
    FireCarAnimation fireCarAnimation;
    GdxParticleAnimation gdxParticleAnimation;
    MusicBoxAnimation musicBoxAnimation;
    RouletteAnimation rouletteAnimation;
    ThemeFlowerAnimation themeFlowerAnimation;

    FastPeriscopeView fastPeriscopeView;

    FPSLogger fps = new FPSLogger();

    public LibgdxAnimationHandler() {
        super();
        // Animations are built here, not in create, so the forwarding methods work even before the
        // GL surface exists.
        init();
    }

    public final GdxParticleAnimation getGdxParticleAnimation() { return this.gdxParticleAnimation; }

    @Override
    public void create () {
        try
        {
            // The batch can hold up to 4000 sprites before it flushes on its own.
            batch = new SpriteBatch(4000);
            img = LibgdxUtils.bitmap2Texture(R.drawable.icon_diamond_small);
            demoSprite = new Sprite(img);
            demoSprite.setPosition(0,0);
            screen_height = Gdx.graphics.getHeight();
            screen_width = Gdx.graphics.getWidth()        ;
        } catch (Exception e) {
            // Any failure here leaves batch null, so render then skips begin, present and end.
            e.printStackTrace();
        }
    }

    public final void setFastPeriscopeView(FastPeriscopeView fastPeriscopeView) {
        this.fastPeriscopeView = fastPeriscopeView;
    }

    public final FastPeriscopeView getFastPeriscopeView() {
        return fastPeriscopeView;
    }

    @Override
    public void render () {

        if (Gdx.gl != null) {
            // Alpha 0 keeps the surface transparent, so the views beneath it stay visible between
            // sprites.
            Gdx.gl.glClearColor(0, 0, 0, 0);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        }
        // State is advanced before drawing, so each frame shows the current delta's result.
        update();

        if (batch != null) {
            batch.begin();
        }
        // Every animation draws into the one open batch, so they must not call begin or end
        // themselves.
        present();

        if (batch != null) {
            batch.end();
        }
        if(fps != null && Gdx.app != null) {
            // FPSLogger writes to the log at most about once per second.
            fps.log();
        }
    }

    @Override
    public void dispose () {
        // GL objects are freed here because they belong to the GL context. The single try block
        // means an exception stops the releases that follow it.
        try {
            if (batch != null) {
                batch.dispose();
            }
            if (img != null) {
                img.dispose();
            }

            if (colorEggAnimation != null) {
                colorEggAnimation.disposeGL();
            }
            if (heartAnimation != null) {
                heartAnimation.disposeGL();
            }
            if (fireCarAnimation != null) {
                fireCarAnimation.disposeGL();
            }
            if (gdxParticleAnimation != null) {
                gdxParticleAnimation.disposeGL();
            }
            if (musicBoxAnimation != null) {
                musicBoxAnimation.disposeGL();
            }
            if (newColorEggAnimation != null) {
                newColorEggAnimation.disposeGL();
            }
            if (rouletteAnimation != null) {
                rouletteAnimation.disposeGL();
            }
            if (themeFlowerAnimation != null) {
                themeFlowerAnimation.disposeGL();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void init() {
        colorEggAnimation = new ColorEggAnimation();
        newColorEggAnimation = new NewColorEggAnimation();
        heartAnimation = new HeartAnimation();
        fireCarAnimation = new FireCarAnimation();
        gdxParticleAnimation = new GdxParticleAnimation();
        musicBoxAnimation = new MusicBoxAnimation();
        rouletteAnimation = new RouletteAnimation();
        themeFlowerAnimation = new ThemeFlowerAnimation();
        // These three animations receive the handler, so they can call back into it.
        fireCarAnimation.setLibgdxAnimationHandler(this);
        musicBoxAnimation.setLibgdxAnimationHandler(this);
        newColorEggAnimation.setLibgdxAnimationHandler(this);
    }

    public void setDrawablesResIdList(List<Integer> drawablesResIdList, int size, int specialResId, int specialSize) {
        heartAnimation.setDrawablesResIdList(drawablesResIdList, size, specialResId, specialSize);
    }

    private final void update() {
        // One try covers all the calls, so an exception from one animation skips the updates after
        // it for that frame.
        try {
        if (Gdx.graphics != null)
        {
            float deltaTime = Gdx.graphics.getDeltaTime();
            colorEggAnimation.update(deltaTime);
            newColorEggAnimation.update(deltaTime);
            heartAnimation.update(deltaTime);
            fireCarAnimation.update(deltaTime);
            gdxParticleAnimation.update(deltaTime);
            musicBoxAnimation.update(deltaTime);
            rouletteAnimation.update(deltaTime);
            themeFlowerAnimation.update(deltaTime);

        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void present() {
        if (Gdx.graphics != null && batch != null) {
            float deltaTime = Gdx.graphics.getDeltaTime();
            // Draw order sets stacking: hearts go at the bottom and particles, drawn last, appear
            // on top.
            heartAnimation.present(batch, deltaTime);
            colorEggAnimation.present(batch, deltaTime);
            newColorEggAnimation.present(batch, deltaTime);
            fireCarAnimation.present(batch, deltaTime);
            musicBoxAnimation.present(batch, deltaTime);
            themeFlowerAnimation.present(batch, deltaTime);
            rouletteAnimation.present(batch, deltaTime);
            gdxParticleAnimation.present(batch, deltaTime);
        }
    }



    public final void addColorEgg(PropsShowData data) {
        newColorEggAnimation.makeColorEgg(data);
    }

    public final void startKingColorEgg(PropsShowData propsShowData) {
        colorEggAnimation.startKingColorEgg(propsShowData);
    }

    public final void startKingColorEgg(Bitmap[] bitmaps, boolean differDirection, float differDirectionTimeSec) {
        colorEggAnimation.startKingColorEgg(bitmaps, differDirection, differDirectionTimeSec);
    }

    public final void startKingColorEgg(List<String> urls, boolean differDirection, float differDirectionTimeSec) {
        colorEggAnimation.startKingColorEgg(urls, differDirection, differDirectionTimeSec);
    }

    public final void stopKingColorEgg() {
        colorEggAnimation.stopKingColorEgg();
    }

    public final void addHeart(boolean isSpecialGift) {
        heartAnimation.addHeart(isSpecialGift);
    }

    public final void addFireCar(PropsShowData propsShowData, GiftAnimationHandler giftAnimationHandler) {
        fireCarAnimation.makeFireCar(propsShowData, giftAnimationHandler);
    }

    public final void addMusicBox(PropsShowData gifts) {
        musicBoxAnimation.makeMusicBox(gifts);
    }

    public final void startRoulette(int index, AnimationEndListener animationEndListener) {
        rouletteAnimation.startRoulette(index, animationEndListener);
    }

    public final void startThemeFlowerFly(Bitmap[] gradientBitmaps, boolean flowerFlyToTop, float alpha, float minAddDelta, float maxAddDelta, float minSpeed, float maxSpeed) {
        themeFlowerAnimation.startThemeFlowerFly(gradientBitmaps, flowerFlyToTop, alpha, minAddDelta, maxAddDelta, minSpeed, maxSpeed);
    }

    public final void stopThemeFlowerFly() {
        // Sets a stop flag rather than clearing at once; the animation handles it on its own
        // frame.
        themeFlowerAnimation.stopAndClear();
    }


    /**
     * Null checks keep this callable at any time; each animation only receives a stop request.
     */
    public final void stopAllNow() {
        if (heartAnimation != null) {
            heartAnimation.stopAndClear();
        }

        if (colorEggAnimation != null) {
            colorEggAnimation.stopAndClear();
        }

        if (fireCarAnimation != null) {
            fireCarAnimation.stopAndClear();
        }

        if (newColorEggAnimation != null) {
            newColorEggAnimation.stopAndClear();
        }

        if (musicBoxAnimation != null) {
            musicBoxAnimation.stopAndClear();
        }

        if (gdxParticleAnimation != null) {
            gdxParticleAnimation.stopAndClear();
        }

        if (rouletteAnimation != null) {
            rouletteAnimation.stopAndClear();
        }
        if(themeFlowerAnimation != null) {
            themeFlowerAnimation.stopAndClear();
        }
    }

}
