/*
 * Checks WechatHelper's share path on a started kantucaige activity. It writes a red thumbnail
 * picture and a blue main picture. It wraps WechatHelper.api so each sent request is kept while
 * still passing through to the api set up at start. It then shares to scene 0 and to scene 1. Each
 * request must carry its scene, an img transaction, the main picture's path and a THUMB_SIZE-wide
 * thumbnail from the other picture. Finally onResp must toast two different texts.
 */
package com.cytevan.business;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.kantucaige.TestSupport;
import org.cocos2dx.kantucaige.kantucaige;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WechatHelperTest {
    @Test
    public void sharePostsTheImageWithAThumbnailOfTheOtherPictureToTheSceneGiven() throws Exception {
        kantucaige activity = Robolectric.buildActivity(kantucaige.class).setup().get();
        File thumb = TestSupport.picture(activity.getFilesDir(), "thumb.png", Color.RED);
        File image = TestSupport.picture(activity.getFilesDir(), "image.png", Color.BLUE);
        // The api installed at start is kept so the wrapper can forward to it, which still writes
        // the WXAPI log lines checked below.
        final IWXAPI wechat = WechatHelper.api;
        final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();
        WechatHelper.api = new IWXAPI() {
            public boolean registerApp(String appId) {
                return wechat.registerApp(appId);
            }

            public boolean sendReq(SendMessageToWX.Req req) {
                sent.add(req);
                return wechat.sendReq(req);
            }
        };

        // kind doubles as the index into sent, because each share adds exactly one request.
        for (int kind = 0; kind <= 1; kind++) {
            WechatHelper.shareWechats(thumb.getPath(), image.getPath(), kind);
            shadowOf(getMainLooper()).idle();
            SendMessageToWX.Req req = sent.get(kind);
            assertEquals(kind, req.scene);
            assertTrue(req.transaction.startsWith("img"));
            assertEquals(image.getPath(), req.message.mediaObject.imagePath);
            // The thumbnail bytes are decoded back into a Bitmap to check its width and that its
            // pixel is red, which shows it came from thumb.png and not image.png.
            Bitmap thumbnail = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
            assertEquals(WechatHelper.THUMB_SIZE, thumbnail.getWidth());
            assertEquals(Color.RED, thumbnail.getPixel(7, 7));
            assertTrue(TestSupport.log("WXAPI").contains("to scene " + kind + ": image " + image.getPath() + ", thumbnail "
                    + req.message.thumbData.length + " bytes"));
        }

        // A default BaseResp and one with errCode -2 must give different toasts; onResp works on a
        // fresh WechatHelper with no setup from the shares above.
        BaseResp resp = new BaseResp();
        new WechatHelper().onResp(resp);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        resp.errCode = -2;
        new WechatHelper().onResp(resp);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
