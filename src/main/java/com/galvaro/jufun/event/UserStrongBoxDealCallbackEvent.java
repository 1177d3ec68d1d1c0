/*
 * Has no fields; the event type is the whole signal.
 */
package com.galvaro.jufun.event;

public class UserStrongBoxDealCallbackEvent {
    public UserStrongBoxDealCallbackEvent(){
        
    }
}
