package com.galvaro.jufun.common.bean;

import com.galvaro.jufun.common.response.Photo;

/**
 * A cover picture of a category: the same fields as {@link Photo}.
 */
public class CategoryCover extends Photo {
}
