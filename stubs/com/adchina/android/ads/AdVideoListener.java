/*
 * Stand-in for the AdChina ad SDK (com.adchina.android.ads), which is not served and reaches no
 * ad network here.
 */
package com.adchina.android.ads;

public interface AdVideoListener {
	void onReceiveVideoAd();

	void onFailedToReceiveVideoAd();

	void onPlayVideoAd();

	void onFailedToPlayVideoAd();

	void onClickVideo();
}
