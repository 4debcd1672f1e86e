/*
 * A receiver for every lifecycle and result callback of the game's activity. BeSdk passes on only
 * onResume and onStop. In TsdkTest these keep the float view in step: a resume shows it only after
 * login, and a stop hides it.
 */
package com.obmenia;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/** The game's activity lifecycle, as BeSdk hands it on to the channel adapter. */
public interface MainActivityCallback {
	void onCreate(Activity currentActivity, Bundle savedInstanceState);

	void onNewIntent(Intent intent);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onRestart(Activity currentActivity);

	void onResume(Activity currentActivity);

	void onSaveInstanceState(Bundle outState);

	void onStart(Activity currentActivity);

	void onStop(Activity currentActivity);

	void onWindowFocusChanged(boolean hasFocus);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onBackPressed();

	void onConfigurationChanged(Configuration newConfig);

	void onDestroy(Activity currentActivity);

	void onPause(Activity currentActivity);
}
