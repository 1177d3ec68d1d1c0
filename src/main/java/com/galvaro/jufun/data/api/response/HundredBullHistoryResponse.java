/*
 * Gson model of a history result: three Double rates, each null when absent, and a list of
 * per-bout results.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HundredBullHistoryResponse implements Serializable {

    @SerializedName("diRate")
    private Double diRate;
    @SerializedName("renRate")
    private Double renRate;
    @SerializedName("tianRate")
    private Double tianRate;
    @SerializedName("boutsResult")
    private List<BoutsResult> boutsResult;

    public List<BoutsResult> getBoutsResult() {
        return boutsResult;
    }

    public Double getTianRate() {
        return tianRate;
    }

    public Double getDiRate() {
        return diRate;
    }

    public Double getRenRate() {
        return renRate;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * HundredBullHistoryResponse, and creating one in code needs an outer instance.
     */
    public class BoutsResult implements Serializable{

        @SerializedName("bout")
        private String bout;
        /**
         * The JSON keys are the digit strings "2", "3" and "4", which are not valid Java names, so
         * these annotations map them to two, three and four. All values stay strings.
         */
        @SerializedName("2")
        private String two;
        @SerializedName("3")
        private String three;
        @SerializedName("4")
        private String four;

        public String getBout() {
            return bout;
        }

        public String getFour() {
            return four;
        }

        public String getThree() {
            return three;
        }

        public String getTwo() {
            return two;
        }
    }
}
