/*
 * Response envelope for party filter options: info holds a PartyFilterBean with four lists (time,
 * source, category and price), each made of PartyFilterInfo id and name pairs. Both nested types
 * are inner classes, not static ones, so Java code that creates one needs an enclosing
 * PartyFilterRes instance, as in res.new PartyFilterInfo().
 */
package com.galvaro.jufun.common.response;

import com.galvaro.jufun.common.request.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class PartyFilterRes extends BaseEntity {

    private PartyFilterBean info;

    public PartyFilterBean getInfo() {
        return info;
    }

    public void setInfo(PartyFilterBean info) {
        this.info = info;
    }

    /**
     * Groups the four filter lists; a list that is never set stays null.
     */
    public class PartyFilterBean {

        private ArrayList<PartyFilterInfo> timeList;
        private ArrayList<PartyFilterInfo> sourceList;
        private ArrayList<PartyFilterInfo> categoryList;
        private ArrayList<PartyFilterInfo> priceList;

        public ArrayList<PartyFilterInfo> getTimeList() {
            return timeList;
        }

        public void setTimeList(ArrayList<PartyFilterInfo> timeList) {
            this.timeList = timeList;
        }

        public ArrayList<PartyFilterInfo> getSourceList() {
            return sourceList;
        }

        public void setSourceList(ArrayList<PartyFilterInfo> sourceList) {
            this.sourceList = sourceList;
        }

        public ArrayList<PartyFilterInfo> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(ArrayList<PartyFilterInfo> categoryList) {
            this.categoryList = categoryList;
        }

        public ArrayList<PartyFilterInfo> getPriceList() {
            return priceList;
        }

        public void setPriceList(ArrayList<PartyFilterInfo> priceList) {
            this.priceList = priceList;
        }
    }

    /**
     * One filter option. id starts at 0 and name at an empty string, so getName() returns non-null
     * text unless setName is given null.
     */
    public class PartyFilterInfo implements Serializable {

        private int id = 0;
        private String name = "";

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
