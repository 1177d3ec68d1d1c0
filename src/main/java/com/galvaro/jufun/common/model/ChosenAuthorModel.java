/*
 * Holds an author's id, name, face and background image URLs, signature and a count of released
 * articles, exposed only through plain getters and setters.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * An article author.
 */
public class ChosenAuthorModel implements Serializable {

	private int id;
	private String name;
	private String faceUrl;
	private String bgUrl;
	private String signature;
	/**
	 * A plain int count that defaults to 0 when never set; nothing here keeps it in step with any
	 * article list.
	 */
	private int releaseArticlesNumber;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFaceUrl() {
		return faceUrl;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}

	public String getBgUrl() {
		return bgUrl;
	}

	public void setBgUrl(String bgUrl) {
		this.bgUrl = bgUrl;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public int getReleaseArticlesNumber() {
		return releaseArticlesNumber;
	}

	public void setReleaseArticlesNumber(int releaseArticlesNumber) {
		this.releaseArticlesNumber = releaseArticlesNumber;
	}
}
