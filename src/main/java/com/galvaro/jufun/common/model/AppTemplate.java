/*
 * Holds one display template: its id, int type, cover, video and music links, music name and
 * musician, and an intro.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * The display template of a party: picture, music or video.
 */
public class AppTemplate implements Serializable {

	private int id;
	/**
	 * type reads 0 until set, and nothing here ties it to which of coverUrl, videoUrl or musicUrl
	 * is filled, so any of them may be null.
	 */
	private int type;
	private String musicName;
	private String musician;
	private String coverUrl;
	private String videoUrl;
	private String musicUrl;
	private String intro;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMusicName() {
		return musicName;
	}

	public void setMusicName(String musicName) {
		this.musicName = musicName;
	}

	public String getMusician() {
		return musician;
	}

	public void setMusician(String musician) {
		this.musician = musician;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getMusicUrl() {
		return musicUrl;
	}

	public void setMusicUrl(String musicUrl) {
		this.musicUrl = musicUrl;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}
}
