/*
 * Runs a set of particle effects (pooled explosions and particles, hearts, single butterflies, a
 * butterfly cluster and fireworks emitters), advancing them once per frame and drawing them onto a
 * Canvas. The make methods create effects and register them in the shared lists. update advances
 * each effect and retires the dead ones, sending pooled objects back to their pools and turning
 * dead firework seeds and cluster bombs into explosions. beforePresent draws the live emitters and
 * present draws everything else. Each list is locked on itself while it is read or changed, so
 * additions from the make methods and the frame loop do not interleave.
 */
package com.galvaro.jufun.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.particle.ButterflyClusterController;
import com.galvaro.jufun.particle.ButterflyHolder;
import com.galvaro.jufun.particle.Explosion;
import com.galvaro.jufun.particle.FireworksEmitter;
import com.galvaro.jufun.particle.HeartsHolder;
import com.galvaro.jufun.particle.Particle;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.Pool;
import com.galvaro.jufun.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleAnimationHandler {
    /**
     * Explosions currently on screen; update removes dead ones and returns them to explosionPool,
     * so nothing here should be freed twice.
     */
    private List<Explosion> drawingExplosions;
    /**
     * Single moving particles such as firework seeds and cluster bombs; when one dies, update may
     * spawn an explosion from it.
     */
    private List<Particle> drawingParticles;
    private Pool<Particle> particlePool;
    private Pool<Explosion> explosionPool;
    private Random random;
    private HeartsHolder heartsHolder;
    private List<ButterflyHolder> butterflyHolderList;
    private ButterflyClusterController butterflyClusterController;
    private List<FireworksEmitter> fireworksEmitters;
    private LibgdxAnimationHandler libgdxAnimationHandler;
    private Context context;

    public ParticleAnimationHandler() {
        init();
    }

    public final void setmAnimationThreadHandler(
            Handler pmAnimationThreadHandler) {
    }

    public final void setLibgdxAnimationHandler(
            LibgdxAnimationHandler plibgdxAnimationHandler) {
        this.libgdxAnimationHandler = plibgdxAnimationHandler;
    }

    /**
     * Both pools get a factory that builds a fresh Particle or Explosion whenever the pool asks
     * for one, along with the value 20.
     */
    private final void init() {
        context = KratosApplication.getAppContext();
        random = new Random();
        Pool.PoolObjectFactory<Particle> factory = new Pool.PoolObjectFactory<Particle>() {
            @Override
            public Particle crateObject() {
                return new Particle();
            }
        };
        particlePool = new Pool<Particle>(factory, 20);
        Pool.PoolObjectFactory<Explosion> factoryExplosion = new Pool.PoolObjectFactory<Explosion>() {
            @Override
            public Explosion crateObject() {
                return new Explosion();
            }
        };
        explosionPool = new Pool<Explosion>(factoryExplosion, 20);
        drawingExplosions = new ArrayList<Explosion>(20);
        drawingParticles = new ArrayList<Particle>(20);

        heartsHolder = new HeartsHolder();
        butterflyHolderList = new ArrayList<ButterflyHolder>();
        butterflyClusterController = new ButterflyClusterController();
        fireworksEmitters = new ArrayList<FireworksEmitter>();
    }

    public final void stopAndClear() {
        clearDrawingAnimation();
    }

    /**
     * Explosions and particles are handed back to their pools before their lists are emptied, so
     * later make calls can reuse them. Emitters and butterfly holders are simply dropped, and the
     * cluster controller is stopped rather than removed.
     */
    public final void clearDrawingAnimation() {
        synchronized (drawingExplosions) {
            for (int i = 0; i < drawingExplosions.size(); ++i)
                explosionPool.freeObject(drawingExplosions.get(i));
            drawingExplosions.clear();
        }
        synchronized (drawingParticles) {
            for (int i = 0; i < drawingParticles.size(); i++)
                particlePool.freeObject(drawingParticles.get(i));
            drawingParticles.clear();
        }
        synchronized (fireworksEmitters) {
            fireworksEmitters.clear();
        }
        synchronized (butterflyHolderList) {
            butterflyHolderList.clear();
        }
        synchronized (butterflyClusterController) {
            butterflyClusterController.stop();
        }
    }

    public final void update(float deltaTime) {
        synchronized (drawingExplosions) {
            // Removing an item shifts the next one into slot i, so i is stepped back. Example:
            // [A,B,C] with A dead at i=0 gives i=-1, then i=0 again, so B is still checked this
            // frame.
            for (int i = 0; i < drawingExplosions.size(); ++i) {
                Explosion explosion = drawingExplosions.get(i);
                if (explosion.isAlive())
                    explosion.update(deltaTime);
                else {
                    drawingExplosions.remove(explosion);
                    explosionPool.freeObject(explosion);
                    i--;
                }
            }
        }
        synchronized (drawingParticles) {
            for (int i = 0; i < drawingParticles.size(); i++) {
                Particle particle = drawingParticles.get(i);
                if (particle.isAlive())
                    particle.update(deltaTime);
                else {
                    // A dead seed or cluster bomb spawns an explosion at the spot where it
                    // stopped. That explosion joins drawingExplosions, which this call has already
                    // processed, so it is first advanced on the next frame.
                    drawingParticles.remove(particle);
                    particlePool.freeObject(particle);
                    i--;
                    // A firework seed is the rocket.
                    if (particle.getType() == Particle.TYPE_FIREWORK_SEED)
                        makeFireworkExplosion(particle.getX(), particle.getY());
                    else if (particle.getType() == Particle.TYPE_CLUSTER_BOMB)
                        makeClusterBombExplosion(particle.getX(),
                                particle.getY());
                }
            }
        }

        // Hearts are updated every frame whether or not any have been made.
        if (heartsHolder != null)
            heartsHolder.update(deltaTime);

        synchronized (butterflyHolderList) {
            for (int i = 0; i < butterflyHolderList.size(); i++) {
                ButterflyHolder butterflyHolder = butterflyHolderList.get(i);
                if (butterflyHolder != null) {
                    butterflyHolder.update(deltaTime);
                    // A dead holder is removed only after this frame's update has run on it.
                    if (butterflyHolder.state == ButterflyHolder.STATE_DEAD) {
                        // Removes by index here, unlike the explosion and particle loops, which
                        // remove by object.
                        butterflyHolderList.remove(i);
                        i--;
                    }
                }
            }
        }
        if (butterflyClusterController != null)
            butterflyClusterController.update(deltaTime);

        synchronized (fireworksEmitters) {
            for (int i = 0; i < fireworksEmitters.size(); i++) {
                FireworksEmitter fireworksEmitter = fireworksEmitters.get(i);
                // Dead emitters are dropped without pooling, because each one is built fresh with
                // new.
                if (fireworksEmitter.isAlive()) {
                    fireworksEmitter.update(deltaTime);
                } else {
                    fireworksEmitters.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Draw order sets the layering: hearts first, then butterflies, then the cluster, then
     * explosions, with particles last and so on top.
     */
    public final void present(Canvas canvas, float deltaTime) {
        if (heartsHolder != null)
            heartsHolder.present(canvas, deltaTime);

        synchronized (butterflyHolderList) {
            for (int i = 0; i < butterflyHolderList.size(); i++) {
                ButterflyHolder butterflyHolder = butterflyHolderList.get(i);
                if (butterflyHolder != null)
                    butterflyHolder.present(canvas, deltaTime);
            }
        }

        if (butterflyClusterController != null)
            butterflyClusterController.present(canvas, deltaTime);

        synchronized (drawingExplosions) {
            for (int i = 0; i < drawingExplosions.size(); ++i) {
                Explosion explosion = drawingExplosions.get(i);
                explosion.present(canvas, deltaTime);
            }
        }
        synchronized (drawingParticles) {
            for (int i = 0; i < drawingParticles.size(); i++) {
                Particle particle = drawingParticles.get(i);
                particle.present(canvas, deltaTime);
            }
        }
    }

    /**
     * Draws only live emitters. Dead ones can still sit in the list until the next update removes
     * them.
     */
    public final void beforePresent(Canvas canvas, float deltaTime) {
        synchronized (fireworksEmitters) {
            for (int i = 0; i < fireworksEmitters.size(); i++) {
                FireworksEmitter fireworksEmitter = fireworksEmitters.get(i);
                if (fireworksEmitter.isAlive()) {
                    fireworksEmitter.present(canvas, deltaTime);
                }
            }
        }
    }

    public void makeFireworkExplosion(float pos_x, float pos_y) {
        Explosion explosion = explosionPool.getObject();
        // Uses the firework type and the maximum firework speed. Compared with makeShortExplosion,
        // its last argument is 3 instead of 1.5.
        explosion.set(Particle.TYPE_FIREWORK, 100, pos_x, pos_y, Particle.MAX_FIREWORK_SPEED, 3);
        drawingExplosions.add(explosion);
    }

    public final void makeShortExplosion(float pos_x, float pos_y) {
        Explosion explosion = explosionPool.getObject();
        // A normal-type burst with speed 150. It is added under the list lock because this method
        // may be called apart from update.
        explosion.set(Particle.TYPE_NORMAL, 100, pos_x, pos_y, 150, 1.5f);
        synchronized (drawingExplosions) {
            drawingExplosions.add(explosion);
        }
    }

    private void makeClusterBombExplosion(float pos_x, float pos_y) {
        Explosion explosion = explosionPool.getObject();
        // Bursts over the arc between 80 and 170 degrees, given in radians, with the 20 dp figure
        // converted to pixels for the screen.
        explosion.makeCircleExplosion(100, pos_x, pos_y,
                SystemUtils.dpToPx(20f), Math.toRadians(80),
                Math.toRadians(170));
        drawingExplosions.add(explosion);
    }

    public void makeFireworks() {
        // Seeds start in the middle third of the width, in a 100 px band at four fifths of the
        // height. On a 1080x1920 screen x ranges 360 to 720 and y ranges 1536 to 1636. The height
        // is divided before it is multiplied, so 1921 also gives 1536.
        int minx = SystemUtils.getScreenWidthPx() / 3;
        int maxx = minx * 2;
        int miny = SystemUtils.getScreenHeightPx() / 5 * 4;
        int maxy = miny + 100;
        // Launches 10 seed rockets, each angled between 70 and 110 degrees. When one dies,
        // update turns it into a firework explosion.
        for (int i = 0; i < 10; i++) {
            // Each seed comes from the pool and is added under the lock one at a time, so update
            // can run between additions.
            Particle particle = particlePool.getObject();
            particle.set(Particle.TYPE_FIREWORK_SEED,
                    Particle.randomInt(minx, maxx),
                    Particle.randomInt(miny, maxy), Particle.MAX_FIREWORK_SEED_SPEED, Math.toRadians(70),
                    Math.toRadians(110));
            synchronized (drawingParticles) {
                drawingParticles.add(particle);
            }
        }
    }

    public void makeClusterBomb() {
        Particle particle = particlePool.getObject();
        // The bomb starts at the bottom-right corner, moving at speed 400 at an angle between 110
        // and 140 degrees.
        particle.set(Particle.TYPE_CLUSTER_BOMB,
                SystemUtils.getScreenWidthPx(),
                SystemUtils.getScreenHeightPx(), 400, Math.toRadians(110),
                Math.toRadians(140));
        // Cutting the lifetime to a fifth makes the bomb die early, and update then replaces it
        // with a cluster explosion.
        particle.lifetime /= 5;
        synchronized (drawingParticles) {
            drawingParticles.add(particle);
        }
    }

    public void makeRealHeart() {
        int screenWidth = SystemUtils.getScreenWidthPx();
        int screenHeight = SystemUtils.getScreenHeightPx();
        // Without a bitmap, the full screen size is passed as the first two arguments. The bitmap
        // overload passes half of each instead. Both aim at the screen centre.
        heartsHolder.makeHearts(screenWidth, screenHeight, screenWidth / 2,
                screenHeight / 2, null);
    }

    public void makeRealHeart(Bitmap giftBitmap) {
        int screenWidth = SystemUtils.getScreenWidthPx();
        int screenHeight = SystemUtils.getScreenHeightPx();
        // giftBitmap is read here, so passing null throws a NullPointerException before any hearts
        // are made.
        LogUtils.i("makeRealHeart bitmap=" + giftBitmap + " width="
                + giftBitmap.getWidth() + " height=" + giftBitmap.getHeight());
        heartsHolder.makeHearts(screenWidth / 2, screenHeight / 2,
                screenWidth / 2, screenHeight / 2, giftBitmap);
    }

    public void makeButterfly() {
        int screenWidth = SystemUtils.getScreenWidthPx();
        int screenHeight = SystemUtils.getScreenHeightPx();
        int to_x_middle = screenWidth / 2;
        int to_y_middle = screenHeight / 2;
        // The value ranges from 0 to 49 and half of those values are even. So the butterfly starts
        // at the right edge or the left edge with equal chance; for example, 17 is odd and gives
        // x=0.
        int mod = random.nextInt(50);

        int begin_x = 0;
        if ((mod % 2) == 0) {
            begin_x = SystemUtils.getScreenWidthPx();
        } else {
            begin_x = 0;
        }
        int begin_y = 0;
        // from top to middle point.
        final ButterflyHolder butterflyHolder = new ButterflyHolder();
        butterflyHolder.makeButterfly(begin_x, begin_y, to_x_middle,
                to_y_middle, null);
        // The holder is fully set up, including its turn toward the target, before it becomes
        // visible to update and present through the list.
        butterflyHolder.fastRoateToTarget();
        synchronized (butterflyHolderList) {
            butterflyHolderList.add(butterflyHolder);
        }
    }

    public void makeButterfly(int particleNum, int butterflyWidth,
            Bitmap butterflyImg) {
        int width = SystemUtils.getScreenWidthPx();
        int height = SystemUtils.getScreenHeightPx();
        int to_x_middle = width / 2;
        int to_y_middle = height / 2;
        // Same edge choice as the overload with no arguments, but the butterfly starts at the
        // bottom of the screen instead of the top.
        int mod = 0;
        mod = random.nextInt(50);
        int begin_x = 0;
        if ((mod % 2) == 0) {
            begin_x = SystemUtils.getScreenWidthPx();
        } else {
            begin_x = 0;
        }
        int begin_y = SystemUtils.getScreenHeightPx();
        // from bottom to middle point.
        final ButterflyHolder butterflyHolder = new ButterflyHolder();
        butterflyHolder.makeButterfly(particleNum, butterflyWidth, begin_x,
                begin_y, to_x_middle, to_y_middle, butterflyImg);
        butterflyHolder.fastRoateToTarget();
        synchronized (butterflyHolderList) {
            butterflyHolderList.add(butterflyHolder);
        }
    }

    public void makeButterflyCluster() {
        int width = SystemUtils.getScreenWidthPx();
        int height = SystemUtils.getScreenHeightPx();
        int to_x_middle = width / 2;
        // The target sits 180 units below the screen centre, so a 1920-pixel-tall screen gives
        // y=1140.
        int to_y_middle = height / 2 + 180;
        butterflyClusterController.makeButterfly(width, height, to_x_middle,
                to_y_middle, null);
    }

    /**
     * Same target as the overload with no arguments, with bg passed through to the controller in
     * place of null.
     */
    public void makeButterflyCluster(Bitmap bg) {
        int width = SystemUtils.getScreenWidthPx();
        int height = SystemUtils.getScreenHeightPx();
        int to_x_middle = width / 2;
        int to_y_middle = height / 2 + 180;
        butterflyClusterController.makeButterfly(width, height, to_x_middle,
                to_y_middle, bg);
    }

    public void makeFireworksEmitter() {
        // The emitter area spans the full width, starts 120 dp from the top and is a third of the
        // screen tall. If dpToPx(120) returns 360 on a 1920-pixel-tall screen, the area runs from
        // 360 to 1000.
        Rect rect = new Rect();
        int offset_x = 0;
        int offset_y = SystemUtils.dpToPx(120);
        rect.left = offset_x;
        rect.right = SystemUtils.getScreenWidthPx() - offset_x;
        rect.top = offset_y;
        rect.bottom = rect.top + SystemUtils.getScreenHeightPx() / 3;
        FireworksEmitter fireworksEmitter = new FireworksEmitter(16, 0.5f, rect);
        // The emitter gets whatever libgdx handler was last set, which is null if
        // setLibgdxAnimationHandler has not been called yet.
        fireworksEmitter.setLibgdxAnimationHandler(libgdxAnimationHandler);
        synchronized (fireworksEmitters) {
            fireworksEmitters.add(fireworksEmitter);
        }
    }
}
