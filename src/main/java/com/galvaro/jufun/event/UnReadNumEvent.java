/*
 * Exposes the unread count only through the public unReadNum field.
 */
package com.galvaro.jufun.event;

/**
 * Event：更新未读消息Tab
 */
public class UnReadNumEvent {


    public int unReadNum;
    public UnReadNumEvent(int unReadNum){
        this.unReadNum = unReadNum;
    }
}
