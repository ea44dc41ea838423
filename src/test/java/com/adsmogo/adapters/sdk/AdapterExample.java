/*
 * Walks each adapter through MogoSide for several ad types and prints the callbacks each one
 * produced; it asserts nothing.
 */
package com.adsmogo.adapters.sdk;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The adapters' example: does AdsMogo's part for each adapter and ad type, and prints each callback
 * that reaches AdsMogo. Run it with: mvn -q test -Dtest=AdapterExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {
	/**
	 * Only an adapter that reported ready is played. Type 8 starts a video and other types an
	 * interstitial. Ader is clicked on the first child of its layout, which closes it, while
	 * others are clicked and then dismissed. The looper is idled before printing so posted
	 * callbacks appear in the list.
	 */
	private void show(String name, int adType, AdsMogoAdapter adapter, MogoSide side) {
		if (adapter.readyed) {
			if (adType == 8) {
				adapter.startVideo();
			} else {
				adapter.showInterstitialAd();
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			View ad = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
			if (adapter instanceof AdAderAdapter) {
				((ViewGroup) ad).getChildAt(0).performClick();
			} else {
				ad.performClick();
				dialog.dismiss();
			}
			shadowOf(getMainLooper()).idle();
		}
		System.out.println(name + " type " + adType + ": " + side.calls);
	}

	@Test
	public void example() {
		// Granted up front so the AdChina setup can read phone state; AdChinaAdapterTest shows
		// that a denial ends in requestAdFail.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		for (int adType : new int[] {128, 2, 8}) {
			MogoSide side = new MogoSide(adType);
			show("AdChina", adType, side.adChina("adchina-" + adType), side);
		}
		MogoSide side = new MogoSide(128);
		show("Ader", 128, side.ader("ader-128"), side);
	}
}
