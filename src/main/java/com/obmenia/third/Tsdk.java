/*
 * Bridges the game's generic SDK adapter calls to HuosdkManager: init, login, logout, payment,
 * exit and role reporting. init must run first, because it is the only place huosdkManager is
 * assigned and the login and logout listeners are registered. That assignment happens inside a
 * UI-thread runnable, while the activity lifecycle callback is registered at once. Login, logout
 * and payment requests go out through HuosdkManager, and their results come back through those
 * listeners or per-call callbacks. submitExtraData stores the latest role data, and pay later
 * reads that same data to build its role block.
 */
package com.obmenia.third;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.obmenia.BeSdk;
import com.obmenia.MainActivityCallback;
import com.obmenia.PayParams;
import com.obmenia.SDKParams;
import com.obmenia.UserExtraData;
import com.obmenia.sdk.log.Log;
import com.obmenia.sdk.utils.CommonUtils;
import com.obmenia.sdk.utils.ToastUtils;
import com.game.sdk.HuosdkManager;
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

import org.json.JSONObject;

public class Tsdk extends SDKAdapter {
	/**
	 * Last role data given to submitExtraData; pay dereferences it, so a role report must come
	 * before any payment.
	 */
	UserExtraData extraData;
	/**
	 * Set only inside init's UI-thread runnable; every other method calls it without a null check.
	 */
	HuosdkManager huosdkManager;

	private Tsdk() {}

	private static Tsdk mInstance;

	/**
	 * Lazy singleton; the first call creates the instance and logs once.
	 */
	public static Tsdk getInstance() {
		if (null == mInstance) {
			mInstance = new Tsdk();
			Log.i("adapter Tsdk");
		}
		return mInstance;
	}

	@Override
	public void getParams(SDKParams params) {
		super.getParams(params);
		Log.i("adapter getParams");
	}

