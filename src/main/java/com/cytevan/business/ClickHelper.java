/*
 * Static bridge from the game to the Umeng MobclickAgent analytics API. It forwards counted, timed
 * and key-value events, reads online config parameters, and passes a parameter string to native
 * code on the GL thread. init stores the activity that every call uses, creates the handler that
 * exitGame posts to, and requests an online config update, so it must run first. Map-style events
 * take their attributes as one string of semicolon-separated key,value pairs.
 */
package com.cytevan.business;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ClickHelper {

    private static Cocos2dxActivity activity;
    private static Activity context;
    private static ClickHelper instance_;
    private exitApp handler;

    private static void updateOnlineParams() {
        MobclickAgent.updateOnlineConfig(activity);
    }

    public static void exitGame() {
        instance_.exitGames();
    }

    public void exitGames() {
        Message msg = new Message();
        // Code 11 goes to the exitApp handler created in init.
        msg.what = 11;
        handler.sendMessage(msg);
    }

    public static void eventtwo(String EventId, String lable) {
        MobclickAgent.onEvent(activity, EventId, lable);
    }

    public static void eventone(String EventId) {
        MobclickAgent.onEvent(activity, EventId);
    }

    public static void eventthree(String EventId, String map) {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        // Example: "level,3;mode,hard" gives {level=3, mode=hard}. A piece without exactly one
        // comma, such as "a", "a," or "a,b,c", is dropped, and a later duplicate key overwrites an
        // earlier one. A null or empty string sends the event with an empty map.
        if (map != null && !map.equals("")) {
            String[] arrayString = map.split(";");
            for (int i = 0; i < arrayString.length; i++) {
                String[] twoString = arrayString[i].split(",");
                if (twoString != null && (twoString.length == 2)) {
                    hashmap.put(twoString[0], twoString[1]);
                }
            }
        }
        MobclickAgent.onEvent(activity, EventId, hashmap);
    }

    public static void begineventone(String EventId) {
        MobclickAgent.onEventBegin(activity, EventId);
    }

    public static void endeventone(String EventId) {
        MobclickAgent.onEventEnd(activity, EventId);
    }

    public static void begineventtwo(String EventId, String lable) {
        MobclickAgent.onEventBegin(activity, EventId, lable);
    }

    public static void endeventtwo(String EventId, String lable) {
        MobclickAgent.onEventEnd(activity, EventId, lable);
    }

    public static void begineventthree(String EventId, String map, String primarykey) {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        // Same pair parsing as eventthree.
        if (map != null && !map.equals("")) {
            String[] arrayString = map.split(";");
            for (int i = 0; i < arrayString.length; i++) {
                String[] twoString = arrayString[i].split(",");
                if (twoString != null && (twoString.length == 2)) {
                    hashmap.put(twoString[0], twoString[1]);
                }
            }
        }
        // The primary key pairs this begin with the endeventthree call that passes the same
        // EventId and key.
        MobclickAgent.onKVEventBegin(activity, EventId, hashmap, primarykey);
    }

    public static void endeventthree(String EventId, String primarykey) {
        MobclickAgent.onKVEventEnd(activity, EventId, primarykey);
    }

    public static void eventowntimeone(String EventId, int duration) {
        MobclickAgent.onEventDuration(activity, EventId, duration);
    }

    public static void eventowntimetwo(String EventId, String lable, int duration) {
        MobclickAgent.onEventDuration(activity, EventId, lable, duration);
    }

    /**
     * The duration is passed after the map, even though the parameter order here is reversed.
     */
    public static void eventowntimethree(String EventId, int duration, String map) {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        // Same pair parsing as eventthree, so a malformed map still records the duration with
        // fewer attributes.
        if (map != null && !map.equals("")) {
            String[] arrayString = map.split(";");
            for (int i = 0; i < arrayString.length; i++) {
                String[] twoString = arrayString[i].split(",");
                if (twoString != null && (twoString.length == 2)) {
                    hashmap.put(twoString[0], twoString[1]);
                }
            }
        }
        MobclickAgent.onEventDuration(activity, EventId, hashmap, duration);
    }

    public static void init(Cocos2dxActivity pActivity) {
        activity = pActivity;
        context = pActivity;
        instance_ = new ClickHelper();
        // The handler is attached only here, so exitGame before init fails on a null instance_.
        instance_.handler = new exitApp(pActivity);
        // Runs last because it needs the activity stored above.
        updateOnlineParams();
    }

    static native void nativeSetOnlineParam(byte[] params);

    public static void resume() {

    }

    public static void pause() {

    }

    public static void setOnlineParam(final String pResult) {

        try {
            // The string is converted to UTF-8 bytes on the calling thread, then handed to native
            // code on the GL thread. If the encoding is unavailable, the value is not delivered at
            // all.
            final byte[] bytesUTF8 = pResult.getBytes("UTF8");
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    nativeSetOnlineParam(bytesUTF8);
                }
            });
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * Gives 0 when the online parameter is absent or not an integer, e.g. before the first fetch.
     */
    public static int getOnlineIntFlag(String pParams) {
        // Config values come back as strings. For example, "5" gives 5, while null, "", " 5" or
        // "abc" all fail parsing and leave iRet at 0.
        String strValue =  MobclickAgent.getConfigParams(activity, pParams);
        int iRet = 0;
        try {
            iRet = Integer.parseInt(strValue);
        } catch (NumberFormatException e) {
        }
        Log.d("shareWechat", "-=Java getOnlineIntFlag =-"+pParams+iRet);
        return iRet;
    }

}
