/*
 * Result of a login response, extending BasicJio with login fields held as strings.
 */
package com.solrolix.parser.jio;

/**
 * 登录
 */
public class LoginJio extends BasicJio {
	
	/**
	 * LoginParser fills login_key from datas.key and login_userid from datas.userid. The username
	 * goes to the inherited message, so login_username, distributor and login_error stay null on
	 * its results.
	 */
	private String distributor;
	private String login_error;
	private String login_username;
	private String login_userid;
	private String login_key;
	
	
	
	public String getDistributor() {
		return distributor;
	}
	public void setDistributor(String distributor) {
		this.distributor = distributor;
	}
	public String getLogin_error() {
		return login_error;
	}
	public void setLogin_error(String login_error) {
		this.login_error = login_error;
	}
	public String getLogin_userid() {
		return login_userid;
	}
	public void setLogin_userid(String login_userid) {
		this.login_userid = login_userid;
	}
	public String getLogin_username() {
		return login_username;
	}
	public void setLogin_username(String login_username) {
		this.login_username = login_username;
	}
	public String getLogin_key() {
		return login_key;
	}
	public void setLogin_key(String login_key) {
		this.login_key = login_key;
	}


	

}
