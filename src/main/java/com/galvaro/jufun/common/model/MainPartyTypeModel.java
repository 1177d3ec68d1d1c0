/*
 * Holds a list of AppBasePartyTag nested as body then categoryList, with plain accessors at each
 * level.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

public class MainPartyTypeModel extends BaseModel {


    private MainTypeBodyModel body;


    public MainTypeBodyModel getBody() {
        return body;
    }


    public void setBody(MainTypeBodyModel body) {
        this.body = body;
    }


    /**
     * A non-static inner class tied to an enclosing MainPartyTypeModel. categoryList is null until
     * set, so an unset list and an empty one differ.
     */
    public class MainTypeBodyModel implements Serializable
    {
        private List<AppBasePartyTag> categoryList;


        public List<AppBasePartyTag> getCategoryList() {
            return categoryList;
        }


        public void setCategoryList(List<AppBasePartyTag> categoryList) {
            this.categoryList = categoryList;
        }
    }

}
