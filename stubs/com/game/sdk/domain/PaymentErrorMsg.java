/* Stand-in for the Huosdk channel SDK (a sign-in and billing service no registry serves). */
package com.game.sdk.domain;

public class PaymentErrorMsg {
	public String msg;

	public PaymentErrorMsg(String msg) {
		this.msg = msg;
	}
}
