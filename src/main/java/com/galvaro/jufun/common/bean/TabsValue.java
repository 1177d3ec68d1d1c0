/*
 * Enum of five tabs, each carrying a position index, a string resource for its label and drawable
 * resources for its normal and selected icons.
 */
package com.galvaro.jufun.common.bean;

import com.galvaro.jufun.R;

/**
 * 首页Tabs
 * 
 */
public enum TabsValue {
	/**
	 * idx equals ordinal() for every constant (0 to 4), so reordering the constants would make the
	 * two disagree.
	 */
	HOME(0, R.string.main_tab_recemmend, R.drawable.main_party_normal, R.drawable.main_party_selected), STORE(1,
			R.string.main_tab_store, R.drawable.main_store_normal, R.drawable.main_store_selected), SEVER(2,
			R.string.main_tab_find, R.drawable.main_find_normal, R.drawable.main_find_selected), FIND(3,
			R.string.main_tab_msg, R.drawable.main_msg_normal, R.drawable.main_msg_selected), ME(4,
			R.string.main_tab_me, R.drawable.main_me_normal, R.drawable.main_me_selected);
	private int idx;
	private int resName;
	private int resIconOfNormal;
	private int resIconOfSelected;

	TabsValue(int idx, int resName, int resIconOfNormal, int resIconOfSelected) {
		this.idx = idx;
		this.resName = resName;
		this.resIconOfNormal = resIconOfNormal;
		this.resIconOfSelected = resIconOfSelected;
	}

	public int getIdx() {
		return idx;
	}

	/**
	 * Enum constants are single shared instances, so any setter call changes the value for every
	 * user of that tab for the rest of the process.
	 */
	public void setIdx(int idx) {
		this.idx = idx;
	}

	public int getResName() {
		return resName;
	}

	public void setResName(int resName) {
		this.resName = resName;
	}

	public int getResIconOfNormal() {
		return resIconOfNormal;
	}

	public void setResIconOfNormal(int resIconOfNormal) {
		this.resIconOfNormal = resIconOfNormal;
	}

	public int getResIconOfSelected() {
		return resIconOfSelected;
	}

	public void setResIconOfSelected(int resIconOfSelected) {
		this.resIconOfSelected = resIconOfSelected;
	}

}
