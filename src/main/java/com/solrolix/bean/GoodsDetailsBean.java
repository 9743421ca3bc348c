/*
 * Declares no fields, so any answer mapped into it keeps no data.
 */
package com.solrolix.bean;

public class GoodsDetailsBean {
}
