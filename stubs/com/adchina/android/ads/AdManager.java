/*
 * Stand-in for the AdChina ad SDK (com.adchina.android.ads), which is not served and reaches no
 * ad network here. The setters keep their values; the full-screen and video adspace ids are the
 * ones that AdEngine reads.
 */
package com.adchina.android.ads;

import android.location.LocationManager;

public class AdManager {
	static String fullScreenAdspaceId = "";
	static String videoAdspaceId = "";
	static boolean videoPlayer, animation, debugMode, logMode, logShow;
	static int refreshInterval, windowBackgroundColor, windowBackgroundOpacity, timerTextColor;
	static LocationManager locationManager;
	static String appName, contentTargeting, birthday, postalCode, telephoneNumber;

	public static void setFullScreenAdspaceId(String id) {
		fullScreenAdspaceId = id;
	}

	public static void setVideoAdspaceId(String id) {
		videoAdspaceId = id;
	}

	public static void setmVideoPlayer(boolean value) {
		videoPlayer = value;
	}

	public static void setAnimation(boolean value) {
		animation = value;
	}

	public static void setDebugMode(boolean value) {
		debugMode = value;
	}

	public static void setLogMode(boolean value) {
		logMode = value;
	}

	public static void setmLogShow(boolean value) {
		logShow = value;
	}

	public static void setRefershinterval(int value) {
		refreshInterval = value;
	}

	public static void setAdWindowBackgroundColor(int value) {
		windowBackgroundColor = value;
	}

	public static void setAdWindowBackgroundOpacity(int value) {
		windowBackgroundOpacity = value;
	}

	public static void setFullScreenTimerTextColor(int value) {
		timerTextColor = value;
	}

	public static void setLocationManager(LocationManager value) {
		locationManager = value;
	}

	public static void setAppName(String value) {
		appName = value;
	}

	public static void setContentTargeting(String value) {
		contentTargeting = value;
	}

	public static void setBirthday(String value) {
		birthday = value;
	}

	public static void setPostalCode(String value) {
		postalCode = value;
	}

	public static void setTelephoneNumber(String value) {
		telephoneNumber = value;
	}
}
