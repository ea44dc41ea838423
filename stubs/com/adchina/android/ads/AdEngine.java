/*
 * Stand-in for the AdChina ad SDK (com.adchina.android.ads), which is not served and reaches no
 * ad network here: an ad "loads" when its adspace id is set, and shows as a plain placeholder
 * dialog. A loaded ad is shown once.
 */
package com.adchina.android.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdEngine {
	private static AdEngine adEngine;
	private final Activity activity;
	private AdFsListener adFsListener;
	private AdVideoListener adVideoListener;
	private AdVideoFinishListener videoFinishListener;
	private boolean fullScreenAdLoaded;
	private boolean videoAdLoaded;

	private AdEngine(Activity activity) {
		this.activity = activity;
	}

	public static AdEngine initAdEngine(Activity activity) {
		if (adEngine == null || adEngine.activity != activity) {
			adEngine = new AdEngine(activity);
		}
		return adEngine;
	}

	public static AdEngine getAdEngine() {
		return adEngine;
	}

	public void setAdFsListener(AdFsListener listener) {
		adFsListener = listener;
	}

	public void setAdVideoListener(AdVideoListener listener) {
		adVideoListener = listener;
	}

	public void setVideoFinishEvent(AdVideoFinishListener listener) {
		videoFinishListener = listener;
	}

	public void startFullScreenAd(boolean option) {
		fullScreenAdLoaded = !TextUtils.isEmpty(AdManager.fullScreenAdspaceId);
		if (fullScreenAdLoaded) {
			adFsListener.onReceiveFullScreenAd();
		} else {
			adFsListener.onFailedToReceiveFullScreenAd();
		}
	}

	public void showFullScreenAd(Activity where) {
		if (!fullScreenAdLoaded) {
			return;
		}
		fullScreenAdLoaded = false;
		placeholder(where, "AD", Color.rgb(160, 40, 40), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adFsListener.onClickFs();
			}
		});
		adFsListener.onDisplayFullScreenAd();
	}

	public void startVideoAd() {
		videoAdLoaded = !TextUtils.isEmpty(AdManager.videoAdspaceId);
		if (videoAdLoaded) {
			adVideoListener.onReceiveVideoAd();
		} else {
			adVideoListener.onFailedToReceiveVideoAd();
		}
	}

	public void playVideo(final Activity where) {
		if (!videoAdLoaded) {
			adVideoListener.onFailedToPlayVideoAd();
			videoFinishListener.finished(activity, null);
			return;
		}
		videoAdLoaded = false;
		Dialog video = placeholder(where, "VIDEO", Color.rgb(40, 120, 40), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adVideoListener.onClickVideo();
			}
		});
		video.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				videoFinishListener.finished(activity, null);
			}
		});
		adVideoListener.onPlayVideoAd();
	}

	private Dialog placeholder(Activity where, String word, int color, View.OnClickListener click) {
		Dialog dialog = new Dialog(where != null ? where : activity);
		TextView ad = new TextView(dialog.getContext());
		ad.setText(word);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(color);
		ad.setGravity(Gravity.CENTER);
		ad.setPadding(0, 120, 0, 120);
		ad.setOnClickListener(click);
		dialog.setContentView(ad);
		dialog.show();
		return dialog;
	}
}
