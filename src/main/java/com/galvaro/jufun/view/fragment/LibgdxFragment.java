package com.galvaro.jufun.view.fragment;

import android.opengl.GLSurfaceView;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Stand-in for libGDX's Android fragment backend, whose native library can't load on the JVM:
 * initializeForView hands back a plain GL surface and runs no renderer, so the gift animations it
 * would draw are not shown.
 */
public class LibgdxFragment extends BaseFragment {

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        return new GLSurfaceView(getActivity());
    }
}
