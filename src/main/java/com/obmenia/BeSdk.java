/*
 * One lazily made instance links the game and the channel adapter. Lifecycle calls go to the
 * MainActivityCallback set on it, and results go to the game's BeSdkListener. Either target may be
 * unset, and calls made before it is set are dropped.
 */
package com.obmenia;

import android.app.Activity;

/** Hands the game's activity lifecycle on to the adapter, and the adapter's results to the game. */
public class BeSdk {
	private static BeSdk mInstance;
	private MainActivityCallback activityCallback;
	private BeSdkListener listener;

	private BeSdk() {}

	public static BeSdk getInstance() {
		if (null == mInstance) {
			mInstance = new BeSdk();
		}
		return mInstance;
	}

	public void setActivityCallback(MainActivityCallback callback) {
		activityCallback = callback;
	}

	public void setListener(BeSdkListener listener) {
		this.listener = listener;
	}

	public void onResume(Activity activity) {
		if (activityCallback != null) {
			activityCallback.onResume(activity);
		}
	}

	public void onStop(Activity activity) {
		if (activityCallback != null) {
			activityCallback.onStop(activity);
		}
	}

	/**
	 * SDKAdapter sends 1, 4, 8, 10 (with the order id) and 11 from its helpers; TsdkTest also
	 * expects 2, 5 and 9 for init, login and logout errors.
	 */
	public void onResult(int code, String msg) {
		if (listener != null) {
			listener.onResult(code, msg);
		}
	}

	/**
	 * Only result reaches the listener.
	 */
	public void onLoginResult(Activity activity, String result, boolean success) {
		if (listener != null) {
			listener.onLoginResult(result);
		}
	}
}
