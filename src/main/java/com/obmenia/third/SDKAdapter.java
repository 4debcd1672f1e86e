/*
 * Base of a channel adapter. The game calls init, login, logout, pay and exit, which do nothing
 * here. Subclasses report back through the protected success and failure helpers, which send fixed
 * codes to BeSdk.onResult and keep the logged-in flag that isLogined returns.
 */
package com.obmenia.third;

import android.app.Activity;

import com.obmenia.BeSdk;
import com.obmenia.PayParams;
import com.obmenia.SDKParams;
import com.obmenia.UserExtraData;

/** Base of a channel adapter; the framework sets activity before init. */
public abstract class SDKAdapter {
	protected Activity activity;
	private boolean logined;

	public void getParams(SDKParams params) {
	}

	public void init() {
	}

	public void login() {
	}

	public void logout() {
	}

	public void pay(PayParams params) {
	}

	public void exit() {
	}

	protected void submitExtraData(UserExtraData data) {
	}

	public boolean isLogined() {
		return logined;
	}

	protected void initSucc() {
		BeSdk.getInstance().onResult(1, "init success");
	}

	protected void loginSucc() {
		logined = true;
		BeSdk.getInstance().onResult(4, "login success");
	}

	protected void logoutSucc() {
		logined = false;
		BeSdk.getInstance().onResult(8, "logout success");
	}

	protected void paySucc(PayParams params) {
		// On success the message is the order id, not text.
		BeSdk.getInstance().onResult(10, params.getOrderID());
	}

	protected void payFail(String msg, PayParams params) {
		BeSdk.getInstance().onResult(11, msg);
	}
}
