/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.solrolix.bean;

public class DjqMainItemBean {
}
