/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which is not served; WeChat itself is
 * another app and is not here.
 */
package com.tencent.mm.sdk.openapi;

public class BaseResp {
    public int errCode;
}
