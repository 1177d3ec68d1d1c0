package com.galvaro.jufun.huanxin;

/**
 * The party app's chat helper, created once by JuFunApplication (onInit at start-up, logout when
 * the user signs out).
 */
public class JFHXSDKHelper extends HXSDKHelper {
}
