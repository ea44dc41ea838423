/*
 * Stand-in for the AdChina ad SDK's banner view (com.adchina.android.ads), which is not served and
 * reaches no ad network here: it shows a plain placeholder when its adspace id is set.
 */
package com.adchina.android.ads.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.RelativeLayout;

import com.adchina.android.ads.AdBannerListener;

public class AdView extends RelativeLayout {
	private final String adspaceId;
	private AdBannerListener adBannerListener;

	public AdView(Context context, String adspaceId, boolean option, boolean otherOption) {
		super(context);
		this.adspaceId = adspaceId;
	}

	public void setAdBannerListener(AdBannerListener listener) {
		adBannerListener = listener;
	}

	public void start() {
		if (TextUtils.isEmpty(adspaceId)) {
			adBannerListener.onFailedToReceiveAd(this);
			return;
		}
		TextView banner = new TextView(getContext());
		banner.setText("AD");
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.rgb(240, 200, 40));
		banner.setGravity(Gravity.CENTER);
		banner.setPadding(24, 24, 24, 24);
		addView(banner);
		adBannerListener.onReceiveAd(this);
	}
}
