package com.solrolix.bean;

import java.util.List;

/**
 * Answer of withdraw/method_check read in TakeMoneyActivity: when the member has no withdrawal
 * account, datas is an empty list and this parse succeeds; an account (datas.method_info, an
 * object) fails it, so the "add an account" prompt shows only when there is none.
 */
public class YNOTakeMoney {
    private List<Object> datas;
}
