/* Stand-in for the Huosdk channel SDK (a sign-in and billing service no registry serves). */
package com.game.sdk.domain;

public class LogincallBack {
	public String mem_id;
	public String user_token;
}
