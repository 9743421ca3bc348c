package com.solrolix.bean;

/**
 * VIP purchase answer; PersonalCenterFragment only declares a field of this type.
 */
public class GMVipBean {
}
