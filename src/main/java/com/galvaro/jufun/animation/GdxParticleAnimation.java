/*
 * Plays libgdx particle effects drawn into a SpriteBatch: a row of long fireworks, three single
 * firework kinds and a heart fountain. The first update loads the effect templates and their
 * pools. After that, startScreenWidthFire and the fire* methods take instances from a pool and
 * append them to one of two lists. Each present(SpriteBatch) call draws those lists and returns
 * finished effects to their pools. Stop requests only set volatile flags, which the next present
 * acts on, so the lists are emptied during drawing. disposeGL releases the templates and clears
 * inited so the next update loads them again.
 */
package com.galvaro.jufun.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/**
 * 基于libgdx的粒子效果。此类只实现了接口AnimationInterface，未抽象出特定的Anim.
 * 
 */
public final class GdxParticleAnimation implements AnimationInterface {

    /**
     * Set only at the end of init and cleared by disposeGL; update checks it so templates and
     * pools are built once until the next disposeGL.
     */
    boolean inited = false;
    /**
     * Written by stopAndClear from any thread and read by present; volatile so the drawing thread
     * sees the write.
     */
    private volatile boolean stopAndClear;

    private final void init() {
        // 长烟花
        this.longFireEffect = new ParticleEffect();
        // The second handle is the directory in which the image names referenced by the .p file
        // are looked up.
        this.longFireEffect.load(Gdx.files.internal(LongFire_File), Gdx.files.internal(GDX_PARTICLE_FOLDER));

        this.longFireEffects = new Array<ParticleEffectPool.PooledEffect>();

        // The pool starts empty and keeps up to 300 freed long-fire instances for reuse; obtain
        // copies the template when no freed instance is available.
        this.longFireEffectPool = new ParticleEffectPool(this.longFireEffect, 0, 300);
        this.fireworkList = new Array<ParticleEffectPool.PooledEffect>();

        // 烟花
        this.fireworkA = new ParticleEffect();
        this.fireworkA.load(Gdx.files.internal(FIREWORK_A_FILE), Gdx.files.internal(GDX_PARTICLE_FOLDER));
        // Each firework kind has its own pool (1 initial, up to 10 kept free), but all instances
        // end up in the shared fireworkList.
        this.fireworkAPool = new ParticleEffectPool(this.fireworkA, 1, 10);

        this.fireworkB = new ParticleEffect();
        this.fireworkB.load(Gdx.files.internal(FIREWORK_B_FILE), Gdx.files.internal(GDX_PARTICLE_FOLDER));
        this.fireworkBPool = new ParticleEffectPool(this.fireworkB, 1, 10);

        this.fireworkC = new ParticleEffect();
        this.fireworkC.load(Gdx.files.internal(FIREWORK_C_FILE), Gdx.files.internal(GDX_PARTICLE_FOLDER));
        this.fireworkCPool = new ParticleEffectPool(this.fireworkC, 1, 10);

        // 爱心喷泉
        this.heartFountain = new ParticleEffect();
        this.heartFountain.load(Gdx.files.internal(HEART_FOUNTAIN_FILE), Gdx.files.internal(GDX_PARTICLE_FOLDER));
        this.heartFountainPool = new ParticleEffectPool(this.heartFountain, 1, 10);
        this.inited = true;
    }

    @Override
    public final void update(float delta) {
        // Loading happens on the first update rather than at construction; the fire* methods check
        // their pool for null and do nothing until this has run.
        if (!this.inited) {
            init();
        }
    }

    public final void present(SpriteBatch batch, float delta) {
        // A pending clear takes the place of drawing for this frame, so nothing is drawn until the
        // following call.
        if (stopAndClear) {
            processStopAndClear();
        } else {

            // 绘制
            // 烟花
            synchronized (longFireEffect) {
                // Stop长烟花
                if (stopLongFireEffect) {
                    // Each long fire is returned to its pool before the list is emptied, so the
                    // next startScreenWidthFire reuses those instances.
                    for (int i = longFireEffects.size - 1; i >= 0; i--) {
                        PooledEffect longFire = longFireEffects.get(i);
                        longFire.free();
                    }
                    longFireEffects.clear();
                    stopLongFireEffect = false;
                } else {
                    // 长烟花
                    presentEffectArray(longFireEffects, batch, delta);
                }
            }
            // 普通烟花
            synchronized (longFireEffect) {
                // Locks the same object as the long-fire block, so both lists are drawn under one
                // monitor.
                presentEffectArray(this.fireworkList, batch, delta);
            }
        }

    }

    @Override
    public final void present(Canvas canvas, float delta) {
        // Do nothing.

    }

    @Override
    public final void clearDrawingAnimation() {
        // 清除绘制的animation
    }

    /**
     * 停止处理并清除已有的
     */
    public final void stopAndClear() {
        // Only raises the flag; the freeing happens in the next present(SpriteBatch), so the lists
        // are changed only by the drawing code.
        this.stopAndClear = true;
    }

    /**
     * 停止处理并清除已有的。要在Gdx的GLSurface中绘制时调用
     */
    private final void processStopAndClear() {
        if (this.stopAndClear) {
            if (this.longFireEffects != null) {
                for (PooledEffect longFire : this.longFireEffects) {
                    if (longFire != null) {
                        longFire.free();
                    }
                }
                this.longFireEffects.clear();
            }
            if (this.fireworkList != null) {
                for (PooledEffect firework : this.fireworkList) {
                    if (firework != null) {
                        firework.free();
                    }
                }
                this.fireworkList.clear();
            }
            this.stopAndClear = false;
        }
    }

