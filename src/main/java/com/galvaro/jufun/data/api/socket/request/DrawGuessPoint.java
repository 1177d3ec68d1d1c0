/*
 * One point of a drawing stroke: x and y coordinates, a color string, a width value and the stroke
 * state, sent under the keys x, y, c, w and type. Instances are immutable once built and carry no
 * logic beyond the accessors and toString.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrawGuessPoint implements Serializable {
    private static final long serialVersionUID = 7202790298662600847L;

    @SerializedName("x")
    private final float pointX;

    @SerializedName("y")
    private final float pointY;

    @SerializedName("c")
    private final String color;

    @SerializedName("w")
    private final int screenWidth;

    /**
     * Stored as the enum's int code rather than the enum, so the JSON carries a number;
     * DrawGuessState.valueOfCode maps it back, falling back to MOVE for unknown codes.
     */
    @SerializedName("type")
    private final int drawGuessState;

    public DrawGuessPoint(float pointX, float pointY, String color, DrawGuessState drawGuessState, int screenWidth) {
        this.pointX = pointX;
        this.pointY = pointY;
        this.color = color;
        this.screenWidth = screenWidth;
        // A null state throws NullPointerException here, because getCode is called on it.
        this.drawGuessState = drawGuessState.getCode();
    }

    public float getPointX() {
        return pointX;
    }

    public float getPointY() {
        return pointY;
    }

    public String getColor() {
        return color;
    }

    public int getDrawGuessState() {
        return drawGuessState;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public String toString() {
        return "DrawGuessPoint{" +
                "pointX=" + pointX +
                ", pointY=" + pointY +
                ", color='" + color + '\'' +
                ", drawGuessState=" + drawGuessState +
                ", screenWidth=" + screenWidth +
                '}';
    }
}
