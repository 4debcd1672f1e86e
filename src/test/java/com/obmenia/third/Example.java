/*
 * A walk-through of the host game's side that prints rather than asserts. It inits TwConnectSDK
 * and a BeSdkListener, then takes Tsdk through params, init, sign-in, a role submit, pay, logout
 * and exit. It then closes the exit dialog and prints what the quick-register and agreement
 * dialogs display.
 */
package com.obmenia.third;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.widget.TextView;

import com.eltator.game.sdk.connect.TwConnectSDK;
import com.eltator.gamesdk.dialog.*;
import com.eltator.gamesdk.net.model.InitBeforeBean.DataDTO;
import com.eltator.gamesdk.net.model.InitBeforeBean.DataDTO.UserOnceDetailDTO;
import com.eltator.gamesdk.utils.TwUtils;
import com.game.sdk.HuosdkManager;
import com.obmenia.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The host's part: a game that drives Tsdk and the Eltator dialogs. Run: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void play() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TwConnectSDK.getInstance().init(activity, true);
		BeSdk.getInstance().setListener(new BeSdkListener() {
			public void onResult(int code, String msg) {
				System.out.println("result " + code + " " + msg);
			}

			public void onLoginResult(String result) {
				System.out.println("login " + result);
			}
		});
		Tsdk tsdk = Tsdk.getInstance();
		// activity is a protected field of SDKAdapter, and this class is in the same package, so
		// it sets the field directly before init.
		tsdk.activity = activity;
		tsdk.getParams(new SDKParams());
		tsdk.init();
		// HuosdkManager needs an account before login, or the login reports an error.
		HuosdkManager.getInstance().setAccount("10001", "token1");
		tsdk.login();
		UserExtraData role = new UserExtraData();
		role.setDataType(2);
		role.setRoleID("r1");
		role.setBalance("100");
		tsdk.submitExtraData(role);
		System.out.println("role_type " + HuosdkManager.getInstance().getRoleInfo().getRole_type());
		// An empty PayParams while paid stays false, so the payment is reported as failed, code 11
		// in TsdkTest.
		tsdk.pay(new PayParams());
		tsdk.logout();
		tsdk.exit();
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		System.out.println("exit " + shadowOf(exit).getTitle() + " " + shadowOf(exit).getMessage());
		// The negative button is expected to close the dialog without finishing the activity.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

		TwRegisterQuickDialog.startDialog(activity, "acc1", "psd1");
		// Runs the pending fragment transaction so that the lookup by tag below finds the dialog.
		shadowOf(activity.getMainLooper()).idle();
		Dialog quick = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("twGiftBagDialog")).getDialog();
		TextView account = quick.findViewById(TwUtils.addRInfo("id", "eltator_account_hint"));
		System.out.println("quick register " + account.getText() + ", toast " + ShadowToast.getTextOfLatestToast());
		quick.dismiss();

		UserOnceDetailDTO detail = new UserOnceDetailDTO();
		detail.setGameText("请阅读《用户协议》和《隐私政策》");
		detail.setGameService(new UserOnceDetailDTO.LinkDTO());
		// gameSecret is the same object as gameService, so the one keyword set next serves both
		// links, and neither link has a url.
		detail.setGameSecret(detail.getGameService());
		detail.getGameService().setKeyWord("《用户协议》");
		DataDTO data = new DataDTO();
		data.setUserOnceDetail(detail);
		TwTemporaryAgreementDialog agreement = new TwTemporaryAgreementDialog();
		agreement.setData(data);
		activity.getFragmentManager().beginTransaction().add(agreement, "agreement").commit();
		shadowOf(activity.getMainLooper()).idle();
		TextView content = agreement.getDialog().findViewById(TwUtils.addRInfo("id", "eltator_tv_dialog_content"));
		System.out.println("agreement " + content.getText());
	}
}
