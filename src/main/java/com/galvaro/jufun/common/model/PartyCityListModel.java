/*
 * Holds a list of AppBasePartyCity nested as body then cityList, with plain accessors at each
 * level.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 城市列表Model
 */

public class PartyCityListModel extends BaseModel {


    private PartyListBodyModel body;


    public PartyListBodyModel getBody() {
        return body;
    }


    public void setBody(PartyListBodyModel body) {
        this.body = body;
    }


    /**
     * A non-static inner class needing an enclosing PartyCityListModel; cityList is returned as
     * stored and is null until set.
     */
    public class PartyListBodyModel implements Serializable
    {
        private List<AppBasePartyCity> cityList;


        public List<AppBasePartyCity> getCityList() {
            return cityList;
        }


        public void setCityList(List<AppBasePartyCity> cityList) {
            this.cityList = cityList;
        }

    }
}
