/*
 * Stand-in for Umeng's analytics SDK (com.umeng.analytics): Umeng's service is not reachable
 * here. Events go to the log; online parameters are kept in the app's SharedPreferences file
 * umeng_online_config, where the server would have put them.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Events and session times only go to the log here and are never sent, whereas Umeng's SDK records
 * them and uploads them to its analytics service.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final String ONLINE_CONFIG = "umeng_online_config";
    private static final Map<String, Long> begun = new HashMap<String, Long>();
    private static long sessionStart;

    public static void onResume(Context context) {
        sessionStart = SystemClock.elapsedRealtime();
        Log.i(TAG, "session start " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "session end " + context.getClass().getSimpleName() + " after "
                + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
    }

    public static void onEvent(Context context, String id) {
        Log.i(TAG, "event " + id);
    }

    public static void onEvent(Context context, String id, String label) {
        Log.i(TAG, "event " + id + " " + label);
    }

    public static void onEvent(Context context, String id, Map<String, String> map) {
        Log.i(TAG, "event " + id + " " + map);
    }

    public static void onEventBegin(Context context, String id) {
        begin(id, id);
    }

    public static void onEventBegin(Context context, String id, String label) {
        begin(id + " " + label, id + " " + label);
    }

    public static void onEventEnd(Context context, String id) {
        end(id);
    }

    public static void onEventEnd(Context context, String id, String label) {
        end(id + " " + label);
    }

    public static void onKVEventBegin(Context context, String id, Map<String, String> map, String primaryKey) {
        begin(id + " key " + primaryKey, id + " " + map + " key " + primaryKey);
    }

    public static void onKVEventEnd(Context context, String id, String primaryKey) {
        end(id + " key " + primaryKey);
    }

    public static void onEventDuration(Context context, String id, long duration) {
        Log.i(TAG, "event " + id + " lasted " + duration + " ms");
    }

    public static void onEventDuration(Context context, String id, String label, long duration) {
        Log.i(TAG, "event " + id + " " + label + " lasted " + duration + " ms");
    }

    public static void onEventDuration(Context context, String id, Map<String, String> map, long duration) {
        Log.i(TAG, "event " + id + " " + map + " lasted " + duration + " ms");
    }

    /**
     * Umeng's SDK fetches the online parameters from its server at this call, but this stub
     * changes nothing, so getConfigParams sees only what the file already holds.
     */
    public static void updateOnlineConfig(Context context) {
        Log.i(TAG, "online config: no server here, " + ONLINE_CONFIG + " is kept as it is");
    }

    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(ONLINE_CONFIG, Context.MODE_PRIVATE).getString(key, "");
    }

    private static void begin(String event, String detail) {
        begun.put(event, SystemClock.elapsedRealtime());
        Log.i(TAG, "event " + detail + " begins");
    }

    private static void end(String event) {
        Long start = begun.remove(event);
        if (start == null) {
            Log.i(TAG, "event " + event + " ends with no begin");
        } else {
            Log.i(TAG, "event " + event + " lasted " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
