/*
 * Progress data fixed to LEAVE_UPDATE, adding the user level that the bar's level icon shows.
 */
package com.galvaro.jufun.view.customview.repeatProgress;

public class LevelGiftProgressData extends GiftProgressData {

    private int userLevel;

    public LevelGiftProgressData(int max, int progress, int userLevel) {
        super(GiftProgressType.LEAVE_UPDATE, max, progress);
        this.userLevel = userLevel;
    }

    public int getUserLevel(){
        return this.userLevel;
    }
}
