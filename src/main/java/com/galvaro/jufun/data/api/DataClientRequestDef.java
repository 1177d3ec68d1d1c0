package com.galvaro.jufun.data.api;

public class DataClientRequestDef {

    /**
     * 域名
     */
    public static final String BASE_URL_REQUEST = "https://web.app.example/";

    public static String BASE_HOST = "api.app.example/";
    /**
     * Built once from BASE_HOST when the class loads; changing BASE_HOST later does not update
     * BASE_URL. The system property jufun.api.url, when set, replaces this and BASE_URL_LOGIN
     * (and the other Retrofit hosts in DataClient), e.g. to point runs at a local stand-in.
     */
    public static String BASE_URL = System.getProperty("jufun.api.url", "https://" + BASE_HOST);
    public static String BASE_URL_LOGIN = System.getProperty("jufun.api.url", "https://api.app.example/");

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
