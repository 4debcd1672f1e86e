/*
 * Shows the phone-binding layout with no widgets bound; the tests expect it under the tag
 * "twBindingPhoneDialog".
 */
package com.eltator.gamesdk.dialog;

import android.view.View;

/** 绑定手机号弹窗 */
public class TwBindingPhoneDialog extends BaseDialogFragment {
    @Override
    public String getLayoutId() {
        return "eltator_dialog_binding_phone";
    }

    @Override
    public void initView(View v) {
    }
}
