package com.solrolix.bean;

/**
 * 手机绑定信息（act=member_account&op=get_mobile_info）；调用处只创建它，不读字段
 */
public class ChangePWBean {

}
