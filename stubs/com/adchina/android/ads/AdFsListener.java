/*
 * Stand-in for the AdChina ad SDK (com.adchina.android.ads), which is not served and reaches no
 * ad network here.
 */
package com.adchina.android.ads;

public interface AdFsListener {
	void onReceiveFullScreenAd();

	void onFailedToReceiveFullScreenAd();

	void onDisplayFullScreenAd();

	void onClickFs();

	void onStartFullScreenLandPage();

	void onEndFullScreenLandpage();
}
