package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.adchina.android.ads.views.AdView;
import com.adsmogo.adapters.AdsMogoAdapter;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdChinaAdapterTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private AdChinaAdapter handled(MogoSide side, String key) {
		AdChinaAdapter adapter = side.arm(new AdChinaAdapter(side, MogoSide.ration(key, "AdChina")));
		adapter.handle();
		return adapter;
	}

	@Test
	public void fullScreenAdIsReadyShownClosedAndClickedOnce() {
		MogoSide side = new MogoSide(activity, 128);
		AdChinaAdapter adapter = handled(side, "fs-1");
		assertEquals(Arrays.asList("onReadyed AdChina"), side.calls);

		adapter.showInterstitialAd();
		Dialog ad = ShadowDialog.getLatestDialog();
		((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(Arrays.asList("onReadyed AdChina", "requestAdSuccess 21", "onInterstitialCloseed",
				"countClick AdChina"), side.calls);
	}

	@Test
	public void bannerIsAddedAndReportedOnceOnly() {
		MogoSide side = new MogoSide(activity, 2);
		AdChinaAdapter adapter = handled(side, "banner-1");
		AdView adView = (AdView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		adapter.onRefreshAd(adView);
		adapter.onRefreshAd(adView);
		assertEquals(Arrays.asList("addMogoView AdView", "requestAdSuccess 21", "onInterstitialCloseed"), side.calls);
	}

	@Test
	public void videoClosesWhenItFinishesButNotAfterAFailedVideo() {
		MogoSide side = new MogoSide(activity, 8);
		AdChinaAdapter adapter = handled(side, "video-1");
		adapter.startVideo();
		assertEquals(Arrays.asList("onReadyed AdChina", "requestAdSuccess 21"), side.calls);
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(getMainLooper()).idle();
		assertEquals("onInterstitialCloseed", side.calls.get(2));

		MogoSide failed = new MogoSide(activity, 8);
		handled(failed, "").startVideo();
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList("requestAdFail"), failed.calls);
	}

	@Test
	public void errorsAndTimeOutReportFailure() {
		for (int adType : new int[] {128, 4}) {
			MogoSide side = new MogoSide(activity, adType);
			handled(side, adType == 128 ? "" : "other-1");
			assertEquals(Arrays.asList("requestAdFail"), side.calls);
		}

		shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
		MogoSide denied = new MogoSide(activity, 128);
		handled(denied, "fs-1");
		assertEquals(Arrays.asList("requestAdFail"), denied.calls);

		MogoSide silent = new MogoSide(activity, 128);
		shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(true);
		AdChinaAdapter adapter = handled(silent, "fs-1");
		adapter.showInterstitialAd();
		silent.arm(adapter).showInterstitialAd();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(AdsMogoAdapter.DEFAULT_TIMEOUT - 1));
		assertEquals(3, silent.calls.size());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals("requestAdFail", silent.calls.get(3));
	}
}
