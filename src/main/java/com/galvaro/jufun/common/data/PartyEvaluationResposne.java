/*
 * Carries a list of id-name pairs on top of BaseEntity's fields. The nested IDNameModel is also
 * the base of PartyBasic, PartyTagResponse and the AppBaseParty reason, report and tag classes.
 */
package com.galvaro.jufun.common.data;

import com.galvaro.jufun.common.request.BaseEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of the party evaluation request.
 */
public class PartyEvaluationResposne extends BaseEntity {

	private List<IDNameModel> info;

	public List<IDNameModel> getInfo() {
		return info;
	}

	public void setInfo(List<IDNameModel> info) {
		this.info = info;
	}

	/**
	 * Static nested, so instances and subclasses need no outer PartyEvaluationResposne object; the
	 * id reads 0 and the name null until set.
	 */
	public static class IDNameModel implements Serializable {

		private int id;
		private String name;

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
	}
}
