/*
 * Bridges the game's share request to WeChat. Construction creates the API object, registers the
 * app id and stores the API in the static WechatHelper.api. A message with what=9 then runs share.
 * share reads the picture path, the thumbnail path and the scene from WechatHelper's static
 * fields, which must already be set. It builds an image message with a PNG thumbnail and sends it
 * through that same api.
 */
package com.cytevan.business.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cytevan.business.WechatHelper;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Handler that registers the app with WeChat and, on what=9, shares the picture at
 * WechatHelper.imagepaths to the scene WechatHelper.kinds.
 */
public class shareWetChat extends Handler {
    /**
     * Each construction replaces WechatHelper.api, so share sends through the api of the most
     * recently built handler.
     */
    public shareWetChat(Cocos2dxActivity activity) {
        WechatHelper.api = WXAPIFactory.createWXAPI(activity, WechatHelper.APP_ID);
        WechatHelper.api.registerApp(WechatHelper.APP_ID);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 9:
                share();
                break;
        }
    }

    public void share() {
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = WechatHelper.imagepaths;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // decodeFile gives null when the file cannot be decoded, and createScaledBitmap cannot
        // scale null, so thumbpaths must name a readable image before what=9 arrives.
        Bitmap bmp = BitmapFactory.decodeFile(WechatHelper.thumbpaths);
        // The result is always a THUMB_SIZE square whatever the source proportions, so a 60x40
        // picture is stretched rather than cropped.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, WechatHelper.THUMB_SIZE, WechatHelper.THUMB_SIZE, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        msg.thumbData = output.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WechatHelper.buildTransaction("img");
        req.message = msg;
        req.scene = WechatHelper.kinds;
        // The result of sendReq is only logged, and the game hears nothing back from this method.
        boolean sent = WechatHelper.api.sendReq(req);
        Log.d("shareWechat", "-=Java shareWechat sendReq=-" + sent);
    }
}
