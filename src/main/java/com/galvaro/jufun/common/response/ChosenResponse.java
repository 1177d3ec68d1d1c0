/*
 * Extends the data package's ChosenResponse with party details, so one object carries both the
 * article fields and the party's intro, address, coordinates, category and pictures. It holds only
 * getters and setters.
 */
package com.galvaro.jufun.common.response;

import com.galvaro.jufun.common.model.PartyCategory;
import java.util.List;

/**
 * An article of the first API version used as a party template: the article
 * ({@link com.galvaro.jufun.common.data.ChosenResponse}) with the party's details.
 */
public class ChosenResponse extends com.galvaro.jufun.common.data.ChosenResponse {

	private String intro;
	private String address;
	/**
	 * Coordinates are primitive doubles, so an unset position reads as 0.0 rather than null and
	 * cannot be told apart from a real zero.
	 */
	private double latitude;
	private double longitude;
	private PartyCategory partyCategory;
	private List<String> pictureList;

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public PartyCategory getPartyCategory() {
		return partyCategory;
	}

	public void setPartyCategory(PartyCategory partyCategory) {
		this.partyCategory = partyCategory;
	}

	public List<String> getPictureList() {
		return pictureList;
	}

	/**
	 * The list reference is assigned as given, with no copy.
	 */
	public void setPictureList(List<String> pictureList) {
		this.pictureList = pictureList;
	}
}
