/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which is not served; WeChat itself is
 * another app and is not here.
 */
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
    public static class Req {
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
