/*
 * Wraps the group list of a response; the annotation maps the JSON key "list" onto the field
 * groups.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Groups implements Serializable{
    private static final long serialVersionUID = 5322597193369912849L;
    @SerializedName("list")
    private List<Group> groups;

    public List<Group> getGroups() {
        return groups;
    }
}
