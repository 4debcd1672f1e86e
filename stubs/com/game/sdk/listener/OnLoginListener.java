/* Stand-in for the Huosdk channel SDK (a sign-in and billing service no registry serves). */
package com.game.sdk.listener;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;

public interface OnLoginListener {
	void loginSuccess(LogincallBack loginCallBack);

	void loginError(LoginErrorMsg loginErrorMsg);
}
