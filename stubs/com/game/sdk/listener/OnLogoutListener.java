/* Stand-in for the Huosdk channel SDK (a sign-in and billing service no registry serves). */
package com.game.sdk.listener;

public interface OnLogoutListener {
	void logoutSuccess(int type, String code, String msg);

	void logoutError(int type, String code, String msg);
}
