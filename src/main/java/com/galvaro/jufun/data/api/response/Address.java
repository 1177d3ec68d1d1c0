/*
 * Gson maps only province and district from the response; both can only be read afterwards and
 * stay null when the JSON omits them.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Address parts for a location.
 */
public class Address implements Serializable {
    private static final long serialVersionUID = 1457467942106045789L;

    @SerializedName("province")
    private String province;

    @SerializedName("district")
    private String district;

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

}
