/*
 * Builds absolute request URLs by putting one host, chosen from a fixed table of environments, in
 * front of a path. The private REQUEST_HOST_TAG picks the environment. getRequestHost walks the
 * private enum, which pairs each tag with its host, and returns the host whose tag matches;
 * generateRequestUrl then joins that host to the caller's path. The public host string constants
 * repeat the enum's addresses but take no part in this lookup. Editing one of them does not change
 * the built URLs; the enum entry must change instead.
 */
package com.galvaro.jufun.common.request;

import android.text.TextUtils;

public class Settings {
    
    /*******************************调试请设置好环境，然后修改下面的测试标记才生效*******************************/
    
    /**外网请求地址*/
    public static final String REQUEST_HOST_OUTER_ENVIRONMENT = "http://outer.example";
    
	/**正式环境地址*/
    @Deprecated
    public static final String REQUEST_HOST_PRODUCET_ENVIRONMENT = "http://production.example";
    
    /**线上环境地址*/
    public static final String REQUEST_HOST_RELEASE_ENVIRONMENT = "http://release.example";

    
    /**
     * Test host; the lookup uses the enum entry with tag 8, not this constant.
     */
    public static final String REQUEST_HOST_TEST_ENVIRONMENT = "http://test.example";
    public static final String REQUEST_HOST_TEST_ORDER_ENVIRONMENT = "http://order-test.example";
    
    /**正常测试服地址*/
    public static final String REQUEST_HOST_NORMAL_TEST_ENVIRONMENT = "http://192.168.8.231:8080";

	/** 二维码地址*/
	public static final String REQUEST_HOST_QRCODE = "http://qrcode.example/ma";
    
    /**付款测试请求地址*/
    public static final String REQUEST_HOST_TEST_PAY_ENVIRONMENT = "http://192.168.16.14";
    
    /**测试请求地址*/
    public static final String REQUEST_HOST_TEST_ZZF_ENVIRONMENT = "http://192.168.20.37";
    
    /**测试请求地址*/
    public static final String REQUEST_HOST_TEST_LQ_ENVIRONMENT = "http://192.168.20.10:8080/server-app";
    
    /**测试请求地址*/
    public static final String REQUEST_HOST_TEST_DJQ_ENVIRONMENT = "http://192.168.20.13:8080/server-app";
    
    /**测试请求地址*/
    public static final String REQUEST_HOST_TEST_WSH_ENVIRONMENT = "http://192.168.20.200";
    
    /**测试请求地址*/
	public static final String REQUEST_HOST_TEST_YZ_ENVIRONMENT = "http://192.168.20.119:8080/server-app";
    
    /**测试请求地址*/
    public static final String REQUEST_HOST_TEST_LCN_ENVIRONMENT = "http://192.168.20.21:8080/server-app";
    
    
    /**
     * 系统调试数据级别
     */
    public static int LOG_LEVEL = 1;
    
    /***h5请求网址方式***/
    private static final int REQUEST_HOST_TAG = 1;
    /**
     * Equals the release entry's tag (12) in the enum; nothing in this class reads it.
     */
    public static final int REQUEST_TJ_HOST_TAG = 12;
    /**
     * Starts equal to the build-time tag 1 but, being public and not final, can be reassigned at
     * runtime. getRequestHost never reads it and uses REQUEST_HOST_TAG instead.
     */
    public static int H5_REQUEST_HOST_TAG = REQUEST_HOST_TAG;

	/**
	 * 拼凑url
	 */
	public static String generateRequestUrl(String originalUrl) {
		return TextUtils.isEmpty(originalUrl) ? null : ((originalUrl.trim().endsWith("/") ? getRequestHost().concat(
				originalUrl.trim()) : getRequestHost().concat(originalUrl.trim())));
	}

	/**
	 * 获取主域名
	 */
	private static String getRequestHost() {
		// Stays empty when no enum tag matches, in which case generateRequestUrl returns the path
		// alone.
		String result = "";
        // Tags are unique, so at most one branch matches; with REQUEST_HOST_TAG fixed at 1, the
        // outer-environment branch is taken.
        if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_PRODUCET_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_PRODUCET_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_OUTER_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_OUTER_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_NORMAL_TEST_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_NORMAL_TEST_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_TEST_PAY_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_TEST_PAY_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_TEST_ZZF_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_TEST_ZZF_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_TEST_LQ_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_TEST_LQ_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_TEST_DJQ_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_TEST_DJQ_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_TEST_WSH_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_TEST_WSH_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_TEST_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_TEST_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_TEST_YZ_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_TEST_YZ_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_TEST_ORDER_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_TEST_ORDER_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_TEST_LCN_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_TEST_LCN_ENVIRONMENT.getRequestHost();
        }else if(REQUEST_HOST_TAG == EnumRequsetUrl.REQUEST_HOST_RELEASE_ENVIRONMENT.getTag()){
            result = EnumRequsetUrl.REQUEST_HOST_RELEASE_ENVIRONMENT.getRequestHost();
        }
        
		return result;
	}
    
    /**
     * Pairs each environment's integer tag with its base address. A new environment needs both an
     * entry here and a branch in getRequestHost before it can be selected.
     */
    private enum EnumRequsetUrl {

        /**
         * Tags run 0 to 12 with no gaps or repeats; setting REQUEST_HOST_TAG to one of them
         * selects that host.
         */
        REQUEST_HOST_PRODUCET_ENVIRONMENT(0, "http://production.example"), 
        REQUEST_HOST_OUTER_ENVIRONMENT(1, "http://outer.example"),
        REQUEST_HOST_NORMAL_TEST_ENVIRONMENT(2,"http://192.168.8.231:8080"),
        REQUEST_HOST_TEST_PAY_ENVIRONMENT(3,"http://192.168.16.14"),
        REQUEST_HOST_TEST_ZZF_ENVIRONMENT(4,"http://192.168.20.37"),
        REQUEST_HOST_TEST_LQ_ENVIRONMENT(5,"http://192.168.20.10:8080/server-app"),
        REQUEST_HOST_TEST_DJQ_ENVIRONMENT(6,"http://192.168.20.13:8080/server-app"),
        REQUEST_HOST_TEST_WSH_ENVIRONMENT(7,"http://192.168.20.200"),
        REQUEST_HOST_TEST_ENVIRONMENT(8,"http://test.example"),   //测试环境
        REQUEST_HOST_TEST_YZ_ENVIRONMENT(9,"http://192.168.20.119:8080/server-app"),
        REQUEST_HOST_TEST_ORDER_ENVIRONMENT(10,"http://order-test.example"),
        REQUEST_HOST_TEST_LCN_ENVIRONMENT(11,"http://192.168.20.21:8080/server-app"),
        REQUEST_HOST_RELEASE_ENVIRONMENT(12, "http://release.example");   //线上地址
        
        /**
         * 标签
         */
        private int tag;
        
        /**
         * 地址
         */
        private String requestHost;
        
        public int getTag() {
            return tag;
        }

        /**
         * Enum constants are single shared instances, so calling this setter or setRequestHost
         * changes the result of every later lookup in the process.
         */
        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getRequestHost() {
            return requestHost;
        }

        public void setRequestHost(String requestHost) {
            this.requestHost = requestHost;
        }

        private EnumRequsetUrl(int tag, String requestHost){
            this.tag = tag;
            this.requestHost = requestHost;
        }
    }
}
