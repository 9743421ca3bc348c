package com.solrolix.parser.jio;

/**
 * 我的资产：积分、预存款、充值卡余额、代金券
 */
public class MyMoneyJio extends BasicJio {
	private String point;
	private String predepoit;
	private String available_rc_balance;
	private String voucher;

	public void setPoint(String point) {
		this.point = point;
	}

	public void setPredepoit(String predepoit) {
		this.predepoit = predepoit;
	}

	public void setAvailable_rc_balance(String available_rc_balance) {
		this.available_rc_balance = available_rc_balance;
	}

	public void setVoucher(String voucher) {
		this.voucher = voucher;
	}

}
