/*
 * Holds a list of AppArticlesInfo nested as body then articleList. Each level has plain getters
 * and setters that hand back the stored reference itself.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

public class ChosenListModel extends BaseModel {


    private ChosenListBodyModel body;


    public ChosenListBodyModel getBody() {
        return body;
    }


    public void setBody(ChosenListBodyModel body) {
        this.body = body;
    }


    /**
     * A non-static inner class, so instances need an enclosing ChosenListModel; articleList stays
     * null until set.
     */
    public class ChosenListBodyModel implements Serializable
    {

        private List<AppArticlesInfo> articleList;


        public List<AppArticlesInfo> getArticleList() {
            return articleList;
        }


        public void setArticleList(List<AppArticlesInfo> articleList) {
            this.articleList = articleList;
        }



    }
}
