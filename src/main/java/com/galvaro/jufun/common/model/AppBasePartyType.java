/*
 * Holds one party type row: an id, a display name, a sort key, an audit int and four totals, each
 * exposed through pass-through getters and setters.
 */
package com.galvaro.jufun.common.model;

public class AppBasePartyType extends BaseModel{
	private int id;//主键
	private String name;//名字
	/**
	 * Setters store whatever is passed; nothing here orders records by sort or checks the totals
	 * against each other, so ptimes and etimes need not agree with pnumber and enumber.
	 */
	private int sort;//排序
	private int isAudit;
	private int ptimes;//发起总次数
	private int pnumber;//发起总人数
	private int etimes;//参加总次数
	private int enumber;//参加总人数
	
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
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public int getIsAudit() {
		return isAudit;
	}
	public void setIsAudit(int isAudit) {
		this.isAudit = isAudit;
	}
	public int getPtimes() {
		return ptimes;
	}
	public void setPtimes(int ptimes) {
		this.ptimes = ptimes;
	}
	public int getPnumber() {
		return pnumber;
	}
	public void setPnumber(int pnumber) {
		this.pnumber = pnumber;
	}
	public int getEtimes() {
		return etimes;
	}
	public void setEtimes(int etimes) {
		this.etimes = etimes;
	}
	public int getEnumber() {
		return enumber;
	}
	public void setEnumber(int enumber) {
		this.enumber = enumber;
	}

}
