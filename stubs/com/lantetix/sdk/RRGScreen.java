/*
 * Stand-in for the Ader ad SDK's interstitial (com.lantetix.sdk), which is not served and reaches
 * no ad network here: the ad is ready when its key is set, and shows as a placeholder page in a
 * WebViewDialog.
 */
package com.lantetix.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.lantetix.sdk.systeminfo.SystemInfoLogger;
import com.lantetix.sdk.webView.WebViewDialog;

public class RRGScreen {
	private final String key;
	private int zoomType;
	private RRGScreenListener adListener;

	public RRGScreen(Activity activity, String key, boolean testmodel, boolean isApplybs) {
		this.key = key;
		SystemInfoLogger.log("RRGScreen key:" + key + ",testmodel:" + testmodel + ",isApplybs:" + isApplybs);
	}

	public void setZoomType(int zoomType) {
		this.zoomType = zoomType;
	}

	public void setAdListener(RRGScreenListener listener) {
		adListener = listener;
	}

	public void load() {
		if (TextUtils.isEmpty(key)) {
			adListener.onScreenFailed(1, "no ad key");
		} else {
			adListener.onScreenReady();
		}
	}

	public void show(Activity activity) {
		WebViewDialog dialog = new WebViewDialog(activity);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (adListener != null) {
					adListener.onScreenDismiss();
				}
			}
		});
		dialog.loadData("<html><body style=\"background:#203080;color:#ffffff\"><h1>AD " + key
				+ "</h1><p>zoom " + zoomType + "</p></body></html>");
		dialog.show();
		adListener.onScreenPresent();
	}
}
