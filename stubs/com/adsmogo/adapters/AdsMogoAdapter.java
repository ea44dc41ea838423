/*
 * Stand-in for the AdsMogo ad SDK's adapter base (com.adsmogo), which is not served. AdsMogo
 * hands in its config interface and a ration, sets the listeners, calls handle() and, once the ad
 * is ready, shows it. The request timer is real: it posts requestTimeOut on the main looper.
 */
package com.adsmogo.adapters;

import android.os.Handler;
import android.os.Looper;

import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.interstitial.AdsMogoCoreListener;
import com.adsmogo.interstitial.AdsMogoInterstitialCloseedListener;
import com.adsmogo.interstitial.AdsMogoInterstitialCore;
import com.adsmogo.interstitial.AdsMogoReadyCoreListener;
import com.adsmogo.model.obj.Ration;

import java.lang.ref.WeakReference;

public abstract class AdsMogoAdapter {
	public static final int DEFAULT_TIMEOUT = 30000;

	public WeakReference<AdsMogoConfigInterface> adsMogoConfigInterfaceReference;
	public WeakReference<AdsMogoInterstitialCore> adsMogoInterstitialCoreReference;
	public AdsMogoCoreListener adsMogoCoreListener;
	public AdsMogoReadyCoreListener adsMogoReadyCoreListener;
	public AdsMogoInterstitialCloseedListener adsMogoInterstitialCloseedListener;
	public boolean readyed;
	private final Ration ration;
	private final Handler timer = new Handler(Looper.getMainLooper());
	private final Runnable timeOut = new Runnable() {
		@Override
		public void run() {
			requestTimeOut();
		}
	};

	public AdsMogoAdapter(AdsMogoConfigInterface adsMogoConfigInterface, Ration ration) {
		this.adsMogoConfigInterfaceReference = new WeakReference<AdsMogoConfigInterface>(adsMogoConfigInterface);
		this.ration = ration;
	}

	public Ration getRation() {
		return ration;
	}

	public void setReadyed(boolean readyed) {
		this.readyed = readyed;
	}

	public abstract void handle();

	public abstract Ration click();

	public abstract void finish();

	public void clearCache() {
	}

	public void requestTimeOut() {
	}

	public void showInterstitialAd() {
	}

	public void startVideo() {
	}

	protected void startTimer() {
		startTimer(DEFAULT_TIMEOUT);
	}

	protected void startTimer(int timeout) {
		shoutdownTimer();
		timer.postDelayed(timeOut, timeout);
	}

	protected void shoutdownTimer() {
		timer.removeCallbacks(timeOut);
	}
}
