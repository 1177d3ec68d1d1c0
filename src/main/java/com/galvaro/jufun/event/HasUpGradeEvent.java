package com.galvaro.jufun.event;

public class HasUpGradeEvent {
    private boolean hasUpGrade;

    /**
     * The argument named hasTaskReceive is stored as hasUpGrade.
     */
    public HasUpGradeEvent(boolean hasTaskReceive) {
        this.hasUpGrade = hasTaskReceive;
    }

    public boolean isHasUpGrade() {
        return hasUpGrade;
    }
}
