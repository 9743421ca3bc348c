package com.solrolix.bean;

/**
 * Answer of the withdrawal request in TakeMoneyActivity (only parsed, no member is read).
 */
public class YNOTakeMoney {
}
