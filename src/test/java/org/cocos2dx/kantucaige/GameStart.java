/*
 * Plays one full session of the game against the Java bridges, printing each step and the log
 * lines it produced instead of asserting. step clears the log, runs the call, idles the main
 * looper so posted work finishes, and prints the step with its tag's lines joined by " / "; a null
 * tag prints the name alone. The order matters. The activity starts first because its start sets
 * up the helpers' static handlers. Preferences are written before the calls that read them, and
 * the wall dialog is dismissed before consuming.
 */
package org.cocos2dx.kantucaige;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.business.AdvertiseHelper;
import com.cytevan.business.ClickHelper;
import com.cytevan.business.ScoreWallHelper;
import com.cytevan.business.WechatHelper;
import com.offerwall.OfferWall;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches kantucaige as Android does, then does the native game's part, one call of
 * each bridge, and prints what came out. Run it with: mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    private static void step(String what, Runnable call, String tag) {
        // Clearing first keeps each printed line to what this one call logged.
        ShadowLog.clear();
        call.run();
        shadowOf(getMainLooper()).idle();
        System.out.println(tag == null ? what : what + " | " + tag + ": " + TestSupport.log(tag).trim().replace("\n", " / "));
    }

    @Test
    public void start() throws Exception {
        ActivityController<kantucaige> controller = Robolectric.buildActivity(kantucaige.class);
        // The lifecycle runs inside the step so the session-start lines fall into this step's log.
        step("start", () -> controller.create().start().resume().visible(), "MobclickAgent");
        final kantucaige activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        step("showAdBanner", AdvertiseHelper::showAdBanner, "AdsMOGO SDK");
        // The banner is the first child of the layout that showAdBanner put first in the content
        // view, as AdvertiseHelperTest checks.
        View banner = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        System.out.println("  on screen: " + banner.getClass().getSimpleName() + " shown " + banner.isShown());
        step("hideAdBanner", AdvertiseHelper::hideAdBanner, null);
        // After hiding, the same view reports isShown false; it stays in the hierarchy and is only
        // GONE.
        System.out.println("  on screen: " + banner.getClass().getSimpleName() + " shown " + banner.isShown());

        step("eventthree", () -> ClickHelper.eventthree("level_win", "level,3;stars,2"), "MobclickAgent");

        activity.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit()
                .putString("reward", "2").commit();
        // Prints 2, parsed from the string just stored.
        System.out.println("getOnlineIntFlag reward = " + ClickHelper.getOnlineIntFlag("reward"));
        step("setOnlineParam", () -> ClickHelper.setOnlineParam("今日奖励 x2"), null);

        // 250 points are put on the wall before it opens, so the dialog shows them and the consume
        // step below spends them.
        activity.getSharedPreferences("offerwall", Context.MODE_PRIVATE).edit().putInt("points", 250).commit();
        step("showScoreWall", () -> ScoreWallHelper.showScoreWall("wall"), "ScoreWall");
        AlertDialog wall = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("  on screen: dialog \"" + shadowOf(wall).getMessage() + "\" shown " + wall.isShowing());
        wall.dismiss();
        step("consumeScoreWall", ScoreWallHelper::consumeScoreWall, "ScoreWall");
        // Prints 0, since consuming spends the whole balance.
        System.out.println("  points left on the wall: " + OfferWall.getPoints(activity));

        File thumb = TestSupport.picture(activity.getFilesDir(), "thumb.png", Color.RED);
        File image = TestSupport.picture(activity.getFilesDir(), "shot.png", Color.BLUE);
        // Both pictures are written first because the share decodes the thumbnail from disk; kind
        // 1 becomes the request's scene.
        step("shareWechats", () -> WechatHelper.shareWechats(thumb.getPath(), image.getPath(), 1), "WXAPI");

        step("exitGame", ClickHelper::exitGame, null);
        System.out.println("  activity finishing: " + activity.isFinishing());
        // Pausing after exitGame shows what the analytics agent logs at pause once the activity is
        // finishing.
        step("pause", controller::pause, "MobclickAgent");
    }
}
