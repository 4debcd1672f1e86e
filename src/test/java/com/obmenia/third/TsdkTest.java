package com.obmenia.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.RoleInfo;
import com.obmenia.BeSdk;
import com.obmenia.BeSdkListener;
import com.obmenia.PayParams;
import com.obmenia.SDKParams;
import com.obmenia.UserExtraData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TsdkTest {
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private Tsdk tsdk;
    private HuosdkManager huosdk;

    @Before
    public void setUp() throws Exception {
        // The singletons outlive a test: start each one fresh.
        for (Class<?> type : new Class<?>[] {Tsdk.class, HuosdkManager.class}) {
            java.lang.reflect.Field field = type.getDeclaredField(type == Tsdk.class ? "mInstance" : "instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle metaData = new Bundle();
        metaData.putString("agent_id", "agent7");
        metaData.putInt("site_id", 42);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        BeSdk.getInstance().setListener(new BeSdkListener() {
            @Override
            public void onResult(int code, String msg) {
                results.add(code + " " + msg);
            }

            @Override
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

    private void login() {
        huosdk.setAccount("m1", "t1");
        tsdk.login();
    }

    private UserExtraData role(int dataType, String roleId) {
        UserExtraData data = new UserExtraData();
        data.setDataType(dataType);
        data.setRoleID(roleId);
        data.setRoleCreateTime(1000);
        data.setBalance("12.5");
        return data;
    }

    @Test
    public void initReportsCode1() {
        assertEquals("[1 init success]", results.toString());
    }

    @Test
    public void loginHandsOnTheAccountAndShowsTheFloatView() throws Exception {
        login();
        JSONObject json = new JSONObject(results.get(1));
        assertEquals("m1", json.getString("uid"));
        assertEquals("t1", json.getString("token"));
        assertEquals("agent7", json.getString("agent_id"));
        assertEquals("42", json.getString("site_id"));
        assertEquals("4 login success", results.get(2));
        assertTrue(tsdk.isLogined());
        assertTrue(huosdk.isFloatViewShown());
        tsdk.login();
        assertFalse(json.getString("uuid").isEmpty());
        assertEquals(json.getString("uuid"), new JSONObject(results.get(3)).getString("uuid"));
    }

    @Test
    public void loginWithoutAccountReportsCode5() {
        tsdk.login();
        assertEquals("5 no account", results.get(1));
        assertFalse(tsdk.isLogined());
    }

    @Test
    public void logoutByType() {
        login();
        tsdk.logout();
        assertEquals("8 logout success", results.get(3));
        assertFalse(tsdk.isLogined());

        login();
        huosdk.getLogoutListener().logoutSuccess(2, "2", "other");
        assertTrue(tsdk.isLogined());
        huosdk.getLogoutListener().logoutSuccess(3, "3", "expired");
        assertFalse(tsdk.isLogined());
        assertEquals("登陆过期退出", ShadowToast.getTextOfLatestToast());
        assertEquals(7, results.size());
        huosdk.getLogoutListener().logoutError(1, "0", "failed");
        assertEquals("9 failed", results.get(7));
    }

    @Test
    public void submitExtraDataMapsDataTypesToRoleTypes() {
        int[][] types = {{2, 2}, {3, 1}, {4, 3}, {5, 4}};
        for (int[] type : types) {
            tsdk.submitExtraData(role(type[0], "r1"));
            assertEquals(type[1], huosdk.getRoleInfo().getRole_type());
        }
        assertEquals("1000", huosdk.getRoleInfo().getRolelevel_ctime());
        long before = System.currentTimeMillis() / 1000;
        tsdk.submitExtraData(role(2, "r1"));
        long ctime = Long.parseLong(huosdk.getRoleInfo().getRolelevel_ctime());
        assertTrue(ctime >= before && ctime <= System.currentTimeMillis() / 1000);
    }

    @Test
    public void payUsesTheLastRoleData() {
        UserExtraData data = role(3, "");
        data.setGuildName("");
        data.setBalance("lots");
        tsdk.submitExtraData(data);
        assertNull(huosdk.getRoleInfo());

        PayParams params = new PayParams();
        params.setOrderID("o1");
        params.setPrice(6);
        tsdk.pay(params);
        CustomPayParam payParam = huosdk.getPayParam();
        RoleInfo roleInfo = payParam.getRoleinfo();
        assertEquals(5, roleInfo.getRole_type());
        assertEquals("无", roleInfo.getParty_name());
        assertEquals(0f, roleInfo.getRole_balence(), 0f);
        assertEquals(10, payParam.getExchange_rate());
        assertEquals("元宝", payParam.getCurrency_name());
        assertEquals("o1", payParam.getExt());
        assertEquals("11 unpaid", results.get(1));

        data.setGuildName("g");
        params.setRatio(7);
        huosdk.setPaid(true);
        tsdk.pay(params);
        assertEquals("g", huosdk.getPayParam().getRoleinfo().getParty_name());
        assertEquals(7, huosdk.getPayParam().getExchange_rate());
        assertEquals("10 o1", results.get(2));
    }

    @Test
    public void exitAsksAgainAfterReturn() {
        tsdk.exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
        assertEquals("确认退出？", shadowOf(dialog).getMessage().toString());
        assertEquals("返回", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        tsdk.exit();
        assertNotSame(dialog, ShadowAlertDialog.getLatestDialog());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lifecycleTogglesTheFloatViewWhileLoggedIn() {
        BeSdk.getInstance().onResume(activity);
        assertFalse(huosdk.isFloatViewShown());
        login();
        BeSdk.getInstance().onStop(activity);
        assertFalse(huosdk.isFloatViewShown());
        BeSdk.getInstance().onResume(activity);
        assertTrue(huosdk.isFloatViewShown());
    }
}
