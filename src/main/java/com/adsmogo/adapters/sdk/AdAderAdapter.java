/*
 * Wraps an RRGScreen interstitial in the adapter contract. handle() resolves the config interface,
 * activity and config center from weak references and starts a request timer. It loads an
 * RRGScreen only for ad type 128 and reports failure for every other type. The SDK listener turns
 * a ready callback into sendReadyed and a failure into sendResult(false), and showInterstitialAd
 * later shows the loaded ad and reports success. sendResult, sendReadyed and sendCloseed each stop
 * the timer and then clear the listener they notify, so each listener hears about an outcome at
 * most once.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.lantetix.sdk.RRGScreen;
import com.lantetix.sdk.RRGScreenListener;

import java.lang.ref.WeakReference;

/**
 * Ader 插屏广告适配器
 */
public class AdAderAdapter extends AdsMogoAdapter {

	private AdsMogoConfigCenter configCenter;
	private RRGScreen interstitialAd;
	private Activity activity;
	private AdsMogoConfigInterface adsMogoConfigInterface;
	/**
	 * Static, so the value set through setADERisApplybs applies to every adapter instance handled
	 * afterwards; while never set it stays null and handle() passes false.
	 */
	private static ADERisApplybs aderisApplybs;

	public enum ADERisApplybs {
		ADER_TRUE,
		ADER_FALSE
	}

	/**
	 * 设置创建 RRGScreen 时传入的 isApplybs 标识
	 * @param isApplybs
	 */
	public static void setADERisApplybs(ADERisApplybs isApplybs){
		aderisApplybs = isApplybs;
	}
	
	public AdAderAdapter(AdsMogoConfigInterface adsMogoConfigInterface,
			Ration ration) {
		super(adsMogoConfigInterface, ration);
	}
	@Override
	public void handle() {
		// Each early return below leaves the timer unstarted and reports nothing when any link in
		// the reference chain is missing.
		adsMogoConfigInterface = (AdsMogoConfigInterface) adsMogoConfigInterfaceReference.get();
		if (adsMogoConfigInterface == null) {
			return;
		}
		WeakReference<Activity> weakReference = adsMogoConfigInterface.getActivityReference();
		if (weakReference == null) {
			return;
		}
		activity = weakReference.get();
		if (activity == null) {
			return;
		}
		configCenter = adsMogoConfigInterface.getAdsMogoConfigCenter();
		if (configCenter == null) {
			return;
		}
		try{
			// If the call with an explicit value throws, the no-argument form is used instead.
			startTimer(50000);
		}catch(Exception e){
			startTimer();
		}
		if(configCenter.getAdType()==2){
			sendResult(false, null);
		}else if(configCenter.getAdType()==128){
			try{
				// Calls startTimer() again before loading, after the call made above for every ad
				// type.
				startTimer();
				boolean isApplybs = false;
				// Maps the static enum to the constructor flag; a null value, meaning it was never
				// set, leaves the flag false.
				if(aderisApplybs == ADERisApplybs.ADER_TRUE){
					isApplybs = true;
				}else if(aderisApplybs == ADERisApplybs.ADER_FALSE){
					isApplybs = false;
				}
				L.i("AdsMOGO SDK", "isApplybs:"+isApplybs);
				interstitialAd = new RRGScreen(activity,getRation().key,Boolean.valueOf(getRation().testmodel),isApplybs);
				interstitialAd.setZoomType(0);
				interstitialAd.setAdListener(screenListener);
				interstitialAd.load();
			}catch(Exception e){
				L.e("AdsMOGO SDK", "ader interstitial err:"+e);
				sendResult(false, null);
			}
		}else{
			L.e("AdsMOGO SDK", "nonsupport type");
			sendResult(false, null);
		}


	}

	@Override
	public Ration click() {
		return getRation();
	}

	@Override
	public void finish() {
		// Detaching the listener first keeps late SDK callbacks from reaching this adapter once it
		// is released.
		if(interstitialAd!=null){
			interstitialAd.setAdListener(null);
			interstitialAd=null;		
		}
		if(adsMogoCoreListener!=null){
			adsMogoCoreListener = null;
		}
	}
	
	@Override
	public void clearCache(){
		if(interstitialAd!=null){
			interstitialAd=null;
		}
	}

	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", " ader time out");
		sendResult(false, null);
	}

	/**
	 * The null check and the clear at the end let only the first result reach the core listener;
	 * nothing is reported while the activity is finishing.
	 */
	private synchronized void sendResult(boolean isSucceed,ViewGroup adView) {
		shoutdownTimer();
		if (activity == null || activity.isFinishing()||adsMogoCoreListener==null) {
			return;
		}
		if(!isSucceed){
			adsMogoCoreListener.requestAdFail(adView);
		}else{
			adsMogoCoreListener.requestAdSuccess(adView, 57);
		}
		adsMogoCoreListener=null;
	}


	/**
	 * 播放插屏广告
	 */
	@Override
	public void showInterstitialAd() {
		super.showInterstitialAd();
		if (interstitialAd == null || activity == null) {// 如果广告或者activity为空则返回
			L.e("AdsMOGO SDK", "intAD or activity is null");
			sendResult(false, null);
			return;
		}
		// When the activity is finishing the ad is neither shown nor reported.
		if(!activity.isFinishing()){
			interstitialAd.show(activity);
			// Success is reported as soon as show() returns, not from onScreenPresent, which does
			// nothing.
			sendResult(true, null);
		}
	}

	RRGScreenListener screenListener = new RRGScreenListener() {
		
		@Override
		public void onScreenReady() {
			sendReadyed();
		}
		
		@Override
		public void onScreenPresent() {
			
		}
		
		@Override
		public void onScreenLeaveApplication() {
		
		}
		
		@Override
		public void onScreenFailed(int arg0, String arg1) {
			L.e("AdsMOGO SDK", "onAderInterstitialAdFailed,arg0:"+arg0+",arg1:"+arg1);
			sendResult(false, null);
		}
		
		@Override
		public void onScreenDismiss() {
			sendCloseed();
		}
	};
	
	/**
	 * Marks the adapter ready and passes the ration name to the ready listener, or a fixed
	 * fallback name when the name is empty; clearing the listener makes a second ready callback a
	 * no-op.
	 */
	private void sendReadyed() {
		shoutdownTimer();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		setReadyed(true);
		if (this.adsMogoReadyCoreListener != null) {
			String adName = getRation().name;
			this.adsMogoReadyCoreListener
					.onReadyed(TextUtils.isEmpty(adName) ? "\u8865\u4f59"
							: adName);
		}
		this.adsMogoReadyCoreListener = null;
	}

	/**
	 * Runs on dismissal; the closed listener is notified at most once.
	 */
	private void sendCloseed() {
		shoutdownTimer();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (adsMogoInterstitialCloseedListener != null) {
			adsMogoInterstitialCloseedListener.onInterstitialCloseed();
		}
		adsMogoInterstitialCloseedListener = null;
	}

}
