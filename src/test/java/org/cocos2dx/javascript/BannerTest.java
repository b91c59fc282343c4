/*
 * Drives the static banner calls on a launched AppActivity and checks the container the banners go
 * into. The GDT banner is added at once, the TT banner only after its render is logged, and each
 * replaces whatever was showing. The TT banner's dislike and a failed TT load both leave the
 * container empty.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppTestSupport.bannerContainer;
import static org.cocos2dx.javascript.AppTestSupport.launch;
import static org.cocos2dx.javascript.AppTestSupport.logCount;
import static org.cocos2dx.javascript.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @After
    public void fillAgain() {
        // noAd is static, so without this reset a no-fill setting would carry into later tests run
        // in the same process.
        TTAdNative.noAd = false;
    }

    @Test
    public void gdtAndTtBannersTakeTurnsInTheContainerAndClose() throws Exception {
        AppActivity activity = launch();
        ViewGroup container = bannerContainer(activity);

        // The no-argument call adds a GDT banner synchronously, so the count is checked with no
        // wait.
        AppActivity.showBannerAd();
        assertEquals(1, container.getChildCount());
        View gdtBanner = container.getChildAt(0);
        assertTrue(gdtBanner instanceof UnifiedBannerView);
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) gdtBanner.getLayoutParams();
        assertEquals(screen.x / 2, params.width);
        // On a 1080 px screen this gives 540 wide and 84 high.
        assertEquals(Math.round(screen.x / 2 / 6.4f), params.height);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);

        AppActivity.showBannerAd("BOTTOM");
        // The call with a position gives a TT banner, which arrives through the posted load, so
        // the test waits for its render line.
        waitFor("TT's banner", () -> logCount("Banner广告渲染成功") == 1);
        assertEquals(1, container.getChildCount());
        View ttBanner = container.getChildAt(0);
        assertFalse(ttBanner instanceof UnifiedBannerView);

        AppActivity.showBannerAd();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof UnifiedBannerView);
        // A new GDT view is made each time; the first one is not put back.
        assertNotSame(gdtBanner, container.getChildAt(0));
        AppActivity.closeBannerAd();
        assertEquals(0, container.getChildCount());
        // Closing the TT banner when the container is already empty leaves it at zero children
        // without failing.
        AppActivity.closeTtBannerAd();
        assertEquals(0, container.getChildCount());

        // Choosing a reason in the TT banner's dislike removes it.
        AppActivity.showTtBannerAd("BOTTOM");
        // The render line count is 2 because the log still holds the first TT banner's line.
        waitFor("TT's banner", () -> logCount("Banner广告渲染成功") == 2);
        // Clicking the banner opens its dislike list as an alert dialog, and item 0 is the first
        // reason.
        container.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aFailedTtLoadLeavesTheContainerEmpty() throws Exception {
        TTAdNative.noAd = true;
        AppActivity activity = launch();
        ViewGroup container = bannerContainer(activity);
        AppActivity.showGdtBannerAd();
        assertEquals(1, container.getChildCount());

        AppActivity.showTtBannerAd("BOTTOM");
        // Showing a TT banner cleared the GDT one, and the failed load adds nothing in its place.
        waitFor("TT's load error", () -> logCount("banner load error") == 1);
        assertEquals(0, container.getChildCount());
    }
}
