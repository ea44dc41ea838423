/*
 * Checks what starting kantucaige sets up. The banner handler, the score wall handler and the
 * WeChat api must be non-null statics. The Mogo banner and the score wall must both hold this very
 * activity as their static context. It also checks the analytics log for the online config and the
 * session start, and that pausing logs the session end.
 */
package org.cocos2dx.kantucaige;

import com.cytevan.business.AdvertiseHelper;
import com.cytevan.business.ScoreWallHelper;
import com.cytevan.business.WechatHelper;
import com.cytevan.business.advertise.mogo.MogoAdBinnber;
import com.cytevan.business.scorewall.WapScoreWall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KantucaigeTest {
    @Test
    public void startSetsUpTheHelpersOnTheActivityAndTimesTheSession() {
        ActivityController<kantucaige> controller = Robolectric.buildActivity(kantucaige.class).setup();
        kantucaige activity = controller.get();

        assertEquals("org.cocos2dx.kantucaige", activity.getPackageName());
        assertNotNull(AdvertiseHelper.handler);
        assertSame(activity, MogoAdBinnber.context);
        assertNotNull(ScoreWallHelper.waphandle);
        assertSame(activity, WapScoreWall.context);
        assertNotNull(WechatHelper.api);
        assertTrue(TestSupport.log("MobclickAgent").contains("online config"));
        assertTrue(TestSupport.log("MobclickAgent").contains("session start kantucaige"));

        // Pause alone must produce the session-end line; no stop or destroy is needed.
        controller.pause();
        assertTrue(TestSupport.log("MobclickAgent").contains("session end kantucaige after"));
    }
}
