/* Stand-in for the Huosdk channel SDK (a sign-in and billing service no registry serves). */
package com.game.sdk.domain;

public class LoginErrorMsg {
	public int code;
	public String msg;

	public LoginErrorMsg(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}
}
