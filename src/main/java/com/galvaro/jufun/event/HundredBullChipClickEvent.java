/*
 * Immutable event pairing a clicked chip View with its position; both are set once in the
 * constructor.
 */
package com.galvaro.jufun.event;

import android.view.View;

public class HundredBullChipClickEvent {
    private final View view;
    private final int position;

    public HundredBullChipClickEvent(View view, int position) {
        this.view = view;
        this.position = position;
    }

    public View getView() {
        return view;
    }

    public int getPosition() {
        return position;
    }
}
