/*
 * Drives AdChinaAdapter through MogoSide for the config types these tests use: 128 (full screen),
 * 2 (banner), 8 (video) and 4, which only fails. Each test compares side.calls, the ordered
 * callback list, against what AdsMogo should receive. In every successful case here
 * requestAdSuccess carries 21, whatever the type. The last test uses the looper clock to show that
 * an armed request with no answer fails exactly at AdsMogoAdapter.DEFAULT_TIMEOUT.
 */
package com.adsmogo.adapters.sdk;

import android.app.Dialog;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.adchina.android.ads.views.AdView;
import com.adsmogo.adapters.AdsMogoAdapter;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdChinaAdapterTest {
	@Test
	public void fullScreenAdIsReadyShownClosedAndClickedOnce() {
		MogoSide side = new MogoSide(128);
		AdChinaAdapter adapter = side.adChina("fs-1");
		assertEquals(Arrays.asList("onReadyed AdChina"), side.calls);

		adapter.showInterstitialAd();
		Dialog ad = ShadowDialog.getLatestDialog();
		((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// A single click on the placeholder yields both the close and the counted click, in that
		// order, after the success reported by the show.
		assertEquals(Arrays.asList("onReadyed AdChina", "requestAdSuccess 21", "onInterstitialCloseed",
				"countClick AdChina"), side.calls);
	}

	@Test
	public void bannerIsAddedAndReportedOnceOnly() {
		MogoSide side = new MogoSide(2);
		AdChinaAdapter adapter = side.adChina("banner-1");
		// The banner is the first view that addMogoView attached to the activity's content.
		AdView adView = (AdView) ((ViewGroup) side.activity.findViewById(android.R.id.content)).getChildAt(0);
		adapter.onRefreshAd(adView);
		// The second refresh must add nothing, so the list holds one addMogoView, one success and
		// one close.
		adapter.onRefreshAd(adView);
		assertEquals(Arrays.asList("addMogoView AdView", "requestAdSuccess 21", "onInterstitialCloseed"), side.calls);
	}

	@Test
	public void videoClosesWhenItFinishesButNotAfterAFailedVideo() {
		MogoSide side = new MogoSide(8);
		side.adChina("video-1").startVideo();
		assertEquals(Arrays.asList("onReadyed AdChina", "requestAdSuccess 21"), side.calls);
		// Dismissing the video dialog acts as the video ending, and the close is checked only
		// after the looper has run.
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(getMainLooper()).idle();
		assertEquals("onInterstitialCloseed", side.calls.get(2));

		MogoSide failed = new MogoSide(8);
		// With an empty key the video never loads, so starting it must give only requestAdFail and
		// no close callback.
		failed.adChina("").startVideo();
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList("requestAdFail"), failed.calls);
	}

	@Test
	public void errorsAndTimeOutReportFailure() {
		MogoSide noKey = new MogoSide(128);
		noKey.adChina("");
		MogoSide otherType = new MogoSide(4);
		otherType.adChina("other-1");
		MogoSide denied = new MogoSide(128);
		TelephonyManager telephony = denied.activity.getSystemService(TelephonyManager.class);
		// Phone-state reading is denied only while this adapter is set up, then granted again for
		// the rest of the test.
		shadowOf(telephony).setReadPhoneStatePermission(false);
		denied.adChina("fs-1");
		shadowOf(telephony).setReadPhoneStatePermission(true);
		for (MogoSide side : new MogoSide[] {noKey, otherType, denied}) {
			assertEquals(Arrays.asList("requestAdFail"), side.calls);
		}

		MogoSide silent = new MogoSide(128);
		AdChinaAdapter adapter = silent.adChina("fs-1");
		adapter.showInterstitialAd();
		// The same adapter is armed again and shown a second time. The engine shows a loaded
		// full-screen ad only once, so this show gets no answer and only the timeout can end it.
		silent.arm(adapter).showInterstitialAd();
		// One millisecond short of DEFAULT_TIMEOUT the list must still hold three entries. The
		// next millisecond must add requestAdFail as the fourth.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(AdsMogoAdapter.DEFAULT_TIMEOUT - 1));
		assertEquals(3, silent.calls.size());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals("requestAdFail", silent.calls.get(3));
	}
}
