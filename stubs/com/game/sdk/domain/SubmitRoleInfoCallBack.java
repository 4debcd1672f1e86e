/* Stand-in for the Huosdk channel SDK (a sign-in and billing service no registry serves). */
package com.game.sdk.domain;

public interface SubmitRoleInfoCallBack {
	void submitSuccess();

	void submitFail(String msg);
}
