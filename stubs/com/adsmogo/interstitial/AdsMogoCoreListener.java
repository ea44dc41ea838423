/*
 * Stand-in for the AdsMogo ad SDK (com.adsmogo), which is not served: AdsMogo hands this in to
 * its adapters.
 */
package com.adsmogo.interstitial;

import android.view.ViewGroup;

public interface AdsMogoCoreListener {
	void requestAdSuccess(ViewGroup adView, int adType);

	void requestAdFail(ViewGroup adView);
}
