/*
 * Checks ScoreWallHelper against the offer wall, whose balance is the "points" int in the
 * offerwall preferences that hold writes directly. Opening the wall must show a dialog with the
 * balance. Consuming must spend the whole balance, pass it to the game as text, and print nothing
 * once the balance is zero.
 */
package com.cytevan.business;

import android.app.AlertDialog;
import android.content.Context;

import com.offerwall.OfferWall;

import org.cocos2dx.kantucaige.TestSupport;
import org.cocos2dx.kantucaige.kantucaige;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreWallHelperTest {
    private kantucaige activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(kantucaige.class).setup().get();
    }

    private void hold(int points) {
        // commit() writes synchronously, so the next helper call already sees the new balance.
        activity.getSharedPreferences("offerwall", Context.MODE_PRIVATE).edit().putInt("points", points).commit();
    }

    @Test
    public void showScoreWallOpensTheWallWithThePointsHeld() {
        hold(40);
        ScoreWallHelper.showScoreWall("wall1");
        shadowOf(getMainLooper()).idle();
        AlertDialog wall = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(wall.isShowing());
        assertEquals("Points: 40", shadowOf(wall).getMessage().toString());
    }

    @Test
    public void consumingSpendsThePointsHeldAndSendsThemToTheGame() {
        hold(250);
        assertEquals("game: score wall result 250\n", TestSupport.gameOutput(ScoreWallHelper::consumeScoreWall));
        assertEquals(0, OfferWall.getPoints(activity));
        // The balance is 0 after the first consume, so the second call must print nothing at all.
        assertEquals("", TestSupport.gameOutput(ScoreWallHelper::consumeScoreWall));
        // consumeManguo reports 100 while the wall holds 0 points, so its amount does not come
        // from the wall balance.
        assertEquals("game: score wall result 100\n", TestSupport.gameOutput(() -> ScoreWallHelper.instance_.consumeManguo()));
    }
}
