/* Stand-in for the Huosdk channel SDK (a sign-in and billing service no registry serves). */
package com.game.sdk;

import android.content.Context;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

/** Signs in the account set on it; pays only after a test's own setPaid(true). */
public class HuosdkManager {
	private static HuosdkManager instance;
	private OnLoginListener loginListener;
	private OnLogoutListener logoutListener;
	private String memId;
	private String userToken;
	private boolean paid;
	private String initError;
	private boolean floatViewShown;
	private RoleInfo roleInfo;
	private CustomPayParam payParam;

	public static HuosdkManager getInstance() {
		if (instance == null) {
			instance = new HuosdkManager();
		}
		return instance;
	}

	public void initSdk(Context context, OnInitSdkListener listener) {
		if (initError != null) {
			listener.initError("0", initError);
			return;
		}
		listener.initSuccess("1", "init success");
	}

	public void setInitError(String initError) {
		this.initError = initError;
	}

	public void addLoginListener(OnLoginListener listener) {
		loginListener = listener;
	}

	public void addLogoutListener(OnLogoutListener listener) {
		logoutListener = listener;
	}

	public OnLogoutListener getLogoutListener() {
		return logoutListener;
	}

	public void setAccount(String memId, String userToken) {
		this.memId = memId;
		this.userToken = userToken;
	}

	public void showLogin(boolean showQuickLogin) {
		if (memId == null) {
			loginListener.loginError(new LoginErrorMsg(-1, "no account"));
			return;
		}
		LogincallBack callBack = new LogincallBack();
		callBack.mem_id = memId;
		callBack.user_token = userToken;
		loginListener.loginSuccess(callBack);
	}

	public void logout() {
		logoutListener.logoutSuccess(1, "1", "logout success");
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
		this.payParam = payParam;
		if (paid) {
			listener.paymentSuccess(new PaymentCallbackInfo());
		} else {
			listener.paymentError(new PaymentErrorMsg("unpaid"));
		}
	}

	public CustomPayParam getPayParam() {
		return payParam;
	}

	public void setRoleInfo(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
		this.roleInfo = roleInfo;
		callBack.submitSuccess();
	}

	public RoleInfo getRoleInfo() {
		return roleInfo;
	}

	public void showFloatView() {
		floatViewShown = true;
	}

	public void removeFloatView() {
		floatViewShown = false;
	}

	public boolean isFloatViewShown() {
		return floatViewShown;
	}
}