	@Override
	public void init() {
		super.init();
		Log.i("adapter init");
		// Runs on the UI thread; the login and logout listeners added here receive the results of
		// every later login and logout call.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				huosdkManager = HuosdkManager.getInstance();
				huosdkManager.initSdk(activity, new OnInitSdkListener() {//初始化接口
					@Override
					public void initSuccess(String code, String msg) {
						initSucc();
					}

					@Override
					public void initError(String code, String msg) {
						BeSdk.getInstance().onResult(2, msg);
					}
				});

				huosdkManager.addLoginListener(new OnLoginListener() {//登陆及切换账号接口
					@Override
					public void loginSuccess(LogincallBack loginCallBack) {
						Log.e("登陆成功 memId=" + loginCallBack.mem_id);
						// On success the member id and token are packed into JSON and passed to
						// BeSdk, then the adapter marks itself logged in and shows the float view.
						String result = getThirdLoginParam(loginCallBack.mem_id, loginCallBack.user_token);
						BeSdk.getInstance().onLoginResult(activity, result, true);
						loginSucc();
						huosdkManager.showFloatView();
					}

					@Override
					public void loginError(LoginErrorMsg loginErrorMsg) {
						BeSdk.getInstance().onResult(5, loginErrorMsg.msg);
						Log.e(" code=" + loginErrorMsg.code + "  msg=" + loginErrorMsg.msg);
					}
				});

				huosdkManager.addLogoutListener(new OnLogoutListener() {//账号注销接口
					@Override
					public void logoutSuccess(int type, String code, String string) {
						Log.e("登出成功，类型type=" + type + " code=" + code + " msg=" + string);
						// Only types 1 and 3 reach logoutSucc, and type 3 also shows a toast; any
						// other type is only logged.
						if (type == 1) {
                            logoutSucc();
                        }
                        if(type == 3){
                            logoutSucc();
                            ToastUtils.toastShow(activity, "登陆过期退出");
                        }

					}

					@Override
					public void logoutError(int type, String code, String msg) {
						Log.e("登出失败，类型type=" + type + " code=" + code + " msg=" + msg);
						BeSdk.getInstance().onResult(9, msg);
					}
				});
			}
		});

		// Registered synchronously, so a lifecycle event can arrive before the UI-thread runnable
		// has assigned huosdkManager; only onResume and onStop do any work.
		BeSdk.getInstance().setActivityCallback(new MainActivityCallback() {
			@Override
			public void onCreate(Activity currentActivity, Bundle savedInstanceState) {

			}

			@Override
			public void onNewIntent(Intent intent) {

			}

			@Override
			public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

			}

			@Override
			public void onRestart(Activity currentActivity) {

			}

			@Override
			public void onResume(Activity currentActivity) {
				// The float view is shown on resume and removed on stop, and only while logged in.
				if (isLogined()) {
					huosdkManager.showFloatView();//显示悬浮窗
				}
			}

			@Override
			public void onSaveInstanceState(Bundle outState) {

			}

			@Override
			public void onStart(Activity currentActivity) {

			}

			@Override
			public void onStop(Activity currentActivity) {
				if (isLogined()) {
					huosdkManager.removeFloatView();//隐藏悬浮窗
				}
			}

			@Override
			public void onWindowFocusChanged(boolean hasFocus) {

			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {

			}

			@Override
			public void onBackPressed() {

			}

			@Override
			public void onConfigurationChanged(Configuration newConfig) {

			}

			@Override
			public void onDestroy(Activity currentActivity) {


			}

			@Override
			public void onPause(Activity currentActivity) {
			}
		});
	}

	@Override
	public void login() {
		Log.i("adapter login sdk");
		super.login();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Nothing is returned here; the outcome arrives through the login listener added
				// in init.
				huosdkManager.showLogin(true);
			}
		});
	}

	/**
	 * Builds the login payload with five keys: uid, token, uuid, agent_id and site_id; the last
	 * three come from device and package helpers.
	 */
	protected String getThirdLoginParam(String uid, String access_token) {
		JSONObject ext = new JSONObject();
		try {
			ext.put("uid", uid);
			ext.put("token", access_token);
			ext.put("uuid", CommonUtils.getDeviceParams(activity));
			ext.put("agent_id", CommonUtils.getAgentId(activity));
			ext.put("site_id", CommonUtils.getSiteId(activity));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ext.toString();
	}

	@Override
	public void logout() {
		super.logout();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				huosdkManager.logout();
			}
		});
	}

	@Override
	public void pay(final PayParams params) {
		super.pay(params);
		// The role block is rebuilt from extraData on every payment, with the modify time set to
		// now.
		RoleInfo roleInfo = new RoleInfo();
		roleInfo.setRolelevel_ctime("" + extraData.getRoleCreateTime());//角色创建时间
		// Seconds since the epoch; for example 1700000000123 ms becomes "1700000000".
		roleInfo.setRolelevel_mtime("" + System.currentTimeMillis() / 1000);//角色升级时间
		// An empty guild name is replaced by a fixed placeholder, unlike submitExtraData, which
		// sends an empty string.
		roleInfo.setParty_name(TextUtils.isEmpty(extraData.getGuildName()) ? "无" : extraData.getGuildName());//	当前角色公会名称
		try {
			// A balance that is not numeric, such as "abc", makes parseFloat throw, so 0.0 is sent
			// instead.
			roleInfo.setRole_balence(Float.parseFloat(extraData.getBalance()));//当前角色游戏币余额
		} catch (Exception e) {
			roleInfo.setRole_balence(0.0f);
		}
		roleInfo.setRole_id(extraData.getRoleID());//角色ID标识
		roleInfo.setRole_level(extraData.getRoleLevel());//	当前角色等级
		roleInfo.setRole_name(extraData.getRoleName());//	当前角色名字
		roleInfo.setRole_vip(String.valueOf(extraData.getVip()));//	当前角色Vip等级
		roleInfo.setServer_id(extraData.getServerID());//	游戏区服ID
		roleInfo.setServer_name(extraData.getServerName());// 游戏区服名

		// Payments always carry role type 5, separate from the 1 to 4 used in submitExtraData.
		roleInfo.setRole_type(5);

		CustomPayParam payParam = new CustomPayParam();
		payParam.setCp_order_id(params.getOrderID());
		payParam.setProduct_price(params.getPrice());
		payParam.setProduct_count(1);
		payParam.setProduct_id(params.getProductId());
		payParam.setProduct_name(params.getProductName());
		payParam.setProduct_desc(params.getProductDesc());
		// A ratio of 0 is sent as 10; any other ratio, for example 100, passes through unchanged.
		payParam.setExchange_rate(params.getRatio() == 0 ? 10 : params.getRatio());
		payParam.setCurrency_name("元宝");
		// The order id is sent both as the order id and as the ext field.
		payParam.setExt(params.getOrderID());
		payParam.setRoleinfo(roleInfo);
		// Success calls paySucc and error calls payFail with the message, both with the original
		// params.
		huosdkManager.showPay(payParam, new OnPaymentListener() {
			@Override
			public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
				paySucc(params);
			}

			@Override
			public void paymentError(PaymentErrorMsg paymentErrorMsg) {
				payFail(paymentErrorMsg.msg,params);
				Log.i("paymentError " + paymentErrorMsg);
			}
		});
	}

	/**
	 * Built on the first exit call and reused after that, keeping the activity it was first given.
	 */
	private AlertDialog.Builder exitDialogBuilder;

	@Override
	public void exit() {
		super.exit();
		Log.i("exit sdk");
		// Later exits only show the cached builder again, which creates a new dialog each time.
		if (null != exitDialogBuilder) {
			exitDialogBuilder.show();
		} else {
			exitDialogBuilder = new AlertDialog.Builder(activity)
					.setTitle("温馨提示")
					.setMessage("确认退出？")

					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						// Finishes the activity and then kills the process; the negative button
						// has no handler, so the dialog just closes.
						public void onClick(DialogInterface dialog, int which) {
							activity.finish();
							System.exit(0);
						}
					})
					.setNegativeButton("返回", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			exitDialogBuilder.show();
		}

	}

	@Override
	protected void submitExtraData(UserExtraData data) {
		super.submitExtraData(data);
		// Stored before the role id check, so pay sees even data that is not reported.
		extraData = data;
		// With no role id, nothing is sent to HuosdkManager.
		if (TextUtils.isEmpty(extraData.getRoleID())) {
			return;
		}

		final RoleInfo roleInfo = new RoleInfo();
		roleInfo.setRolelevel_ctime("" + extraData.getRoleCreateTime());//角色创建时间
		roleInfo.setParty_name("");//	当前角色公会名称
		try {
			roleInfo.setRole_balence(Float.parseFloat(extraData.getBalance()));//当前角色游戏币余额
		} catch (Exception e) {
			roleInfo.setRole_balence(0.0f);
		}
		roleInfo.setRole_id(extraData.getRoleID());//角色ID标识
		roleInfo.setRole_level(extraData.getRoleLevel());//	当前角色等级
		roleInfo.setRole_name(extraData.getRoleName());//	当前角色名字
		roleInfo.setRole_vip(String.valueOf(extraData.getVip()));//	当前角色Vip等级
		roleInfo.setServer_id(extraData.getServerID());//	游戏区服ID
		roleInfo.setServer_name(extraData.getServerName());// 游戏区服名
		// Data types 3, 2, 4 and 5 map to role types 1, 2, 3 and 4. Any other data type leaves
		// both role type and modify time unset. Type 5 also leaves the modify time unset.
		if (extraData.getDataType() == 3) {
			roleInfo.setRolelevel_mtime("" + System.currentTimeMillis() / 1000);//角色升级时间
			roleInfo.setRole_type(1);//1-角色登陆
		} else if (extraData.getDataType() == 2) {
			roleInfo.setRolelevel_mtime("" + System.currentTimeMillis() / 1000);//角色升级时间
			// For a new role, the create time from extraData is overwritten with the current time
			// in seconds.
			roleInfo.setRolelevel_ctime("" + System.currentTimeMillis() / 1000);//角色创建时间
			roleInfo.setRole_type(2);//2-角色创建
		} else if (extraData.getDataType() == 4) {
			roleInfo.setRolelevel_mtime("" + System.currentTimeMillis() / 1000);//角色升级时间
			roleInfo.setRole_type(3);//3-角色升级
		} else if (extraData.getDataType() == 5) {
			roleInfo.setRole_type(4);//4-角色退出
		}
		// The report is posted to the UI thread, and both result callbacks are empty, so a failed
		// submit goes unnoticed.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				huosdkManager.setRoleInfo(roleInfo, new SubmitRoleInfoCallBack() {
					@Override
					public void submitSuccess() {
					}

					@Override
					public void submitFail(String s) {
					}
				});
			}
		});

	}
}
