/*
 * Holds an image URL and a list of TaskItem entries read from the JSON keys imgurl and list. Both
 * fields have setters, so the object can be changed after parsing.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskInfo implements Serializable {

    private static final long serialVersionUID = -8056414437921736719L;

    @SerializedName("imgurl")
    private String imgurl;

    @SerializedName("list")
    private List<TaskItem> list;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public List<TaskItem> getList() {
        return list;
    }

    public void setList(List<TaskItem> list) {
        this.list = list;
    }
}