    public final void disposeGL() {
        // Disposes only the five template effects; resetting inited makes the next update load
        // fresh templates and new pools.
        if (this.longFireEffect != null) {
            this.longFireEffect.dispose();
        }
        if (this.fireworkA != null) {
            this.fireworkA.dispose();
        }
        if (this.fireworkB != null) {
            this.fireworkB.dispose();
        }
        if (this.fireworkC != null) {
            this.fireworkC.dispose();
        }
        if (this.heartFountain != null) {
            this.heartFountain.dispose();
        }
        this.inited = false;
    }

    private static final String LongFire_File = "gparticles/longfire.p";

    /** 从x开始沿屏幕宽度依次排放长烟花 */
    public final void startScreenWidthFire(final float x, final float y) {
        // Effects are spaced 400px apart from x to the right edge, plus one more: on a 1080px-wide
        // screen with x=100, 980/400 is 2, so 3 effects start at x=100, 500 and 900.
        int expectedWidth = Gdx.graphics.getWidth() - (int) x;
        float expectedEffectWidth = 400;// 暂时写死特效宽度为400
        int fireNum = expectedWidth / (int) expectedEffectWidth + 1;
        for (int i = 0; i < fireNum; i++) {
            PooledEffect longfire = longFireEffectPool.obtain();
            longfire.setPosition(x + i * expectedEffectWidth, y);
            longfire.start();
            longfire.getBoundingBox().getWidth();
            longFireEffects.add(longfire);
        }
        // Cancels any pending stop; otherwise the next present would free this new row together
        // with the old one.
        stopLongFireEffect = false;
    }

    public final void stopScreenWidthFire() {
        // The next present frees the whole row instead of drawing it.
        stopLongFireEffect = true;
    }

    private volatile boolean stopLongFireEffect;

    private static final String FIREWORK_A_FILE = "gparticles/fireworks_a.p";

    private ParticleEffect longFireEffect;

    private ParticleEffectPool longFireEffectPool;

    private Array<PooledEffect> longFireEffects;

    private Array<PooledEffect> fireworkList;

    private ParticleEffect fireworkA;

    private ParticleEffectPool fireworkAPool;

    private static final String FIREWORK_B_FILE = "gparticles/fireworks_b.p";

    private ParticleEffect fireworkB;

    private ParticleEffectPool fireworkBPool;

    private static final String FIREWORK_C_FILE = "gparticles/fireworks_c.p";

    private ParticleEffect fireworkC;

    private ParticleEffectPool fireworkCPool;

    private static final String HEART_FOUNTAIN_FILE = "gparticles/heart_fountain.p";

    private ParticleEffect heartFountain;

    private ParticleEffectPool heartFountainPool;

    private static final String GDX_PARTICLE_FOLDER = "gparticles";

    /** 点火烟花A */
    public final void fireFireworkA(float x, float y) {
        if (this.fireworkAPool != null) {
            PooledEffect firework = this.fireworkAPool.obtain();
            if (firework != null && this.fireworkList != null) {
                // 加入绘制列表中
                firework.setPosition(x, y);
                firework.start();
                this.fireworkList.add(firework);
            }
        }
    }

    public final void fireFireworkB(float x, float y) {
        if (this.fireworkBPool != null) {
            PooledEffect firework = this.fireworkBPool.obtain();
            if (firework != null && this.fireworkList != null) {
                // 加入绘制列表中
                firework.setPosition(x, y);
                firework.start();
                this.fireworkList.add(firework);
            }
        }
    }

    public final void fireFireworkC(float x, float y) {
        if (this.fireworkCPool != null) {
            PooledEffect firework = this.fireworkCPool.obtain();
            if (firework != null && this.fireworkList != null) {
                // 加入绘制列表中
                firework.setPosition(x, y);
                firework.start();
                this.fireworkList.add(firework);
            }
        }
    }

    /**
     * Doc: 喷爱心
     * 
     * @param x
     * @param y
     * @param heartBitmap
     *            爱心图片
     */
    public final void fireHeartFountain(float x, float y, Bitmap heartBitmap) {
        if (this.heartFountainPool != null) {
            PooledEffect fire = this.heartFountainPool.obtain();
            if (fire != null && this.fireworkList != null) {
                // 更新爱心图片
                if (heartBitmap != null) {
                    // Each call builds a new texture and one Sprite, shared by every emitter of
                    // this instance, in place of the template image.
                    Texture tex = LibgdxUtils.bitmap2Texture(heartBitmap);
                    Sprite sp = new Sprite(tex);
                    Array<ParticleEmitter> emitters = fire.getEmitters();
                    // The texture set on this instance by an earlier call is disposed here; the
                    // template's own texture is kept.
                    if (emitters.size > 0 && emitters.first().getSprite() != null) {
                        Texture old = emitters.first().getSprite().getTexture();
                        Sprite base = this.heartFountain.getEmitters().first().getSprite();
                        if (old != null && old != tex && (base == null || old != base.getTexture())) {
                            old.dispose();
                        }
                    }
                    for (ParticleEmitter emitter : emitters) {
                        emitter.setSprite(sp);
                    }
                }

                // 加入绘制列表中
                fire.setPosition(x, y);
                fire.start();
                this.fireworkList.add(fire);
            }
        }
    }

    private static final void presentEffectArray(Array<PooledEffect> effectArray, SpriteBatch batch, float delta) {
        if (effectArray != null) {
            // Walks backwards so removeIndex(i) never shifts an entry still to be visited; draw
            // also advances the effect by delta, null entries are dropped, and completed effects
            // are freed to their pool and removed.
            for (int i = effectArray.size - 1; i >= 0; i--) {
                PooledEffect effect = effectArray.get(i);
                if (effect != null) {
                    effect.draw(batch, delta);
                    if (effect.isComplete()) {
                        effect.free();
                        effectArray.removeIndex(i);
                    }
                } else {
                    effectArray.removeIndex(i);
                }
            }
        }
    }

}
