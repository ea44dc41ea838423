/*
 * Plays the AdsMogo host for the adapter tests. It hands each adapter a Robolectric activity and a
 * config centre built for one ad type. Every callback the adapter makes is recorded as a short
 * string in calls, in arrival order. adChina and ader build an adapter for a Ration with the given
 * key, arm it with this object as every listener and as the interstitial core, then call handle,
 * so callbacks from setup are already in calls when they return. Nothing here clears calls.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.interstitial.AdsMogoCoreListener;
import com.adsmogo.interstitial.AdsMogoInterstitialCloseedListener;
import com.adsmogo.interstitial.AdsMogoInterstitialCore;
import com.adsmogo.interstitial.AdsMogoReadyCoreListener;
import com.adsmogo.model.obj.Ration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * AdsMogo's part: what it hands in to an adapter (an activity, a config centre of the type), and
 * each callback that reaches it.
 */
class MogoSide implements AdsMogoConfigInterface, AdsMogoCoreListener, AdsMogoReadyCoreListener,
		AdsMogoInterstitialCloseedListener, AdsMogoInterstitialCore {
	/**
	 * Entries read like "requestAdSuccess 21" or "countClick AdChina"; tests compare the whole
	 * list, so both order and duplicates matter.
	 */
	final List<String> calls = new ArrayList<String>();
	/**
	 * setup() takes the activity through create, start, resume and visible, so views passed to
	 * addMogoView are attached to a live window.
	 */
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AdsMogoConfigCenter configCenter;

	MogoSide(int adType) {
		this.configCenter = new AdsMogoConfigCenter(adType);
	}

	AdChinaAdapter adChina(String key) {
		// arm runs before handle because handle can call back at once, as the onReadyed entries
		// recorded right after construction show.
		AdChinaAdapter adapter = arm(new AdChinaAdapter(this, ration(key, "AdChina")));
		adapter.handle();
		return adapter;
	}

	AdAderAdapter ader(String key) {
		AdAderAdapter adapter = arm(new AdAderAdapter(this, ration(key, "Ader")));
		adapter.handle();
		return adapter;
	}

	private static Ration ration(String key, String name) {
		Ration ration = new Ration();
		ration.key = key;
		ration.name = name;
		// Test mode is always off here, which the Ader setup log reports as testmodel:false.
		ration.testmodel = "false";
		return ration;
	}

	/** Sets the listeners and the interstitial core on the adapter, as AdsMogo does before handle(). */
	<T extends AdsMogoAdapter> T arm(T adapter) {
		adapter.adsMogoCoreListener = this;
		adapter.adsMogoReadyCoreListener = this;
		adapter.adsMogoInterstitialCloseedListener = this;
		adapter.adsMogoInterstitialCoreReference = new WeakReference<AdsMogoInterstitialCore>(this);
		return adapter;
	}

	@Override
	public WeakReference<Activity> getActivityReference() {
		// A fresh WeakReference is made on each call; the activity field keeps its referent
		// reachable for as long as this object lives.
		return new WeakReference<Activity>(activity);
	}

	@Override
	public AdsMogoConfigCenter getAdsMogoConfigCenter() {
		return configCenter;
	}

	@Override
	public void addMogoView(View view, ViewGroup.LayoutParams params) {
		// The view is really added to the content, which is how AdChinaAdapterTest finds the
		// banner as the content's first child.
		activity.addContentView(view, params);
		calls.add("addMogoView " + view.getClass().getSimpleName());
	}

	@Override
	public void requestAdSuccess(ViewGroup adView, int adType) {
		calls.add("requestAdSuccess " + adType);
	}

	@Override
	public void requestAdFail(ViewGroup adView) {
		calls.add("requestAdFail");
	}

	@Override
	public void onInterstitialCloseed() {
		calls.add("onInterstitialCloseed");
	}

	@Override
	public void countClick(Ration ration) {
		calls.add("countClick " + ration.name);
	}

	@Override
	public void onReadyed(String adName) {
		calls.add("onReadyed " + adName);
	}
}
