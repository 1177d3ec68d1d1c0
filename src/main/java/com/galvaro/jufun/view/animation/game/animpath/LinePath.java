package com.galvaro.jufun.view.animation.game.animpath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The points of a straight-line animation path, in the order added; an animator moves from each
 * point to the next.
 */
public class LinePath {

    private final List<PathPoint> points = new ArrayList<>();

    public void moveTo(float x, float y) {
        points.add(PathPoint.moveTo(x, y));
    }

    public void lineTo(float x, float y) {
        points.add(PathPoint.moveTo(x, y));
    }

    public Collection<PathPoint> getPoints() {
        return points;
    }
}
