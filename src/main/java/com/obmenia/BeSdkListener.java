/*
 * onResult receives the coded results that pass through BeSdk.onResult; onLoginResult receives
 * BeSdk.onLoginResult's text.
 */
package com.obmenia;

/** The game's listener for the results that BeSdk hands on. */
public interface BeSdkListener {
	void onResult(int code, String msg);

	void onLoginResult(String result);
}
