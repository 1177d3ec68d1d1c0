/*
 * Carries no count; receivers must read the new amount elsewhere.
 */
package com.galvaro.jufun.event;

/**
 * 喇叭数量更新了
 */
public class UpdateTrumpetEvent {
    public UpdateTrumpetEvent() {
    }
}
