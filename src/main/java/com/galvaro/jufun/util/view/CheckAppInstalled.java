/*
 * Each method asks SystemUtils whether one fixed Android package name is installed, using the
 * application context so callers need no Context of their own.
 */
package com.galvaro.jufun.util.view;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.util.SystemUtils;

public class CheckAppInstalled {

    public static boolean QQ() {
        return SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq");
    }

    public static boolean WeChat() {
        return SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.tencent.mm");
    }

    public static boolean WeiBo() {
        return SystemUtils.isPackageInstalled(KratosApplication.getAppContext(), "com.sina.weibo");
    }
}
