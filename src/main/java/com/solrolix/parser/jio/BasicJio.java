package com.solrolix.parser.jio;

/**
 * 基础返回数据：code、msg 和 datas 原文
 */
public class BasicJio {

	private String code;
	private String msg;
	private String datas;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getDatas() {
		return datas;
	}
	public void setDatas(String datas) {
		this.datas = datas;
	}

}
