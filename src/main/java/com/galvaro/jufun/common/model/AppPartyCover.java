package com.galvaro.jufun.common.model;

import com.galvaro.jufun.common.response.Photo;

/**
 * A cover picture of a party: the same fields as {@link Photo}.
 */
public class AppPartyCover extends Photo {
}
