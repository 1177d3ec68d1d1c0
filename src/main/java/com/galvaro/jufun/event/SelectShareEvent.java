/*
 * Carries one String id, fixed at construction and exposed by getId.
 */
package com.galvaro.jufun.event;

public class SelectShareEvent {

    public SelectShareEvent(String id) {
        this.id = id;
    }

    private final String id;

    public String getId() {
        return id;
    }
}
