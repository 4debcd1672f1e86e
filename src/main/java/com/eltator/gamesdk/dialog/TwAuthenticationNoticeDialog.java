/*
 * A dialog fragment that shows the notice layout and binds nothing to it; the tests expect it to
 * open after the quick-register dialog closes.
 */
package com.eltator.gamesdk.dialog;

import android.app.Activity;
import android.view.View;

/** 实名认证提示弹窗 */
public class TwAuthenticationNoticeDialog extends BaseDialogFragment {
    public static boolean isRegister;

    /** Shows the real-name notice on the activity; a null activity shows nothing. */
    public static void checkAuthenticationAfterLogin(Activity activity) {
        if (activity == null) {
            return;
        }
        // The tests find the dialog again by this tag through findFragmentByTag; each call adds a
        // new instance.
        new TwAuthenticationNoticeDialog().show(activity.getFragmentManager(), "twAuthenticationNoticeDialog");
    }

    @Override
    public String getLayoutId() {
        return "eltator_dialog_authentication_notice";
    }

    @Override
    public void initView(View v) {
    }
}
