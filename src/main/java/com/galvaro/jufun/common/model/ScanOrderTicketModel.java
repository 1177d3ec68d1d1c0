/*
 * Wraps a ScanOrderTicket body that bundles an order, a ticket, a ticket count, a party and a
 * PartyPiece.
 */
package com.galvaro.jufun.common.model;

public class ScanOrderTicketModel extends BaseModel {
    ScanOrderTicket body;
 

    public ScanOrderTicket getBody() {
		return body;
	}


	public void setBody(ScanOrderTicket body) {
		this.body = body;
	}


	/**
	 * As a non-static inner class, each ScanOrderTicket is bound to an enclosing
	 * ScanOrderTicketModel, so outside code must create it as model.new ScanOrderTicket().
	 */
	public class ScanOrderTicket{
    	 
    	  /**
    	   * These fields have package access, so classes in this package can read them directly as
    	   * well as through the getters.
    	   */
    	  AppPartyOrder order;
    	  AppPartyTicket ticket;
    	  private int ticketNum;
    	  PartyInfo party;
    	  PartyPiece piece;
		public int getTicketNum() {
			return ticketNum;
		}
		public void setTicketNum(int ticketNum) {
			this.ticketNum = ticketNum;
		}
		public AppPartyTicket getTicket() {
			return ticket;
		}
		public void setTicket(AppPartyTicket ticket) {
			this.ticket = ticket;
		}
		public AppPartyOrder getOrder() {
			return order;
		}
		public void setOrder(AppPartyOrder order) {
			this.order = order;
		}
		public PartyInfo getParty() {
			return party;
		}
		public void setParty(PartyInfo party) {
			this.party = party;
		}
		public PartyPiece getPiece() {
			return piece;
		}
		public void setPiece(PartyPiece piece) {
			this.piece = piece;
		} 
    }

 

}
