package com.galvaro.jufun.data.api;

public class DataClientRequestDef {

    /**
     * 域名
     */
    public static final String BASE_URL_REQUEST = "https://web.app.example/";

    public static String BASE_HOST = "api.app.example/";
    /**
     * Built once from BASE_HOST when the class loads; changing BASE_HOST later does not update
     * BASE_URL.
     */
    public static String BASE_URL = "https://" + BASE_HOST;
    public static String BASE_URL_LOGIN = "https://api.app.example/";

    private static DataClientRequestDef mInstance;

    public static DataClientRequestDef getInstance() {
        if (mInstance == null) {
            mInstance = new DataClientRequestDef();
        }
        return mInstance;
    }

    private DataClientRequestDef() {
    }

}
