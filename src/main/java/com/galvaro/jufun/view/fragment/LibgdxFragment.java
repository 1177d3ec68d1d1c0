package com.galvaro.jufun.view.fragment;

import android.opengl.GLSurfaceView;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for libGDX's Android fragment backend, whose native library can't load on the JVM:
 * initializeForView hands back a GL surface with the config's color, depth and stencil sizes whose
 * renderer only clears it to transparent, so the gift animations it would draw are not shown.
 */
public class LibgdxFragment extends BaseFragment {

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        GLSurfaceView view = new GLSurfaceView(getActivity());
        view.setEGLConfigChooser(config.r, config.g, config.b, config.a, config.depth, config.stencil);
        view.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                gl.glClearColor(0, 0, 0, 0);
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            }
        });
        return view;
    }
}
