/*
 * Groups five filter lists under body: four lists of PartyCategoryTagInfo for time, category,
 * price and source, plus a list of SearchWords. Every accessor only reads or writes one field.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class PartyCategoryTagListModel extends BaseModel{

	
	/**
	 * The field is capitalised as Body while the setter parameter is body, so the assignment in
	 * setBody reaches the field without needing this.
	 */
	private PartyCategoryTagList Body;

	public PartyCategoryTagList getBody() {
		return Body;
	}

	public void setBody(PartyCategoryTagList body) {
		Body = body;
	}
	
	
	/**
	 * A non-static inner class that itself extends BaseModel; its package-private lists are null
	 * until set.
	 */
	public class PartyCategoryTagList extends BaseModel{
		
		List<PartyCategoryTagInfo> timeList;
		List<PartyCategoryTagInfo> categoryList;
		List<PartyCategoryTagInfo> priceList;
		List<PartyCategoryTagInfo> sourceList;
		
		List<SearchWords> keywordList; //热门搜索词

		public List<SearchWords> getKeywordList() {
			return keywordList;
		}

		public void setKeywordList(List<SearchWords> keywordList) {
			this.keywordList = keywordList;
		}

		public List<PartyCategoryTagInfo> getTimeList() {
			return timeList;
		}

		public void setTimeList(List<PartyCategoryTagInfo> timeList) {
			this.timeList = timeList;
		}


		public List<PartyCategoryTagInfo> getCategoryList() {
			return categoryList;
		}

		public void setCategoryList(List<PartyCategoryTagInfo> categoryList) {
			this.categoryList = categoryList;
		}

		public List<PartyCategoryTagInfo> getPriceList() {
			return priceList;
		}

		public void setPriceList(List<PartyCategoryTagInfo> priceList) {
			this.priceList = priceList;
		}

		public List<PartyCategoryTagInfo> getSourceList() {
			return sourceList;
		}

		public void setSourceList(List<PartyCategoryTagInfo> sourceList) {
			this.sourceList = sourceList;
		}
		
		
	}
}
