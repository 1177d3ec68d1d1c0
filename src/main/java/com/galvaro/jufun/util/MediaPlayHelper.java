/*
 * Plays short sounds through a static MediaPlayer shared by every caller. A separate player for
 * king gift sounds lets both play at once. Each play call stops and resets the shared player, sets
 * the source, prepares synchronously and starts. stop and stopAll release both players and clear
 * the singleton, so the next getInstance builds a fresh helper.
 */
package com.galvaro.jufun.util;

import android.media.MediaPlayer;
import android.net.Uri;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.SoundEntity;

import java.io.File;

/**
 * 使用了MediaPlayer控制声音播放
 */
public class MediaPlayHelper {
	/**
	 * Static, so it outlives a cleared helper; getMediaPlayer recreates it lazily after a release.
	 */
	private static MediaPlayer mp;
	private static MediaPlayHelper mediaHelper;
	private MediaPlayer kingGiftMedia;

	public synchronized static MediaPlayHelper getInstance(){
		if(mediaHelper == null){
			mediaHelper = new MediaPlayHelper();
			mp = new MediaPlayer();
		}
		return mediaHelper;
	}
	
	public void play(int res) {
		try {
			getMediaPlayer().stop();
			getMediaPlayer().reset();
			String CONSTANTS_RES_PREFIX = "android.resource://" + KratosApplication.getAppContext().getPackageName() + "/";
			getMediaPlayer().setDataSource(KratosApplication.getAppContext(), Uri.parse(CONSTANTS_RES_PREFIX + res));
			// prepare blocks the calling thread until the source is ready.
			getMediaPlayer().prepare();
			getMediaPlayer().start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public MediaPlayer getKingGiftMedia(){
		if(kingGiftMedia == null){
			kingGiftMedia = new MediaPlayer();
		}
		return kingGiftMedia;
	}

	public MediaPlayer getMediaPlayer(){
		if(mp == null){
		    mp = new MediaPlayer();
		}
		return mp;
	}
	
	public void play(File file) {
		try {
			getMediaPlayer().stop();
			getMediaPlayer().reset();
			getMediaPlayer().setDataSource(file.getAbsolutePath());
			getMediaPlayer().prepare();
			getMediaPlayer().start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void stop(){
		LogUtils.i("MediaPlayHelper stop");
		try {
			// getMediaPlayer recreates a null player, so this branch always runs, even when that
			// means creating a player only to release it.
			if(getMediaPlayer() != null) {
				getMediaPlayer().stop();
				getMediaPlayer().release();
				mp = null;
			}
			if(getKingGiftMedia() != null) {
				getKingGiftMedia().stop();
				getKingGiftMedia().release();
				kingGiftMedia = null;
			}
			// Clearing the singleton forces the next getInstance to create a new helper and
			// player.
			mediaHelper = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopAll(){
		LogUtils.i("MediaPlayHelper stopAll");
		try {
			if(getMediaPlayer() != null) {
				getMediaPlayer().stop();
				getMediaPlayer().release();
				mp = null;
			}
			if(getKingGiftMedia() != null) {
				getKingGiftMedia().stop();
				getKingGiftMedia().release();
				kingGiftMedia = null;
			}
			mediaHelper = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void play(SoundEntity soundEntity){
		if(soundEntity != null){
			// A non-zero raw resource id takes precedence over the file.
			if(soundEntity.raw != 0){
				play(soundEntity.raw);
			}else if(soundEntity.file != null){
				play(soundEntity.file);
			}
		}
	}

	public void setLooper(){
		try {
			if(getMediaPlayer() != null){
				// Restarts the shared player each time it completes, looping it until it is
				// stopped or released.
				getMediaPlayer().setOnCompletionListener(mediaPlayer -> getMediaPlayer().start());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Releases any earlier king gift player first, so only one plays at a time. MediaPlayer.create
	 * prepares the player and returns null on failure, hence the null checks before start.
	 */
	public void playKingGift(SoundEntity soundEntity){
		if(soundEntity != null){
			if(kingGiftMedia != null){
				kingGiftMedia.release();
				kingGiftMedia = null;
			}
			if(soundEntity.raw != 0){
				kingGiftMedia = MediaPlayer.create(KratosApplication.getAppContext(), soundEntity.raw);
				if(kingGiftMedia != null) kingGiftMedia.start();
			}else if(soundEntity.file != null){
				kingGiftMedia = MediaPlayer.create(KratosApplication.getAppContext(), android.net.Uri.fromFile(soundEntity.file));
				if(kingGiftMedia != null) kingGiftMedia.start();
			}
		}

	}
}
