/*
 * Robolectric tests of Tsdk, the channel adapter, driving HuosdkManager. setUp resets both
 * singletons, gives the app agent_id and site_id meta-data, and records every BeSdk result as
 * "code msg" in results. It then runs getParams and init, so results[0] is always the init line.
 * Each test then drives Tsdk and checks what reached HuosdkManager and the listener.
 */
package com.obmenia.third;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Bundle;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.*;
import com.obmenia.*;
import com.obmenia.sdk.utils.CommonUtils;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class TsdkTest {
	final List<String> results = new ArrayList<>();
	Activity activity;
	Tsdk tsdk;
	HuosdkManager huosdk;

	@Before
	public void setUp() throws Exception {
		// The singletons outlive a test: start each one fresh.
		for (Field field : new Field[] {Tsdk.class.getDeclaredField("mInstance"), HuosdkManager.class.getDeclaredField("instance")}) {
			field.setAccessible(true);
			field.set(null, null);
		}
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle metaData = new Bundle();
		metaData.putString("agent_id", "a7");
		// Stored as an int so that the test checks it reaches the login JSON as the string "42".
		metaData.putInt("site_id", 42);
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;
		BeSdk.getInstance().setListener(new BeSdkListener() {
			public void onResult(int code, String msg) {
				results.add(code + " " + msg);
			}

			public void onLoginResult(String result) {
				results.add(result);
			}
		});
		tsdk = Tsdk.getInstance();
		tsdk.activity = activity;
		tsdk.getParams(new SDKParams());
		tsdk.init();
		huosdk = HuosdkManager.getInstance();
	}

	void signIn() {
		huosdk.setAccount("m1", "t1");
		tsdk.login();
	}

	UserExtraData role(int dataType, String roleId) {
		UserExtraData data = new UserExtraData();
		data.setDataType(dataType);
		data.setRoleID(roleId);
		data.setRoleCreateTime(1000);
		return data;
	}

	@Test
	public void init() {
		assertEquals("[1 init success]", results.toString());
		huosdk.setInitError("down");
		tsdk.init();
		// An init error is expected to arrive as code 2 with the error text.
		assertEquals("2 down", results.get(1));
	}

	@Test
	public void login() throws Exception {
		tsdk.login();
		// With no account, login is expected to report 5 and leave the flag false; remove frees
		// results[1] for the next login's text.
		assertEquals("5 no account", results.remove(1));
		assertFalse(tsdk.isLogined());
		signIn();
		JSONObject json = new JSONObject(results.get(1));
		assertEquals("{\"uid\":\"m1\",\"token\":\"t1\",\"agent_id\":\"a7\",\"site_id\":\"42\"}",
				json.put("uuid", null).toString());
		assertEquals("4 login success", results.get(2));
		// A successful login also shows the float view.
		assertTrue(tsdk.isLogined() && huosdk.isFloatViewShown());
		tsdk.login();
		assertEquals(CommonUtils.getDeviceParams(activity), new JSONObject(results.get(1)).getString("uuid"));
		// A second login must send the same stored device id; results are then [init, text, 4,
		// text, 4], so entries 1 and 3 match.
		assertEquals(results.get(1), results.get(3));
	}

	@Test
	public void logoutByType() {
		signIn();
		tsdk.logout();
		assertEquals("8 logout success", results.get(3));
		assertFalse(tsdk.isLogined());
		signIn();
		// Logout type 2 is expected to leave the login in place, type 3 to log out with a toast,
		// and logoutError to report 9.
		huosdk.getLogoutListener().logoutSuccess(2, "2", "other");
		assertTrue(tsdk.isLogined());
		huosdk.getLogoutListener().logoutSuccess(3, "3", "expired");
		assertFalse(tsdk.isLogined());
		assertEquals("登陆过期退出", ShadowToast.getTextOfLatestToast());
		huosdk.getLogoutListener().logoutError(1, "0", "failed");
		// After [init, text, 4, 8, text, 4], the type-3 logout added entry 6 and logoutError added
		// entry 7.
		assertEquals("[8 logout success, 9 failed]", results.subList(6, 8).toString());
	}

	@Test
	public void submitExtraData() {
		// Pairs of {dataType, expected role_type}.
		int[][] types = {{2, 2}, {3, 1}, {4, 3}, {5, 4}};
		for (int[] type : types) {
			tsdk.submitExtraData(role(type[0], "r1"));
			assertEquals(type[1], huosdk.getRoleInfo().getRole_type());
		}
		assertEquals("1000", huosdk.getRoleInfo().getRolelevel_ctime());
		tsdk.submitExtraData(role(2, "r1"));
		long ctime = Long.parseLong(huosdk.getRoleInfo().getRolelevel_ctime());
		// A repeated create-role submit must carry the current time in seconds, within 2 s.
		assertEquals(System.currentTimeMillis() / 1000, ctime, 2);
	}

	@Test
	public void pay() {
		UserExtraData data = role(3, "");
		data.setGuildName("");
		data.setBalance("lots");
		tsdk.submitExtraData(data);
		// This submit is expected not to reach HuosdkManager, yet pay below still builds its role
		// info from it.
		assertNull(huosdk.getRoleInfo());
		PayParams params = new PayParams();
		params.setOrderID("o1");
		tsdk.pay(params);
		CustomPayParam pay = huosdk.getPayParam();
		RoleInfo role = pay.getRoleinfo();
		// Expected: role_type 5, a fixed party name for the empty guild, "lots" read as 0.0,
		// exchange rate 10 for ratio 0, the currency name, the order id as ext, and 11 with the
		// error since paid is false.
		assertEquals("5 无 0.0 10 元宝 o1 11 unpaid", role.getRole_type() + " " + role.getParty_name() + " " + role.getRole_balence()
				+ " " + pay.getExchange_rate() + " " + pay.getCurrency_name() + " " + pay.getExt() + " " + results.get(1));
		// Set after submitting, yet the next payment shows "g", because Tsdk reads the submitted
		// object at pay time.
		data.setGuildName("g");
		params.setRatio(7);
		huosdk.setPaid(true);
		tsdk.pay(params);
		pay = huosdk.getPayParam();
		assertEquals("g 7 10 o1", pay.getRoleinfo().getParty_name() + " " + pay.getExchange_rate() + " " + results.get(2));
	}

	@Test
	public void exit() {
		tsdk.exit();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Title and message are joined into one string.
		assertEquals("温馨提示确认退出？", "" + shadowOf(dialog).getTitle() + shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(dialog.isShowing() || activity.isFinishing());
		tsdk.exit();
		// Each exit builds a new dialog rather than reusing the closed one.
		assertNotSame(dialog, ShadowAlertDialog.getLatestDialog());
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
	}

	@Test
	public void lifecycle() {
		BeSdk.getInstance().onResume(activity);
		// Before login a resume leaves the float view hidden; after login, stop hides it and
		// resume shows it again.
		assertFalse(huosdk.isFloatViewShown());
		signIn();
		BeSdk.getInstance().onStop(activity);
		assertFalse(huosdk.isFloatViewShown());
		BeSdk.getInstance().onResume(activity);
		assertTrue(huosdk.isFloatViewShown());
	}
}
