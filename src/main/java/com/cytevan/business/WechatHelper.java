/*
 * Static bridge for WeChat image sharing: shareWechats records the paths and kind in public static
 * fields, then posts message code 9 to a shareWetChat handler created in init. buildTransaction
 * makes time-based ids, and onResp shows a toast with the share result.
 */
package com.cytevan.business;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.cytevan.business.share.shareWetChat;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHandler;

public class WechatHelper {
    private static Cocos2dxActivity activity;
    private static WechatHelper instance_;
    private static shareWetChat handler;
    public static String thumbpaths = "";
    public static String imagepaths = "";
    public static int kinds = 0;

    public static void init(Cocos2dxActivity pActivity) {
        activity = pActivity;
        instance_ = new WechatHelper();
        handler = new shareWetChat(pActivity);
        Log.d("shareWechat", "-=Java init");
    }

    public static void shareWechats(String thumbpath, String imagepath, int kind) {
        thumbpaths = thumbpath;
        imagepaths = imagepath;
        kinds = kind;
        // instance_ is set only by init, so sharing before init fails on null.
        instance_.share(thumbpath, imagepath);
        Log.d("shareWechat", "-=Java come on to chat=-" + thumbpath + imagepath + kind);
    }

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI api;
    public static final int THUMB_SIZE = 15;

    public void share(String thumbpath, String imagepath) {
        Message msg = new Message();

        msg.what = 9;
        msg.obj = new Cocos2dxHandler.DialogMessage(thumbpath, "path");
        msg.obj = new Cocos2dxHandler.DialogMessage(imagepath, "imagepath");
        handler.sendMessage(msg);


    }

    public static String buildTransaction(final String type) {
        if (type == null) {
            // Example: buildTransaction("img") gives "img" followed by the current milliseconds,
            // and null gives the milliseconds alone.
            return String.valueOf(System.currentTimeMillis());
        } else {
            return type + System.currentTimeMillis();
        }
    }

    public void onResp(BaseResp resp) {
        Log.d("shareWechat", "-=Java shareWechat onResp=-");
        // errCode 0 shows the success text; any other code shows the failure text.
        String result = resp.errCode == 0 ? "分享成功" : "分享失败";
        Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
    }

}
