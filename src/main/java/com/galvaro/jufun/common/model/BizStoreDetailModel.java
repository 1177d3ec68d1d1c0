/*
 * Wraps a store detail response body made of the store's BizStoreDetailInfo, lists of coupon
 * basics and parties, and a favorite flag. BizStoreDetailBody is a non-static inner class, so it
 * is created through an enclosing model instance and holds a reference to it.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

public class BizStoreDetailModel extends BaseModel {
    private BizStoreDetailBody body;

    public BizStoreDetailBody getBody() {
        return body;
    }

    public void setBody(BizStoreDetailBody body) {
        this.body = body;
    }

    public class BizStoreDetailBody implements Serializable{
        /**
         * Defaults to false; it is read with getFavorite and written with setIsFavorite. The
         * detail and the two lists below stay null until their setters run.
         */
        private boolean isFavorite;
        private BizStoreDetailInfo storeDetail;
        private List<BizCouponBasicInfo> couponBasicList;
        private List<PartyInfo> partyBasicList;

        public List<PartyInfo> getPartyBasicList() {
            return partyBasicList;
        }

        public void setPartyBasicList(List<PartyInfo> partyBasicList) {
            this.partyBasicList = partyBasicList;
        }

        public List<BizCouponBasicInfo> getCouponBasicList() {
            return couponBasicList;
        }

        public void setCouponBasicList(List<BizCouponBasicInfo> couponBasicList) {
            this.couponBasicList = couponBasicList;
        }

        public BizStoreDetailInfo getStoreDetail() {
            return storeDetail;
        }

        public void setStoreDetail(BizStoreDetailInfo storeDetail) {
            this.storeDetail = storeDetail;
        }

        public boolean getFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean favorite) {
            isFavorite = favorite;
        }

    }
}
