/*
 * Turns codes from AdvertiseHelper into view changes, handling messages on the looper of the
 * thread that constructed it. Each show builds a new AdsMogoLayout, wraps it in a full-screen
 * RelativeLayout pinned to the bottom, and adds it to the activity's content. hide sets the latest
 * banner to GONE. The static fields hold the last activity and banner, shared by every instance.
 */
package com.cytevan.business.advertise.mogo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Handler that builds the banner when it receives what=6 and hides it on what=7; it also receives
 * the ad SDK callbacks.
 */
public class MogoAdBinnber extends Handler implements AdsMogoListener {
    public static WeakReference<Cocos2dxActivity> mActivity;
    /**
     * Holds only the most recent banner, so hide reaches only that one.
     */
    static AdsMogoLayout adsMogoLayoutCode;
    public static Activity context;

    public MogoAdBinnber(Cocos2dxActivity activity) {
        mActivity = new WeakReference<Cocos2dxActivity>(activity);
        context = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 6:
                // Uses the static context set in the constructor, not mActivity.
                show(context);
                break;
            case 7:
                hide();
                break;
        }
    }

    public void show(Activity activity) {
        Log.e("adbertise", "调用显示啦");
        adsMogoLayoutCode = new AdsMogoLayout(activity,
                "YOUR_ADSMOGO_APP_KEY", false);  // 这里为固定传入参数
        adsMogoLayoutCode.setAdsMogoListener(this);
        RelativeLayout parentLayput = new RelativeLayout(context);
        RelativeLayout.LayoutParams parentLayputParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The banner spans the width, takes its own height and sits at the bottom of the
        // full-screen wrapper.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        parentLayput.addView(adsMogoLayoutCode, layoutParams);
        // addContentView adds on top of the existing content rather than replacing it, so repeated
        // shows stack wrappers.
        activity.addContentView(parentLayput, parentLayputParams);
    }

    public void hide() {
        // The field is null before the first show, so a hide sent earlier does nothing.
        if (adsMogoLayoutCode != null) {
            adsMogoLayoutCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestAd(String arg0) {
        Log.d("AdsMOGO SDK", "-=onRequestAd=-请求广告-----" + arg0);
    }

    @Override
    public void onClickAd(String arg0) {
    }

    @Override
    public boolean onCloseAd() {
        return false;
    }

    @Override
    public void onFailedReceiveAd() {
        Log.d("AdsMOGO SDK", "-=onRequestAd=-广告接收失败-----");
    }

    @Override
    public void onRealClickAd() {
    }

    @Override
    public void onReceiveAd(ViewGroup arg0, String arg1) {
        Log.d("AdsMOGO SDK", "-=onRequestAd=-广告回调成功-----" + arg1);
    }

    @Override
    public void onCloseMogoDialog() {
    }

    @Override
    public Class getCustomEvemtPlatformAdapterClass(
            AdsMogoCustomEventPlatformEnum arg0) {
        // No custom platform adapter class is supplied.
        return null;
    }
}
