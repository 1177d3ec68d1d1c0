/*
 * Response model for one chosen row: it holds the ChosenResponse itself, two int values and a list
 * of child rows of the same type, so rows can nest to any depth as a tree.
 */
package com.galvaro.jufun.common.response;

import com.galvaro.jufun.common.bean.BaseModel;

import java.util.List;

public class ChosenRowResponse extends BaseModel {

    private ChosenResponse chosen;
    private int destNum;
    /**
     * Kept as an int rather than a boolean; nothing here limits its range.
     */
    private int isFavorite;
    private List<ChosenRowResponse> chosenRowList;

    public ChosenResponse getChosen() {
        return chosen;
    }

    public void setChosen(ChosenResponse chosen) {
        this.chosen = chosen;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getDestNum() {
        return destNum;
    }

    public void setDestNum(int destNum) {
        this.destNum = destNum;
    }

    public List<ChosenRowResponse> getChosenRowList() {
        return chosenRowList;
    }

    public void setChosenRowList(List<ChosenRowResponse> chosenRowList) {
        this.chosenRowList = chosenRowList;
    }
}
