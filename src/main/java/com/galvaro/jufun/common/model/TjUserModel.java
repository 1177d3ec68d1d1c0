/*
 * Wraps a TjUserBody holding a single int, behaviorId.
 */
package com.galvaro.jufun.common.model;

public class TjUserModel extends BaseModel {
    private TjUserBody body;
    

	public TjUserBody getBody() {
		return body;
	}


	public void setBody(TjUserBody body) {
		this.body = body;
	}


	public class  TjUserBody{
    	/**
    	 * behaviorId is a primitive int, so it reads 0 when never set.
    	 */
    	private int behaviorId;

		public int getBehaviorId() {
			return behaviorId;
		}


		public void setBehaviorId(int behaviorId) {
			this.behaviorId = behaviorId;
		}
    	
    }
    

}
