/*
 * Stand-in for the Ader ad SDK's logger (com.lantetix.sdk), which is not served: to the log.
 */
package com.lantetix.sdk.systeminfo;

import android.util.Log;

public class SystemInfoLogger {
	public static void log(String msg) {
		Log.i("SystemInfoLogger", msg);
	}
}
