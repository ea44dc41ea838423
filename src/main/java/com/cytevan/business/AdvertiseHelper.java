/*
 * Static bridge that lets the game show or hide the ad banner by posting message codes 6 and 7 to
 * a MogoAdBinnber handler. init must run before showAdBanner or hideAdBanner, which otherwise use
 * null fields.
 */
package com.cytevan.business;

import android.content.Context;
import android.os.Message;

import com.adsmogo.adview.AdsMogoLayout;
import com.cytevan.business.advertise.mogo.MogoAdBinnber;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdvertiseHelper {
    static AdsMogoLayout adsMogoLayoutCode;
    public static Cocos2dxActivity activitys;
    public static MogoAdBinnber handler;
    public static AdvertiseHelper instance;
    public static Context context;

    public static void init(Cocos2dxActivity activity) {
        instance = new AdvertiseHelper();
        handler = new MogoAdBinnber(activity);
        activitys = activity;
        context = activity;
    }

    public static void showAdBanner() {
        instance.show();
    }

    public void show() {
        // Each show posts a new message, and the handler builds a fresh banner for every one.
        Message msg = new Message();
        msg.what = 6;
        handler.sendMessage(msg);
    }

    public static void hideAdBanner() {
        handler.sendEmptyMessage(7);
    }

    public static void destroy() {

    }

}
