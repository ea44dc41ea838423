package com.cytevan.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Handler that finishes the activity it was made with when it receives what=11.
 */
public class exitApp extends Handler {
    private Activity activity;

    public exitApp(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any what other than 11 is ignored. finish() runs on the thread of the looper this
        // handler was created on.
        switch (msg.what) {
            case 11:
                activity.finish();
                break;
        }
    }
}
