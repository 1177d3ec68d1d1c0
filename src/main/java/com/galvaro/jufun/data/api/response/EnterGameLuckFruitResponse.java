package com.galvaro.jufun.data.api.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 水果摇摇乐 entry data: the fruits to bet on, the turntable ring and the bet units.
 */
public class EnterGameLuckFruitResponse implements Serializable {
    private static final long serialVersionUID = 4651203736224190563L;

    private ArrayList<GridItem> fruitList;   //下注水果
    private ArrayList<GridItem> gridList;    //转盘水果
    private ArrayList<Integer> multi;        //下注单位

    public ArrayList<GridItem> getFruitList() {
        return fruitList;
    }

    public ArrayList<GridItem> getGridList() {
        return gridList;
    }

    public ArrayList<Integer> getMulti() {
        return multi;
    }

    /**
     * One fruit: its bet slot number and its normal and highlighted images.
     */
    public static class GridItem implements Serializable {
        private static final long serialVersionUID = -1870336129386215937L;

        private int fruitSeq;
        private String imageUrl;
        private String imageUrlHigh;

        public int getFruitSeq() {
            return fruitSeq;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImageUrlHigh() {
            return imageUrlHigh;
        }
    }
}
