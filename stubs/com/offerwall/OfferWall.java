/*
 * Stand-in for an offer-wall ad service, which the code does not name and which is not here. The
 * player's balance lives in the app's SharedPreferences file offerwall, key points, where the
 * wall's server would credit it.
 */
package com.offerwall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class OfferWall {
    private static SharedPreferences balance(Context context) {
        return context.getSharedPreferences("offerwall", Context.MODE_PRIVATE);
    }

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Offer wall")
                .setMessage("Points: " + getPoints(activity))
                .setPositiveButton("OK", null)
                .show();
    }

    public static int getPoints(Context context) {
        return balance(context).getInt("points", 0);
    }

    public static void spendPoints(Context context, int points) {
        balance(context).edit().putInt("points", getPoints(context) - points).apply();
    }
}
