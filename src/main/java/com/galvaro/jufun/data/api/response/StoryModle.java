/*
 * Pairs a Story with an unread count, a list of Attitudes under the JSON key attitudes, and an
 * attitude_status flag. When built from a Story alone, unread stays 0, the list stays null and the
 * flag stays false until Gson fills them or setUnread changes the count.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoryModle implements Serializable {

    private static final long serialVersionUID = -967063125574781671L;

    @SerializedName("story")
    private Story story;

    @SerializedName("unread")
    private int unread;

    public Story getStory() {
        return story;
    }

    public int getUnread() {
        return unread;
    }

    public StoryModle(Story story) {
        this.story = story;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    @SerializedName("attitudes")
    private List<Attitudes> attitudesList;

    public List<Attitudes> getAttitudesList() {
        return attitudesList;
    }

    @SerializedName("attitude_status")
    private boolean attitudeStatus;

    public boolean isAttitudeStatus() {
        return attitudeStatus;
    }

}
