/*
 * Static bridge for an offer wall. Show and consume requests are posted as message codes 13 and 14
 * to a WapScoreWall handler created in init. Results travel back to native code as UTF-8 bytes on
 * the GL thread, and init must run before any other call.
 */
package com.cytevan.business;

import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.cytevan.business.scorewall.WapScoreWall;

import java.io.UnsupportedEncodingException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ScoreWallHelper {

    public static Cocos2dxActivity activity;
    public static ScoreWallHelper instance_;
    public static WapScoreWall waphandle;
    private TextView pointsTextView;
    private String displayPointsText;
    private String currencyName = "金币";

    public static void showScoreWall(String pWallId) {
        instance_.showScoreWall2(pWallId);
    }

    public static void consumeScoreWall() {
        instance_.consumeScoreWall2();
    }

    public static void init(Cocos2dxActivity pActivity) {
        Log.d("ScoreWall", "-=Java Open ScoreWall init wuwuwuwuuwuwuuww=-");
        activity = pActivity;
        instance_ = new ScoreWallHelper();
        waphandle = new WapScoreWall(activity);
    }


    public static void destroy(){

    }

    public void consumeScoreWall2() {
        Message msg = new Message();
        msg.what = 14;
        waphandle.sendMessage(msg);
    }


    public void showScoreWall2(String pWallId) {
        // The wall id is only logged; the posted message carries just code 13.
        Log.d("ScoreWall", "-=Java Open ScoreWall=-" + pWallId);
        Message msg = new Message();
        msg.what = 13;
        waphandle.sendMessage(msg);

    }

    static native void nativeSetScoreWallResult(byte[] params);

    public void consumeManguo() {
        // Reports a fixed 100 through setScoreWallResult, so the positive check always passes for
        // this constant.
        final int pointsSpent = 100;
        if (pointsSpent > 0) {
            setScoreWallResult(String.valueOf(pointsSpent));
        }
    }

    public static void setScoreWallResult(final String pResult) {
        Log.d("ScoreWall", "-=setScoreWallResult=-"+pResult);
        try
        {
            // Bytes are built here, and the native call runs later on the GL thread. On encoding
            // failure only a log line is written, and native code receives nothing.
            final byte[] bytesUTF8 = pResult.getBytes("UTF8");
            activity.runOnGLThread(new Runnable()
            {
                @Override
                public void run()
                {
                    nativeSetScoreWallResult(bytesUTF8);
                }
            });
        }
        catch (java.io.UnsupportedEncodingException exception_utf)
        {
            Log.d("ScoreWall", "-=UnsupportedEncodingException=-");
        }
    }

}
