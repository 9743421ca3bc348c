/*
 * Declares no fields at all, so mapping any answer into it keeps nothing.
 */
package com.solrolix.bean;

public class JFDetailsBean {
}
