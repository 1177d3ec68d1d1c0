/*
 * Wraps a list of AppArticlesInfo as body, a package-private field also reachable through its
 * getter and setter.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class MyFavChosenListModel extends BaseModel {



    List<AppArticlesInfo> body;


    public List<AppArticlesInfo> getBody() {
        return body;
    }


    public void setBody(List<AppArticlesInfo> body) {
        this.body = body;
    }


}
