/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which is not served. WeChat itself is
 * another app and is not here: the API takes the request, logs what WeChat would post and answers
 * true.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String registeredId) {
                Log.i("WXAPI", "registered " + registeredId);
                return true;
            }

            // Checks nothing; WeChat's SDK returns false for a bad request.
            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                Log.i("WXAPI", "post " + req.transaction + " to scene " + req.scene + ": image "
                        + req.message.mediaObject.imagePath + ", thumbnail " + req.message.thumbData.length + " bytes");
                return true;
            }
        };
    }
}
