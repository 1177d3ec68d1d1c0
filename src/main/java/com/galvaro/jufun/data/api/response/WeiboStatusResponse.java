package com.galvaro.jufun.data.api.response;

/**
 * Weibo statuses/update.json result. No caller reads its fields.
 */
public class WeiboStatusResponse {
}
