/*
 * Wraps a list of ticket models one level deep: the model holds a body, and the body holds the
 * tickets list.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 多聚券 字段的封装
 * */
public class AppDuojuJuanItemModel extends BaseModel {

	private DuojujuanItemBody body;

	public DuojujuanItemBody getBody() {
		return body;
	}

	public void setBody(DuojujuanItemBody body) {
		this.body = body;
	}

	/**
	 * Non-static inner class, so creating it in Java needs an enclosing model instance.
	 */
	public class DuojujuanItemBody implements Serializable {

		private List<AppPartyTicketModel> tickets;

		public List<AppPartyTicketModel> getTickets() {
			return tickets;
		}

		public void setTickets(List<AppPartyTicketModel> tickets) {
			this.tickets = tickets;
		}

	}

}
