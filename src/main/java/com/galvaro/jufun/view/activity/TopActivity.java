/*
 * Shows the top list screen and frees image memory when it stops. Avatar URIs are collected in a
 * static list shared by every instance; onStop evicts each of them from Fresco's memory cache and
 * then empties the list. Unlike the other screens it uses the support fragment manager.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.TopFragment;

import java.util.ArrayList;
import java.util.List;

public class TopActivity extends BaseActivity {

    /**
     * Static, so URIs added by any instance are evicted and cleared by whichever instance stops
     * next.
     */
    public final static List<Uri> topAvatorBuffer = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, TopFragment.getCallingFragment()).commit();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TopActivity.class);
    }

    @Override
    protected void onStop() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Each listed URI is evicted before the list is cleared, so a URI added more than once is
        // simply evicted again.
        for (int i = topAvatorBuffer.size()-1; i >=0 ; i--) {
            Uri uri = topAvatorBuffer.get(i);
            imagePipeline.evictFromMemoryCache(uri);
        }
        topAvatorBuffer.clear();
        // Cache cleanup happens before the superclass onStop.
        super.onStop();
    }
}
