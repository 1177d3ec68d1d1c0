/*
 * Carries a socket message announcing a version upgrade as a numeric code and a display name, both
 * filled by Gson and read-only.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class VersionUpgradeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 5812917349505681718L;

    @SerializedName("version_code")
    protected int versionCode; // 版本CODE
    @SerializedName("version")
    protected String versionName; // 版本名称

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

}
