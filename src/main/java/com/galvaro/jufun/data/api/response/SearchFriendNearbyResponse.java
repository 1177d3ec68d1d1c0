/*
 * One nearby-search hit as parsed by Gson: the other user's basic info plus an integer relation
 * code and an integer distance. The no-argument and full constructors and the setters also let the
 * app build or adjust entries itself.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchFriendNearbyResponse implements Serializable {

    private static final long serialVersionUID = 2775076444888364571L;

    @SerializedName("userBasicInfo")
    private User userBasicInfo;
    /**
     * Kept as the raw int from the JSON and not converted to any enum here.
     */
    @SerializedName("relation")
    private int relation;

		/**
		 * Held as an int, so a fractional JSON number under this key makes Gson fail the whole
		 * parse.
		 */
		@SerializedName("distance")
    private int distance;


    public SearchFriendNearbyResponse() {
    }

    public SearchFriendNearbyResponse(User userBasicInfo, int relation, int distance) {
        this.userBasicInfo = userBasicInfo;
        this.relation = relation;
        this.distance = distance;
    }


    public User getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(User userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

		public int getDistance() {
			return distance;
		}

		public void setDistance(int distance) {
			this.distance = distance;
		}
}
