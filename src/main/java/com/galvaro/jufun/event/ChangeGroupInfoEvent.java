/*
 * Carries a changed String and a boolean flag that marks whether the string is the group name.
 * Receivers therefore check isGroupName before using getChangeData.
 */
package com.galvaro.jufun.event;

public class ChangeGroupInfoEvent {
    private final String changeData;
    private final boolean isGroupName;

    public ChangeGroupInfoEvent(String changeData, boolean isGroupName) {
        this.changeData = changeData;
        this.isGroupName = isGroupName;
    }

    public boolean isGroupName() {
        return isGroupName;
    }

    public String getChangeData() {
        return changeData;
    }
}
