package com.galvaro.jufun.common.model;

/**
 * Title bar of the points store page, as the page script sends it.
 */
public class PointTitleModel extends BaseModel {

	private String title;
	private String rightName;
	private String rightLink;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRightName() {
		return rightName;
	}

	public void setRightName(String rightName) {
		this.rightName = rightName;
	}

	public String getRightLink() {
		return rightLink;
	}

	public void setRightLink(String rightLink) {
		this.rightLink = rightLink;
	}
}
