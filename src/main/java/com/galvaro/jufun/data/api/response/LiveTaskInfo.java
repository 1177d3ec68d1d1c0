/*
 * Gson fills the task center from the key taskList. If the key is absent, the list is null rather
 * than empty, so callers must check it before iterating.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Anchor tasks of the live task center.
 */
public class LiveTaskInfo implements Serializable {
    private static final long serialVersionUID = 4178736340543672923L;

    @SerializedName("taskList")
    private List<LiveTaskItem> taskList;

    public List<LiveTaskItem> getTaskList() {
        return taskList;
    }

}
