package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;

import java.util.List;

public class DrawGuessExcerptResponse extends ExcerptResponse {

    private static final long serialVersionUID = 6668277708462628533L;
    @SerializedName("data")
    protected List<DrawGuessPoint> drawGuessPoints;

    /**
     * This returns this class's own drawGuessPoints field, which hides the parent's field of the
     * same name.
     */
    @Override
    public List<DrawGuessPoint> getDrawGuessPoints() {
        return drawGuessPoints;
    }
}
