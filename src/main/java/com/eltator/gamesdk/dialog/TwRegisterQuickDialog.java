/*
 * Shows the account and password of a freshly created quick-registration account, saves a
 * screenshot of the dialog to the gallery once it is laid out, and counts down on the enter-game
 * button before closing itself. startDialog stores the host activity in a static field and passes
 * the credentials as fragment arguments that initView reads back. Every way out (bind phone, enter
 * game, close icon, countdown end) ends in onDismiss, which stops the timer, runs the real-name
 * authentication check against the stored activity and then clears it.
 */
package com.eltator.gamesdk.dialog;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltator.game.sdk.connect.TwConnectSDK;
import com.eltator.gamesdk.statistics.util.ToastUtils;
import com.eltator.gamesdk.utils.ScreenshotUtils;
import com.eltator.gamesdk.utils.TwUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TwRegisterQuickDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView eltator_bindphone_afterregsuc;
    private TextView eltator_psd_hint;
    private TextView eltator_account_hint;
    private Button eltator_btn_entergame_afterregsuc;
    /**
     * Drives the once-per-second countdown; it is cancelled on every exit path so no tick runs
     * after dismissal.
     */
    private Timer timer = new Timer();
    /**
     * Seconds left on the button. The tick shows the value first and then decrements, so the label
     * runs 5 down to 0.
     */
    private int cnt = 5;
    private static final String ACCOUNTTAG = "account";
    private static final String PSDTAG = "psd";
    private String account;
    private String psd;
    /**
     * Static so onDismiss can still reach the activity for the authentication check; it is set in
     * startDialog and nulled after that check.
     */
    private static Activity mActivity;
    private ImageView eltator_iv_close_dia;
    private TextView eltator_tv_top_title;

    /**
     * @param activity
     * @param account  账号
     * @param psd      密码
     */
    public static void startDialog(Activity activity, String account, String psd) {
        mActivity = activity;
        Bundle args = new Bundle();
        args.putString(ACCOUNTTAG, account);
        args.putString(PSDTAG, psd);
        TwRegisterQuickDialog twRegisterQuickDialog = new TwRegisterQuickDialog();
        twRegisterQuickDialog.setArguments(args);
        // commitAllowingStateLoss lets the dialog be added even if the activity has already saved
        // its state.
        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        fragmentTransaction.add(twRegisterQuickDialog, "twGiftBagDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public String getLayoutId() {
        return "eltator_dialog_register_quick";
    }

    @Override
    public void initView(View v) {
        account = getArguments().getString(ACCOUNTTAG);
        psd = getArguments().getString(PSDTAG);
        eltator_bindphone_afterregsuc = v.findViewById(TwUtils.addRInfo("id", "eltator_bindphone_afterregsuc"));
        eltator_bindphone_afterregsuc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        eltator_bindphone_afterregsuc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is stopped before dismissing so the tick cannot call dismiss again on
                // the detached fragment.
                if (timer != null) {
                    timer.cancel();
                }
                //绑定手机号
                new TwBindingPhoneDialog().show(getFragmentManager(), "twBindingPhoneDialog");
                dismissAllowingStateLoss();
            }
        });
        eltator_btn_entergame_afterregsuc = v.findViewById(TwUtils.addRInfo("id", "eltator_btn_entergame_afterregsuc"));
        eltator_btn_entergame_afterregsuc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//进入游戏
                if (timer != null) {
                    timer.cancel();
                }

                dismissAllowingStateLoss();
            }
        });
        // The timer thread only posts to the button, so the text change and dismiss run on the UI
        // thread. For example, ticks at 0 to 5 s show (5) down to (0) and leave cnt at -1. The
        // tick at 6 s resets cnt to 5 and dismisses.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                eltator_btn_entergame_afterregsuc.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cnt < 0) {
                            //重新赋予5秒
                            cnt = 5;
                            dismissAllowingStateLoss();
                        }
                        //设置进入游戏文字
                        eltator_btn_entergame_afterregsuc.setText("进入游戏" + "(" + cnt + ")");
                        cnt--;
                    }
                });
            }
        }, 0, 1000);
        eltator_account_hint = v.findViewById(TwUtils.addRInfo("id", "eltator_account_hint"));
        eltator_account_hint.setText(account);
        eltator_psd_hint = v.findViewById(TwUtils.addRInfo("id", "eltator_psd_hint"));
        eltator_psd_hint.setText(psd);
        eltator_iv_close_dia = v.findViewById(TwUtils.addRInfo("id", "eltator_iv_close_dia"));
        eltator_iv_close_dia.setOnClickListener(this);
        //截屏功能
        eltator_iv_close_dia.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    ScreenshotUtils.copytocustompicturelib(getActivity());
                    ToastUtils.toastShow(getActivity(), "截图已存至相册");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toastShow(getActivity(), "截图保存失败，请记下账号和密码");
                }

                // The listener removes itself so the screenshot and toast happen only once, not on
                // every relayout.
                eltator_iv_close_dia.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        eltator_tv_top_title=v.findViewById(TwUtils.addRInfo("id", "eltator_tv_top_title"));
        // Outside the isEltator branch, the layout's title background is replaced with a flat
        // blue, and the same blue is applied to the enter-game button.
        if (!TwConnectSDK.isEltator()){
            eltator_tv_top_title.setBackground(null);
            eltator_tv_top_title.setBackgroundColor(Color.parseColor("#3389EC"));
            eltator_btn_entergame_afterregsuc.setBackgroundColor(Color.parseColor("#3389EC"));
        }
    }

    @Override
    public void onClick(View v) {
                //关闭弹窗
       dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (timer != null) {
            timer.cancel();
        }
        //检测是否需要实名
        TwAuthenticationNoticeDialog.isRegister = false;
        // The isRegister flag is cleared before the check runs, and the check uses the activity
        // stored by startDialog.
        TwAuthenticationNoticeDialog.checkAuthenticationAfterLogin(mActivity);
        mActivity = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置宽高
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Both sides are taken from the shorter screen edge, so the size is the same in either
            // orientation. For example, 1920x1080 landscape and 1080x1920 portrait both give
            // 864x756.
            if (dm.widthPixels > dm.heightPixels) {
                getDialog().getWindow().setLayout((int) (dm.heightPixels * 0.8), (int) (dm.heightPixels * 0.7));
            } else {
                getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), (int) (dm.widthPixels * 0.7));
            }
        }
        // Touching outside the dialog is disabled, so the credentials cannot be dismissed by
        // accident.
        getDialog().setCanceledOnTouchOutside(false);
    }
}
