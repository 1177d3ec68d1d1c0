/*
 * An empty marker event; posting an instance is the whole message.
 */
package com.galvaro.jufun.event;

public class ShowDiceResultDialogEvent {

    public ShowDiceResultDialogEvent() {
    }

}
