/*
 * Stand-in for the AdChina ad SDK (com.adchina.android.ads), which is not served and reaches no
 * ad network here.
 */
package com.adchina.android.ads;

import android.content.Context;

public interface AdVideoFinishListener {
	void finished(Context context, Object result);
}
