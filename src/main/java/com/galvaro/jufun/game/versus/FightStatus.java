package com.galvaro.jufun.game.versus;

/**
 * States of one fight round. PREPARING covers the gap before the next round.
 */
public enum  FightStatus {
    WAITING,            //等待主播加入
    RELEASE_CARD,       //发牌阶段
    DOUBLING,           //跟倍阶段
    OPEN_CARD,          //开牌阶段
    PREPARING           //下一局准备中
}
