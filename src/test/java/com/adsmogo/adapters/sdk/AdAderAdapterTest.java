/*
 * Checks AdAderAdapter through MogoSide, which records each callback the adapter makes. The first
 * test turns the applybs setting on and checks the logged setup line. It then shows an
 * interstitial and closes it by clicking the first child of the ad's layout. The second test shows
 * that a type-2 config and an empty key each end in a single requestAdFail.
 */
package com.adsmogo.adapters.sdk;

import android.app.Dialog;
import android.view.ViewGroup;

import java.util.Arrays;

import org.cocos2dx.kantucaige.TestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdAderAdapterTest {
	@Test
	public void interstitialIsShownAndItsCloseButtonClosesIt() {
		// This is set before side.ader, because the setup line logged there must read
		// isApplybs:true.
		AdAderAdapter.setADERisApplybs(AdAderAdapter.ADERisApplybs.ADER_TRUE);
		MogoSide side = new MogoSide(128);
		AdAderAdapter adapter = side.ader("ader-1");
		assertTrue(TestSupport.log("SystemInfoLogger").contains("key:ader-1,testmodel:false,isApplybs:true"));

		adapter.showInterstitialAd();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertEquals(Arrays.asList("onReadyed Ader", "requestAdSuccess 57"), side.calls);

		ViewGroup layout = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
		layout.getChildAt(0).performClick();
		// Runs whatever the click posted to the main looper, so the dialog state and the close
		// callback are checked after it.
		shadowOf(getMainLooper()).idle();
		assertFalse(ad.isShowing());
		assertEquals(Arrays.asList("onReadyed Ader", "requestAdSuccess 57", "onInterstitialCloseed"), side.calls);
	}

	@Test
	public void bannerTypeAndEmptyKeyFail() {
		MogoSide banner = new MogoSide(2);
		banner.ader("ader-1");
		MogoSide noKey = new MogoSide(128);
		noKey.ader("");
		assertEquals(Arrays.asList("requestAdFail"), banner.calls);
		assertEquals(Arrays.asList("requestAdFail"), noKey.calls);
	}
}
