/*
 * Plays short sound effects from raw resources through one shared SoundPool, loading each resource
 * on first use and reusing its sample later. playSound plays a cached sample at once or starts a
 * load; the load-complete listener maps the new sample id back to its resource through
 * pendingLoads, caches it in soundResIdMap and plays it. Volume follows the current music stream
 * volume. A task that repeats on the main thread unloads every cached sample every three minutes
 * and clears the cache, so the next request loads the resource again. Only the latest stream id is
 * kept, so stop halts that stream alone.
 */
package com.galvaro.jufun.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.sp.Config;

import java.util.HashMap;
import java.util.Map;

public class SoundHelper {
    private static final int MAX_STREAMS = 5;
    private static final int SRC_QUALITY = 50;
    /**
     * 180000 ms is three minutes between unloading passes.
     */
    private static final long RELEASE_RESOURCES_INTERVAL_MS = 180000;

    private SoundPool soundPool;
    private Map<Integer, Integer> soundResIdMap = new HashMap<>();
    private Map<Integer, Integer> pendingLoads = new HashMap<>();

    private static SoundHelper soundHelper;

    /**
     * Stream id from the latest play call, shared by all instances; stop uses it, so earlier
     * streams that are still sounding are not stopped.
     */
    private static int play;

    private SoundHelper() {
        soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, SRC_QUALITY);
        // SoundPool keeps a single load listener, so the resource id is looked up by sample id
        // from pendingLoads. The map entry is added only once loading completes.
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            Integer resId = pendingLoads.remove(sampleId);
            if (resId != null) {
                soundResIdMap.put(resId, sampleId);
            }
            play(soundPool, sampleId);
        });
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundPool != null) {
                    for (Integer soundId : soundResIdMap.values()) {
                        soundPool.unload(soundId);
                    }
                    soundResIdMap.clear();
                }
                // Reschedules itself, so the unloading repeats for the life of the process.
                handler.postDelayed(this, RELEASE_RESOURCES_INTERVAL_MS);
            }
        }, RELEASE_RESOURCES_INTERVAL_MS);
    }

    /**
     * Synchronized so that concurrent first calls build only one SoundPool and one unloading task.
     */
    public synchronized static SoundHelper getInstance() {
        if (soundHelper == null) {
            soundHelper = new SoundHelper();
        }
        return soundHelper;
    }

    public void playSound(final int soundResId) {
        // Nothing is loaded or played while app sound is turned off in Config.
        if (!Config.hasClosedAppSound()) {
            if (soundResIdMap.containsKey(soundResId)) {
                play(soundPool, soundResIdMap.get(soundResId));
            } else {
                // The listener set in the constructor plays the sample once it has loaded.
                pendingLoads.put(soundPool.load(KratosApplication.getAppContext(), soundResId, 1), soundResId);
            }
        }
    }

    private static void play(SoundPool soundPool, int soundId) {
        AudioManager audioManager = (AudioManager) KratosApplication.getAppContext().getSystemService(Context
                .AUDIO_SERVICE);
        float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales the stream volume to 0..1, e.g. volume 7 of max 15 gives about 0.47 for both
        // channels.
        float audioCurrentVolume = actualVolume / maxVolume;
        // Priority 0, loop 0 (play once) and rate 1 (normal speed).
        play = soundPool.play(soundId, audioCurrentVolume, audioCurrentVolume, 0, 0, 1);
    }

    public void stop() {
        soundPool.stop(play);
    }

}
