/*
 * Keeps the activity the SDK works on in one lazily made instance, along with a static brand flag.
 * init must come first, because TwUtils.addRInfo reads this activity to look up every resource.
 */
package com.eltator.game.sdk.connect;

import android.app.Activity;

public class TwConnectSDK {
    private static TwConnectSDK instance;
    private static boolean eltator;
    private Activity activity;

    public static TwConnectSDK getInstance() {
        if (instance == null) {
            instance = new TwConnectSDK();
        }
        return instance;
    }

    /** The game's start: the activity the SDK runs on, and whether it runs under the Eltator brand. */
    public void init(Activity activity, boolean isEltator) {
        this.activity = activity;
        // A later init overwrites both values; the dialog tests do this to switch the flag.
        eltator = isEltator;
    }

    public Activity getActivity() {
        return activity;
    }

    public static boolean isEltator() {
        return eltator;
    }
}
