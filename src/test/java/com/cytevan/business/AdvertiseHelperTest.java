/*
 * Checks AdvertiseHelper's banner bridge on a started kantucaige activity. Hiding before any show
 * adds nothing. Showing adds a full-height RelativeLayout that holds an AdsMogoLayout pinned to
 * the bottom and visible. Hiding afterwards sets that same banner GONE instead of removing it.
 */
package com.cytevan.business;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adview.AdsMogoLayout;

import org.cocos2dx.kantucaige.TestSupport;
import org.cocos2dx.kantucaige.kantucaige;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseHelperTest {
    @Test
    public void bannerShowsAtTheBottomAndHides() {
        kantucaige activity = Robolectric.buildActivity(kantucaige.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdvertiseHelper.hideAdBanner();
        // Each helper call is followed by idle() so that anything it posted to the main looper has
        // run before the check.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, content.getChildCount());

        AdvertiseHelper.showAdBanner();
        shadowOf(getMainLooper()).idle();
        RelativeLayout parent = (RelativeLayout) content.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, parent.getLayoutParams().height);
        AdsMogoLayout banner = (AdsMogoLayout) parent.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // getRules() is indexed by rule verb, and TRUE at ALIGN_PARENT_BOTTOM is how
        // RelativeLayout records the bottom pin.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.VISIBLE, banner.getVisibility());
        String log = TestSupport.log("AdsMOGO SDK");
        // The log under this tag must contain both lines checked here, the first carrying the
        // configured app key.
        assertTrue(log.contains("请求广告-----YOUR_ADSMOGO_APP_KEY") && log.contains("广告回调成功"));

        AdvertiseHelper.hideAdBanner();
        shadowOf(getMainLooper()).idle();
        // The same banner object is still a child; only its visibility changed.
        assertEquals(View.GONE, banner.getVisibility());
    }
}
