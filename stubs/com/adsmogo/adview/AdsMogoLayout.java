/*
 * Stand-in for the AdsMogo ad SDK's banner (com.adsmogo), which is not served and reaches no ad
 * network here: it shows a plain banner placeholder and reports to its listener.
 */
package com.adsmogo.adview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsmogo.controller.listener.AdsMogoListener;

public class AdsMogoLayout extends RelativeLayout {
	private final String appKey;

	public AdsMogoLayout(Activity activity, String appKey, boolean manualRefresh) {
		super(activity);
		this.appKey = appKey;
	}

	public void setAdsMogoListener(AdsMogoListener listener) {
		listener.onRequestAd(appKey);
		TextView banner = new TextView(getContext());
		banner.setText("AD");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.rgb(0, 90, 160));
		banner.setGravity(Gravity.CENTER);
		banner.setPadding(0, 24, 0, 24);
		addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listener.onReceiveAd(this, "placeholder");
	}
}
