package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * GL surface the owner's camera preview is drawn on.
 */
public class LiveGlSurfaceView extends GLSurfaceView {

    public LiveGlSurfaceView(Context context) {
        super(context);
    }

    public LiveGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
