/*
 * Gson fills one task from JSON and exposes every field through getters. position is the only
 * field without @SerializedName and the only one with a setter. Gson still maps it by its field
 * name, so a reply without a position key leaves it 0 until setPosition runs.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Task-center entry. status 1 is in progress, 2 finished with the reward not yet taken, 3 done.
 * position is the row index set by the adapter, not a server value.
 */
public class TaskItem implements Serializable {
    private static final long serialVersionUID = 3052709419262632846L;

    @SerializedName("taskId")
    private int taskId;

    @SerializedName("taskName")
    private String taskName;

    @SerializedName("taskType")
    private int taskType;

    @SerializedName("status")
    private int status;

    @SerializedName("copyWriter")
    private String copyWriter;

    /**
     * bonus is a String, not a number, so the reward text is shown as sent and cannot be summed
     * here.
     */
    @SerializedName("bonus")
    private String bonus;

    /**
     * currentCount against finishNeedCount gives progress, for example 3 of 5. No ratio is
     * computed here, so a caller that divides must handle a finishNeedCount of 0.
     */
    @SerializedName("currentCount")
    private int currentCount;

    @SerializedName("finishNeedCount")
    private int finishNeedCount;

    /**
     * A raw String array. A missing key leaves it null.
     */
    @SerializedName("spcwList")
    private String[] spcwList;

    /**
     * Not a server value, yet it is not transient, so Java serialization still carries it with the
     * item.
     */
    private int position;

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getStatus() {
        return status;
    }

    public String getCopyWriter() {
        return copyWriter;
    }

    public String getBonus() {
        return bonus;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getFinishNeedCount() {
        return finishNeedCount;
    }

    public String[] getSpcwList() {
        return spcwList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
