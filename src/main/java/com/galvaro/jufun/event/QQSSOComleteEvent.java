/*
 * Immutable event holding an untyped result object; receivers must cast it themselves.
 */
package com.galvaro.jufun.event;

public class QQSSOComleteEvent {
    private final Object result;

    public QQSSOComleteEvent(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
