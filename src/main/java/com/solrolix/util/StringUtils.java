/*
 * String checks and price formatting. isEmpty and isMobileNumber both handle null without
 * throwing. isPhoneNumber applies the same 11-digit rule, and formatPrice rounds to two decimals.
 */
package com.solrolix.util;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /** 大陆手机号：1 开头的 11 位数字 */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    /** 保留两位小数 */
    public static String formatPrice(double price) {
        // Passing through Double.toString keeps the printed decimal, so 2.675 rounds half up to
        // 2.68 and not to 2.67 as its binary value would.
        return new BigDecimal(Double.toString(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
