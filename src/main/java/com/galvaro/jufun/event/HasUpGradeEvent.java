/*
 * Carries one boolean, set at construction and read through isHasUpGrade.
 */
package com.galvaro.jufun.event;

public class HasUpGradeEvent {
    private boolean hasUpGrade;

    public HasUpGradeEvent(boolean hasUpGrade) {
        this.hasUpGrade = hasUpGrade;
    }

    public boolean isHasUpGrade() {
        return hasUpGrade;
    }
}
