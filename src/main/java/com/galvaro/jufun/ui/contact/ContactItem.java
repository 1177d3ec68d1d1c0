package com.galvaro.jufun.ui.contact;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.io.Serializable;

/**
 * A phone contact to invite. pinyin is the name spelled in pinyin (other characters kept), used
 * to sort the contacts and to group them by first letter; type tells a contact row (0) from a
 * section header row (1).
 */
public class ContactItem implements Serializable {

	public int type;

	private String name;
	private String phone;
	private String pinyin;
	private boolean checked;

	public ContactItem() {
	}

	public ContactItem(String name, String phone) {
		this.name = name;
		this.phone = phone;
		this.pinyin = toPinyin(name);
	}

	private static String toPinyin(String text) {
		if (text == null) {
			return null;
		}
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] spelled = null;
			try {
				spelled = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (Exception e) {
				spelled = null;
			}
			if (spelled != null && spelled.length > 0) {
				sb.append(spelled[0]);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getType() {
		return type;
	}
}
