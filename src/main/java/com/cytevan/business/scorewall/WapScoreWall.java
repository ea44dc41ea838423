package com.cytevan.business.scorewall;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cytevan.business.ScoreWallHelper;
import com.offerwall.OfferWall;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Handler that opens the score wall on what=13 and, on what=14, spends the points earned there
 * and hands the amount to the game.
 */
public class WapScoreWall extends Handler {
    /**
     * This field is static, so the activity given to the last handler built is the one every
     * instance uses.
     */
    public static Activity context;

    public WapScoreWall(Cocos2dxActivity activity) {
        context = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 13:
                OfferWall.show(context);
                break;
            case 14:
                consume();
                break;
        }
    }

    /**
     * Spends the whole balance before passing it on. A balance of zero or less sends nothing to
     * the game.
     */
    public void consume() {
        int points = OfferWall.getPoints(context);
        Log.d("ScoreWall", "-=Java consume ScoreWall=-" + points);
        if (points > 0) {
            OfferWall.spendPoints(context, points);
            ScoreWallHelper.setScoreWallResult(String.valueOf(points));
        }
    }
}
