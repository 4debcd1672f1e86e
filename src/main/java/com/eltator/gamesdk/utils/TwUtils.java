/*
 * Resolves resource ids by name through the activity that TwConnectSDK.init stored. Before init,
 * that activity is null and the lookup throws NullPointerException; an unknown name gives 0.
 */
package com.eltator.gamesdk.utils;

import android.app.Activity;

import com.eltator.game.sdk.connect.TwConnectSDK;

public class TwUtils {
    /** The id of resource name of type ("id", "layout", ...) in the SDK activity's package. */
    public static int addRInfo(String type, String name) {
        Activity activity = TwConnectSDK.getInstance().getActivity();
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
}
