/*
 * Static easing curves that map an input fraction to an output value; HeartsHolder uses the bounce
 * curve for its scale.
 */
package com.galvaro.jufun.particle;

/**
 * . 插值计算工具类.<br>
 */
public final class InterpolatorUtil {
    
    private static float bounce(float t) {
        return t * t * 8.0f;
    }

    public static float getBounceInterpolation(float t) {
        // _b(t) = t * t * 8
        // bs(t) = _b(t) for t < 0.3535
        // bs(t) = _b(t - 0.54719) + 0.7 for t < 0.7408
        // bs(t) = _b(t - 0.8526) + 0.9 for t < 0.9644
        // bs(t) = _b(t - 1.0435) + 0.95 for t <= 1.0
        // b(t) = bs(t * 1.1226)
        t *= 1.1226f;
        // Example: t=1 becomes 1.1226 and takes the last branch, giving about 1.0; t=0 gives 0.
        if (t < 0.3535f) return bounce(t);
        else if (t < 0.7408f) return bounce(t - 0.54719f) + 0.7f;
        else if (t < 0.9644f) return bounce(t - 0.8526f) + 0.9f;
        else return bounce(t - 1.0435f) + 0.95f;
    }
    
    /**
     * Factor 2 with input 0.5 gives 0.5⁴ = 0.0625.
     */
    public static float getAccelerateInterpolation(float factor, float input) {
        if (factor == 1.0f) {
            return input * input;
        }
        return (float)Math.pow(input, 2.0f * factor);
    }

    /**
     * Mirrors the accelerate curve: factor 1 with input 0.5 gives 0.75.
     */
    public static float getDecelerateInterpolation(float factor, float input) {
        if (factor == 1.0f) {
            return 1.0f - (1.0f - input) * (1.0f - input);
        }
        return (float)(1.0f - Math.pow(1.0f - input, 2.0f * factor));
    }

    /**
     * Gives 0 at 0, 0.5 at 0.5 and 1 at 1.
     */
    public static float getAccelerateDecelerateInperpolation(float input) {
        return (float)(Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }
    
    /**
     * Dips below 0 first: tension 2 with input 0.5 gives -0.125.
     */
    public static float getAnticipateInperpolation(float tension, float input) {
        return input * input * ((tension + 1) * input - tension);
    } 
    
    /**
     * Passes 1 before settling: tension 2 with input 0.5 gives 1.125.
     */
    public static float getOvershootInterpolation(float tension, float input) {
        input -= 1.0f;
        return input * input * ((tension + 1) * input + tension) + 1.0f;
    }
}
