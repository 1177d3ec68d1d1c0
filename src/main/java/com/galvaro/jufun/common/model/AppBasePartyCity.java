/*
 * Holds one city's id, name, cover, position and an int count pnumber, through plain accessors.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A city the party app serves.
 */
public class AppBasePartyCity implements Serializable {

	private int id;
	private String name;
	private String coverUrl;
	/**
	 * The position is held as text in lat and lag, unlike the doubles in Party, so it must be
	 * parsed before any distance or map use.
	 */
	private String lat;
	private String lag;
	private int pnumber;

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

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLag() {
		return lag;
	}

	public void setLag(String lag) {
		this.lag = lag;
	}

	public int getPnumber() {
		return pnumber;
	}

	public void setPnumber(int pnumber) {
		this.pnumber = pnumber;
	}
}
