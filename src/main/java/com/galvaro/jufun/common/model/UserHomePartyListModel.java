/*
 * Wraps a UserPartyListBody with a list of UserPartyItemModel and an int totalNumber.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class UserHomePartyListModel extends BaseModel {
	
	UserPartyListBody body;

	public UserPartyListBody getBody() {
		return body;
	}

	public void setBody(UserPartyListBody body) {
		this.body = body;
	}

	public class UserPartyListBody{
		
		/**
		 * Both fields have package access; totalNumber is set apart from partyListPojos, so it
		 * need not equal the list size and reads 0 when unset.
		 */
		List<UserPartyItemModel> partyListPojos;
		
		int totalNumber;
		
		public List<UserPartyItemModel> getPartyListPojos() {
			return partyListPojos;
		}

		public void setPartyListPojos(List<UserPartyItemModel> partyListPojos) {
			this.partyListPojos = partyListPojos;
		}
		
		public int getTotalNumber() {
			return totalNumber;
		}

		public void setTotalNumber(int totalNumber) {
			this.totalNumber = totalNumber;
		}

	}
	
}
