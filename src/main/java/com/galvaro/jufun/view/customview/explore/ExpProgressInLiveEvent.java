/*
 * Separate class carrying the same read-only experience, coin and score values as
 * ExpProgressEvent. Constructor arguments go in the order exp, coin, score.
 */
package com.galvaro.jufun.view.customview.explore;

public class ExpProgressInLiveEvent {

    private int coinNum;
    private int expNum=1;
    private int score;

    public ExpProgressInLiveEvent(int expNum, int coinNum, int score){
        this.expNum=expNum;
        this.coinNum=coinNum;
        this.score=score;
    }

    public int getCoinNum(){
        return coinNum;
    }

    public int getExpNum(){
        return expNum;
    }

    public int getScore(){return score;}
}
