/*
 * Stand-in for the Ader ad SDK (com.lantetix.sdk), which is not served and reaches no ad network
 * here.
 */
package com.lantetix.sdk;

public interface RRGScreenListener {
	void onScreenReady();

	void onScreenPresent();

	void onScreenLeaveApplication();

	void onScreenFailed(int code, String message);

	void onScreenDismiss();
}
