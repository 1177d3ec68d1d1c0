/*
 * Progress data fixed to REPEAT, carrying the markers the bar places. The list reference is stored
 * and returned as given, without copying.
 */
package com.galvaro.jufun.view.customview.repeatProgress;

import java.util.List;

public class RepeatGiftProgressData extends GiftProgressData {

    List<GiftLevelSpecialType> giftLevelSpecialTypeList;

    public RepeatGiftProgressData(int max, int progress, List<GiftLevelSpecialType> giftLevelSpecialTypeList){
        super(GiftProgressType.REPEAT, max, progress);
        this.giftLevelSpecialTypeList = giftLevelSpecialTypeList;
    }

    public List<GiftLevelSpecialType> getGiftLevelSpecialTypeList() {
        return giftLevelSpecialTypeList;
    }
}
