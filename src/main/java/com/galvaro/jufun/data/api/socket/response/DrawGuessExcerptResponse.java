package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;

import java.util.List;

public class DrawGuessExcerptResponse extends ExcerptResponse {

    private static final long serialVersionUID = 6668277708462628533L;
    @SerializedName("data")
    protected transient List<DrawGuessPoint> drawGuessPoints;

    /**
     * This returns the parent's drawGuessPoints field, which this class's transient field of the
     * same name hides.
     */
    @Override
    public List<DrawGuessPoint> getDrawGuessPoints() {
        return super.getDrawGuessPoints();
    }
}
