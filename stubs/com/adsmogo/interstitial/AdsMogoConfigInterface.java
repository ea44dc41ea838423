/*
 * Stand-in for the AdsMogo ad SDK (com.adsmogo), which is not served: AdsMogo hands this in to
 * its adapters.
 */
package com.adsmogo.interstitial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;

import java.lang.ref.WeakReference;

public interface AdsMogoConfigInterface {
	WeakReference<Activity> getActivityReference();

	AdsMogoConfigCenter getAdsMogoConfigCenter();

	void addMogoView(View view, ViewGroup.LayoutParams params);
}
