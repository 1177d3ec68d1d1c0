package com.galvaro.jufun.data.api;

/**
 * Alipay pay result, built from the string PayTask.pay returns, e.g.
 * "resultStatus={9000};memo={};result={...}". getResult gives the text inside result={...}, or
 * null when that part is missing.
 */
public class ResultEntity {
    private String result;

    public ResultEntity(String resultStr) {
        if (resultStr != null) {
            for (String str : resultStr.split(";")) {
                if (str.startsWith("result=")) {
                    result = str.substring(str.indexOf("{") + 1, str.length() - 1);
                }
            }
        }
    }

    public String getResult() {
        return result;
    }
}
