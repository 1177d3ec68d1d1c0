/*
 * Gson fills one page of popular users. users holds the UserDetailInfo entries, and page carries
 * the page number from the reply, separate from the list's size.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of popular users.
 */
public class PopularUsersResponse implements Serializable {
    private static final long serialVersionUID = 3257173802219359180L;

    @SerializedName("users")
    private List<UserDetailInfo> users;

    @SerializedName("page")
    private int page;

    public List<UserDetailInfo> getUsers() {
        return users;
    }

    public int getPage() {
        return page;
    }

}
