/*
 * Holds code and a String-typed datas; neither has a getter.
 */
package com.solrolix.bean;

public class YTakeMoney {
    private int code;
    private String datas;
}
