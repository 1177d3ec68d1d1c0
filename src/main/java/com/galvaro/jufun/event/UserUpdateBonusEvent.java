/*
 * Stores an isUpdate flag in a package-private field with no getter.
 */
package com.galvaro.jufun.event;

public class UserUpdateBonusEvent {
    boolean isUpdate;
    public UserUpdateBonusEvent(boolean update){
        isUpdate = update;
    }
}
