/* Stand-in for the Huosdk channel SDK (a sign-in and billing service no registry serves). */
package com.game.sdk.listener;

public interface OnInitSdkListener {
	void initSuccess(String code, String msg);

	void initError(String code, String msg);
}
