/*
 * Adapts AdChina ads for three ad types chosen by the config center: 128 starts a full-screen ad
 * through AdEngine, 2 places a centred AdView banner into the mogo view, and 8 starts a video ad.
 * handle() resolves the activity and config through weak references, starts the timer, pushes
 * global AdManager settings and targeting values, then branches by type. The adapter is itself the
 * listener for banner, full-screen, video and video-finish callbacks. These feed sendResult,
 * sendReadyed or sendCloseed, each of which stops the timer and clears the listener it notifies.
 * showInterstitialAd and startVideo later display the full-screen or video ad the engine loaded.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adchina.android.ads.AdBannerListener;
import com.adchina.android.ads.AdEngine;
import com.adchina.android.ads.AdFsListener;
import com.adchina.android.ads.AdManager;
import com.adchina.android.ads.AdVideoFinishListener;
import com.adchina.android.ads.AdVideoListener;
import com.adchina.android.ads.views.AdView;
import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.interstitial.AdsMogoInterstitialCore;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.AdsMogoTargeting;
import com.adsmogo.util.L;

import java.lang.ref.WeakReference;

public class AdChinaAdapter extends AdsMogoAdapter implements AdBannerListener,AdFsListener,AdVideoListener,AdVideoFinishListener {
	/**
	 * Only assigned for type 2; it stays null for full-screen and video requests, so timeouts and
	 * failures then report a null view.
	 */
	private AdView adView;

	private AdsMogoConfigCenter configCenter;
	private Activity activity;
	/**
	 * Gates onRefreshAd so only the first refresh after a banner starts reports success; set back
	 * to true each time a banner is created.
	 */
	private boolean flag = true;
	private AdsMogoConfigInterface adsMogoConfigInterface;

	public AdChinaAdapter(AdsMogoConfigInterface adsMogoConfigInterface,Ration ration) {
		super(adsMogoConfigInterface,ration);
		L.i("AdsMOGO SDK", "start AdChinaAdapter");
	}

	@Override
	public void handle() {
		L.i("AdsMOGO SDK", "adchian handle");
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
		// Reset for each request so a video failure from an earlier request cannot suppress the
		// close notice in finished().
		isVideoError = false;
		startTimer();
		try {
			// AdManager settings are static and shared by the whole SDK, so they are set again on
			// every request; any exception in this block reports failure and returns before the
			// ad-type branch runs.
			AdManager.setmVideoPlayer(false);
			AdManager.setAnimation(true);
			AdManager.setLocationManager((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
			AdManager.setDebugMode(false);
			AdManager.setLogMode(false);
			AdManager.setRefershinterval(-1);
			AdManager.setmLogShow(true);
			String appName = AdsMogoTargeting.getAppName();
			// Each targeting value is passed only when non-empty, leaving the SDK's own setting
			// otherwise.
			if(!TextUtils.isEmpty(appName)){
				AdManager.setAppName(appName);
			}
			String contentTargeting = AdsMogoTargeting.getKeywords();
			if(!TextUtils.isEmpty(contentTargeting)){
				AdManager.setContentTargeting(contentTargeting);
			}
			String birthDay = AdsMogoTargeting.getBirthday();
			if(!TextUtils.isEmpty(birthDay)){
				AdManager.setBirthday(birthDay);
			}
			String postalCode = AdsMogoTargeting.getPostalCode();
			if(!TextUtils.isEmpty(postalCode)){
				AdManager.setPostalCode(postalCode);
			}
			TelephonyManager telephonyManager = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
			// A null or empty number is skipped by TextUtils.isEmpty; an exception thrown here,
			// such as a SecurityException without phone-state permission, falls to the catch below
			// and fails the request.
			String number = telephonyManager.getLine1Number();
			if(!TextUtils.isEmpty(number)){
				AdManager.setTelephoneNumber(number);
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "adhcina err :"+e);
			sendResult(false, null);
			return;
		}
		try {
			if(configCenter.getAdType()==128){
				AdManager.setFullScreenAdspaceId(getRation().key);
				AdManager.setAdWindowBackgroundColor(0x666666);
				AdManager.setAdWindowBackgroundOpacity(170);
				AdManager.setFullScreenTimerTextColor(Color.WHITE);
				AdEngine adEngine=AdEngine.initAdEngine(activity);
				adEngine.setAdFsListener(this);
				// Only starts loading; onReceiveFullScreenAd marks the adapter ready, and display
				// waits for showInterstitialAd.
				adEngine.startFullScreenAd(false);
			}else if(configCenter.getAdType() == 2){
				adView = new AdView(activity, getRation().key, true,false);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				// The banner is attached to the mogo view before start(), so its callbacks refer
				// to a view already in place.
				adsMogoConfigInterface.addMogoView(adView, lp);
				flag = true;
				adView.setAdBannerListener(this);
				adView.start();
			}else if(configCenter.getAdType() == 8){
				AdManager.setVideoAdspaceId(getRation().key);
				AdManager.setAdWindowBackgroundColor(0x666666);
				AdManager.setAdWindowBackgroundOpacity(170);
				AdEngine adEngine = AdEngine.initAdEngine(activity);
				adEngine.setAdVideoListener(this);
				adEngine.setVideoFinishEvent(this);
				adEngine.startVideoAd();
			}else{
				L.e("AdsMOGO SDK", "nonsupport type");
				sendResult(false, null);
			}
		} catch (IllegalArgumentException e) {
			sendResult(false, adView);
			L.e("AdsMOGO SDK", "adchina err :"+e);
		}
		
		
	}

	@Override
	public Ration click() {
		return getRation();
	}
	@Override
	public void finish() {
		
	}
	@Override
	public void clearCache(){
		// Dropping the core listener makes any later sendResult return without reporting.
		super.clearCache();
		L.d("AdsMOGO SDK", "AdChina Finished");
		if(adView!=null){
			adView=null;
		}
		this.adsMogoCoreListener = null;
	}
	@Override
	public void onDisplayFullScreenAd() {
		L.i("AdsMOGO SDK", "adchina onDisplayFullScreenAd");
		sendResult(true, null);
	}

	@Override
	public void onEndFullScreenLandpage() {
	}

	@Override
	public void onFailedToReceiveFullScreenAd() {
		L.d("AdsMOGO SDK", "AdChina onFailedToReceiveFullScreenAd");
		AdEngine.getAdEngine();
		if(!activity.isFinishing()){
			sendResult(false, null);	
		}
	}

	@Override
	public void onReceiveFullScreenAd() {
		L.d("AdsMOGO SDK", "AdChina FullScreenAd onReceiveFullScreenAd");
		sendReadyed();
	}

	@Override
	public void onStartFullScreenLandPage() {
		
	}

	@Override
	public boolean OnRecvSms(AdView adView, String text) {
		return false;
	}

	@Override
	public void onReceiveAd(AdView adView) {
		L.d("AdsMOGO SDK", "AdChina BannerAd success");
		AdEngine.getAdEngine();
		if(!activity.isFinishing()){
			sendResult(true, adView);
		}
	}

	@Override
	public void onFailedToReceiveAd(AdView adView) {
		L.d("AdsMOGO SDK", "AdChina onFailedToReceiveAd");
		AdEngine.getAdEngine();
		// Reports with the adapter's own banner field rather than the callback argument, then
		// clears the argument's drawing cache.
		sendResult(false, this.adView);
		adView.destroyDrawingCache();
	}

	@Override
	public void onFailedToRefreshAd(AdView adView) {
		sendResult(false, adView);
	}
	
	@Override
	public void onClickFs() {
		if(configCenter!=null&&configCenter.getAdType() == 128){
			AdsMogoInterstitialCore adsMogoInterstitialCore = (AdsMogoInterstitialCore) adsMogoInterstitialCoreReference.get();
			if(adsMogoInterstitialCore!=null){
				adsMogoInterstitialCore.countClick(getRation());
			}
		}
	}
	@Override
	public void onClickVideo() {
		if(configCenter!=null&&configCenter.getAdType() == 8){
			AdsMogoInterstitialCore adsMogoInterstitialCore = (AdsMogoInterstitialCore) adsMogoInterstitialCoreReference.get();
			if(adsMogoInterstitialCore!=null){
				adsMogoInterstitialCore.countClick(getRation());
			}
		}
	}

	@Override
	public void onClickBanner(AdView adView) {
		
	}

	@Override
	public void onRefreshAd(AdView adView) {
		// Once the first refresh clears the flag, later refreshes are ignored; sendResult would
		// drop them anyway, since it clears the core listener after one call.
		if(flag){
			L.d("AdsMOGO SDK", "AdChina onRefreshAd");
			flag = false;
			AdEngine.getAdEngine();
			if(!activity.isFinishing()){
				sendResult(true, adView);
			}
		}
		
	}

	@Override
	public void requestTimeOut() {
		super.requestTimeOut();
		L.e("AdsMOGO SDK", "AdChina Time out");
		sendResult(false, adView);
	}

	/**
	 * The first call wins because the core listener is cleared at the end. For types 128 and 2 a
	 * success also sends the close notice at once; for example, a banner's onReceiveAd gives
	 * requestAdSuccess(view, 21) followed by sendCloseed. A type 8 success only reports, leaving
	 * the close notice to finished(); any other type reports nothing on success but still clears
	 * the listener.
	 */
	private void sendResult(boolean isSucceed,ViewGroup adView) {
		shoutdownTimer();
		if (activity == null || activity.isFinishing()||adsMogoCoreListener==null) {
			return;
		}
		if(!isSucceed){
			adsMogoCoreListener.requestAdFail(adView);
		}else{
			if (configCenter.getAdType() == 128||configCenter.getAdType()==2) {
				adsMogoCoreListener.requestAdSuccess(adView, 21);
				sendCloseed();
			}else if(configCenter.getAdType() == 8){
				adsMogoCoreListener.requestAdSuccess(adView, 21);
			}
		}
		adsMogoCoreListener=null;
	}
	/**
	 * 播放插屏广告
	 */
	@Override
	public void showInterstitialAd() {
		super.showInterstitialAd();
		L.d("AdsMOGO SDK", "AdChina FullScreenAd success");
		// Starts the timer for the display step; the result then arrives through
		// onDisplayFullScreenAd, which reports success.
		startTimer();
		if(!activity.isFinishing()){
			AdEngine adEngine = AdEngine.getAdEngine();
			adEngine.showFullScreenAd(null);
		}
	}

	/**
	 * 播放视频广告
	 */
	@Override
	public void startVideo() {
		super.startVideo();
		L.d("AdsMOGO SDK", "AdChina Video startVideo");
		// As with full-screen ads, onPlayVideoAd reports success, and finished() later sends the
		// close notice unless a video error was flagged.
		startTimer();
		if(!activity.isFinishing()){
			AdEngine adEngine = AdEngine.getAdEngine();
			adEngine.playVideo(null);
		}
	}
	
	private void sendReadyed() {
		shoutdownTimer();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		setReadyed(true);
		if (this.adsMogoReadyCoreListener != null) {
			String adName = getRation().name;
			// Falls back to a fixed name when the ration has none.
			this.adsMogoReadyCoreListener.onReadyed(TextUtils.isEmpty(adName)?"\u8865\u4f59":adName);
		}
		this.adsMogoReadyCoreListener = null;
	}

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
	
	private boolean isVideoError = false;
	
	@Override
	public void onPlayVideoAd() {
		L.i("AdsMOGO SDK", "adchina onPlayVideoAd");
		sendResult(true, null);
	}

	@Override
	public void onReceiveVideoAd() {
		L.d("AdsMOGO SDK", "AdChina VideoScreenAd onReceiveVideoAd");
		sendReadyed();
	}

	@Override
	public void onFailedToReceiveVideoAd() {
		L.d("AdsMOGO SDK", "AdChina onFailedToReceiveVideoAd");
		isVideoError = true;
		sendResult(false, null);
	}

	@Override
	public void onFailedToPlayVideoAd() {
		L.d("AdsMOGO SDK", "AdChina onFailedToPlayVideoAd");
		isVideoError = true;
		sendResult(false, null);
	}

	@Override
	public void finished(Context arg0, Object arg1) {
		L.d("AdsMOGO SDK", "AdChina video finished");
		// Skipped when receiving or playing the video failed during this request, since that
		// failure was already reported.
		if(!isVideoError){
			sendCloseed();
		}
	}


	
}
