/*
 * Supplies the device and manifest values for channel sign-in. The device id is a random UUID kept
 * in the "obmenia_device" preferences, and the agent and site ids come from the app's manifest
 * meta-data. TsdkTest expects all three in the login JSON.
 */
package com.obmenia.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

public class CommonUtils {
	/** A device id made on first use and kept for the rest of the install. */
	public static String getDeviceParams(Context context) {
		SharedPreferences sp = context.getSharedPreferences("obmenia_device", Context.MODE_PRIVATE);
		String uuid = sp.getString("uuid", null);
		// apply writes to disk in the background, but the in-memory preferences hold the value at
		// once, so an immediate second call gets the same id.
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			sp.edit().putString("uuid", uuid).apply();
		}
		return uuid;
	}

	/** Meta-data "agent_id" of the game's manifest. */
	public static String getAgentId(Context context) {
		return getMetaData(context, "agent_id");
	}

	/** Meta-data "site_id" of the game's manifest. */
	public static String getSiteId(Context context) {
		return getMetaData(context, "site_id");
	}

	private static String getMetaData(Context context, String key) {
		try {
			Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get(key);
			// toString covers non-string values: a site_id stored as the int 42 comes back as
			// "42".
			return value == null ? "" : value.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
