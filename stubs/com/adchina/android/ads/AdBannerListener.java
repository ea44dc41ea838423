/*
 * Stand-in for the AdChina ad SDK (com.adchina.android.ads), which is not served and reaches no
 * ad network here.
 */
package com.adchina.android.ads;

import com.adchina.android.ads.views.AdView;

public interface AdBannerListener {
	boolean OnRecvSms(AdView adView, String text);

	void onReceiveAd(AdView adView);

	void onFailedToReceiveAd(AdView adView);

	void onFailedToRefreshAd(AdView adView);

	void onClickBanner(AdView adView);

	void onRefreshAd(AdView adView);
}
