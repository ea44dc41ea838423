/*
 * Stand-in for the AdsMogo ad SDK (com.adsmogo), which is not served: AdsMogo hands this in to
 * its adapters.
 */
package com.adsmogo.interstitial;

public interface AdsMogoInterstitialCloseedListener {
	void onInterstitialCloseed();
}
