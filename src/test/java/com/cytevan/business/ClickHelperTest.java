/*
 * Checks ClickHelper, the game's bridge to the analytics agent, by reading back what the agent
 * logged under MobclickAgent. It covers plain events with and without a label, events whose
 * attributes come from a parsed string, begin/end pairs, directly given durations, the online
 * integer flag read from preferences, the online parameter passed to the game, and exitGame. Each
 * test starts from a newly set-up activity with the log cleared.
 */
package com.cytevan.business;

import android.content.Context;

import java.time.Duration;

import org.cocos2dx.kantucaige.TestSupport;
import org.cocos2dx.kantucaige.kantucaige;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClickHelperTest {
    private kantucaige activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(kantucaige.class).setup().get();
        // Starting the activity already logs session and config lines, which would otherwise come
        // before the expected text.
        ShadowLog.clear();
    }

    @Test
    public void eventsReachAnalyticsWithTheirLabelOrParsedMap() {
        ClickHelper.eventone("level");
        ClickHelper.eventtwo("level", "boss");
        // The attribute string is split into entries on ';' and each entry into key and value on
        // ','. "a,1;b,2;c;d,e,f" yields {a=1, b=2}, so entries with one part (c) or three parts
        // (d,e,f) are dropped.
        ClickHelper.eventthree("buy", "a,1;b,2;c;d,e,f");
        // Both the empty string and null give an empty map rather than an error.
        ClickHelper.eventthree("buy", "");
        ClickHelper.eventthree("buy", null);
        assertEquals("event level\nevent level boss\nevent buy {a=1, b=2}\nevent buy {}\nevent buy {}\n",
                TestSupport.log("MobclickAgent"));
    }

    @Test
    public void beginAndEndArePairedWithTheTimeBetween() {
        ClickHelper.begineventone("load");
        ClickHelper.begineventtwo("level", "3");
        ClickHelper.begineventthree("shop", "item,7", "visit1");
        // The Robolectric clock jumps forward without sleeping, and the durations logged below are
        // measured on it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        ClickHelper.begineventthree("shop", "item,8", "visit2");
        // load began at 0 and ends at 1000, giving 1000 ms. level 3 and visit1 began at 0 and end
        // at 1500, giving 1500 ms. visit2 began at 1000 and ends at 1500, giving 500 ms.
        ClickHelper.endeventone("load");
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        ClickHelper.endeventtwo("level", "3");
        // endeventthree picks the begin call by its key, so two open shop events are ended
        // separately, each with its own time.
        ClickHelper.endeventthree("shop", "visit1");
        ClickHelper.endeventthree("shop", "visit2");
        assertEquals("event load begins\nevent level 3 begins\nevent shop {item=7} key visit1 begins\n"
                + "event shop {item=8} key visit2 begins\nevent load lasted 1000 ms\nevent level 3 lasted 1500 ms\n"
                + "event shop key visit1 lasted 1500 ms\nevent shop key visit2 lasted 500 ms\n",
                TestSupport.log("MobclickAgent"));
    }

    @Test
    public void ownTimedEventsPassTheDurationGiven() {
        // No clock is read for these; each logged duration is exactly the number passed.
        ClickHelper.eventowntimeone("load", 120);
        ClickHelper.eventowntimetwo("level", "3", 4500);
        ClickHelper.eventowntimethree("shop", 90, "item,7");
        assertEquals("event load lasted 120 ms\nevent level 3 lasted 4500 ms\nevent shop {item=7} lasted 90 ms\n",
                TestSupport.log("MobclickAgent"));
    }

    @Test
    public void onlineIntFlagIsTheStoredIntegerOrZero() {
        // getOnlineIntFlag parses the string stored under the key in this preferences file. "3"
        // gives 3, while a non-numeric value or a missing key both give 0.
        activity.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit()
                .putString("showAd", "3").putString("name", "abc").commit();
        assertEquals(3, ClickHelper.getOnlineIntFlag("showAd"));
        assertEquals(0, ClickHelper.getOnlineIntFlag("name"));
        assertEquals(0, ClickHelper.getOnlineIntFlag("missing"));
    }

    @Test
    public void onlineParamReachesTheGameUnchanged() {
        // The game must receive the non-ASCII text byte for byte; gameOutput reads the printed
        // output back as UTF-8.
        assertEquals("game: online param 双倍金币 x2\n", TestSupport.gameOutput(() -> ClickHelper.setOnlineParam("双倍金币 x2")));
    }

    @Test
    public void exitGameFinishesTheActivity() {
        ClickHelper.exitGame();
        // The finish is checked after idle() so that a finish posted to the main looper is
        // counted.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
