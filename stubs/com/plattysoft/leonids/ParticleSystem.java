// Stand-in for Leonids (com.plattysoft.leonids; not served by any registry): only the members
// this app calls. The particle animation would outgrow all its callers, so nothing is drawn: the
// setters answer the system itself and emitWithGravity() emits nothing.
package com.plattysoft.leonids;

import android.content.Context;
import android.view.View;

public class ParticleSystem {

    public ParticleSystem(Context context, int maxParticles, int drawableResId, long timeToLive) {
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        return this;
    }

    public ParticleSystem setFadeOut(long duration) {
        return this;
    }

    public void emitWithGravity(View emitter, int gravity, int particlesPerSecond, int emittingTime) {
    }
}
