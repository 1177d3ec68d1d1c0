/*
 * Carries a party index response. The outer model extends BaseModel and holds one
 * PartyIndexBodyModel. That body groups the lists for the index: articles, daren users, banners,
 * recomment and group parties, widgets and plain parties, along with a more-daren URL and two week
 * ids. Every member is a bare getter or setter, so each list stays null until its setter runs, and
 * a getter hands back the stored list itself.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

public class PartyIndexModel extends BaseModel {
    private PartyIndexBodyModel body;


    public PartyIndexBodyModel getBody() {
        return body;
    }

    public void setBody(PartyIndexBodyModel body) {
        this.body = body;
    }

    /**
     * This is a non-static inner class, so an instance needs an enclosing PartyIndexModel, created
     * as outer.new PartyIndexBodyModel(), and keeps a reference to it.
     */
    public class PartyIndexBodyModel implements Serializable{
        private List<AppArticlesInfo> articleList;
        private List<AppUserTalent> darenList;
        private List<AppBasePartyAdvert> bannerList;
        private List<PartyInfo> recommentPartyList;
        private List<PartyInfo> groupPartyList;
        private List<AppWidget> widgetList;
        private String moreDarenUrl;

        /**
         * partyList holds AppPartyPlain items, while the recomment and group lists above hold full
         * PartyInfo records.
         */
        private List<AppPartyPlain> partyList;
        /**
         * Both week ids are primitive ints with no initializer, so each reads 0 until set, and
         * that 0 cannot be told apart from an explicit id of 0.
         */
        private int nextWeekId;
        private int nextTwoWeekId;

        public List<AppArticlesInfo> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<AppArticlesInfo> articleList) {
            this.articleList = articleList;
        }

        public List<AppUserTalent> getDarenList() {
            return darenList;
        }

        public void setDarenList(List<AppUserTalent> darenList) {
            this.darenList = darenList;
        }

        public List<AppBasePartyAdvert> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<AppBasePartyAdvert> bannerList) {
            this.bannerList = bannerList;
        }

        public List<PartyInfo> getRecommentPartyList() {
            return recommentPartyList;
        }

        public void setRecommentPartyList(List<PartyInfo> recommentPartyList) {
            this.recommentPartyList = recommentPartyList;
        }

        public List<PartyInfo> getGroupPartyList() {
            return groupPartyList;
        }

        public void setGroupPartyList(List<PartyInfo> groupPartyList) {
            this.groupPartyList = groupPartyList;
        }

        public String getMoreDarenUrl() {
            return moreDarenUrl;
        }

        public void setMoreDarenUrl(String moreDarenUrl) {
            this.moreDarenUrl = moreDarenUrl;
        }

        public List<AppWidget> getWidgetList() {
            return widgetList;
        }

        public void setWidgetList(List<AppWidget> widgetList) {
            this.widgetList = widgetList;
        }

        public List<AppPartyPlain> getPartyList() {
            return partyList;
        }

        public void setPartyList(List<AppPartyPlain> partyList) {
            this.partyList = partyList;
        }

        public int getNextWeekId() {
            return nextWeekId;
        }

        public void setNextWeekId(int nextWeekId) {
            this.nextWeekId = nextWeekId;
        }

        public int getNextTwoWeekId() {
            return nextTwoWeekId;
        }

        public void setNextTwoWeekId(int nextTwoWeekId) {
            this.nextTwoWeekId = nextTwoWeekId;
        }
    }

}
