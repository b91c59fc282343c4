/*
 * Launches the app through its manifest launcher and checks what onCreate sets up: the game's GL
 * view first in the content, an empty banner container at the bottom of the decor, ad loads
 * started once each, and the TT videos loaded a second later. The second test builds an instance
 * that reports it is not the task root. It checks that this instance adds no banner container,
 * loads no ad and, when destroyed, leaves the first instance's ads in place.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppTestSupport.bannerContainer;
import static org.cocos2dx.javascript.AppTestSupport.launch;
import static org.cocos2dx.javascript.AppTestSupport.logCount;
import static org.cocos2dx.javascript.AppTestSupport.waitFor;
import static org.cocos2dx.javascript.AppTestSupport.waitForPreloads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityStartTest {

    @Test
    public void launcherStartsTheGameViewAttachesTheBannerContainerAndPreloadsAds() throws Exception {
        // Taken before launch so that the check below can show the TT videos arrived at least one
        // second after onCreate began.
        long start = System.currentTimeMillis();
        AppActivity activity = launch();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);

        ViewGroup container = bannerContainer(activity);
        assertTrue(container instanceof FrameLayout);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(0, container.getChildCount());

        // Already logged when launch returns, with no waiting, and each load has run exactly once.
        assertEquals(1, logCount("插屏2.0广告加载成功"));
        assertEquals(1, logCount("视频广告加载成功"));

        waitForPreloads();
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals(1, logCount("激励视频加载完毕"));
        assertEquals(1, logCount("全屏视频加载完成"));
    }

    @Test
    public void anInstanceThatIsNotTheTaskRootSetsUpNoAds() throws Exception {
        AppActivity root = launch();
        ActivityController<NotTaskRoot> secondController = Robolectric.buildActivity(NotTaskRoot.class).setup();
        AppActivity second = secondController.get();

        ViewGroup content = second.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        ViewGroup rootDecor = (ViewGroup) root.getWindow().getDecorView();
        ViewGroup secondDecor = (ViewGroup) second.getWindow().getDecorView();
        // The second instance's decor has one child fewer, the banner container that only the task
        // root adds.
        assertEquals(rootDecor.getChildCount() - 1, secondDecor.getChildCount());

        waitForPreloads();
        // The pause and idle give any preload the second instance scheduled, a moment after the
        // root's, time to come back, so the counts of 1 show it loaded nothing.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logCount("插屏2.0广告加载成功"));
        assertEquals(1, logCount("激励视频加载完毕"));

        // Finishing the second instance leaves the root's banner and GDT interstitial in place.
        AppActivity.showBannerAd();
        secondController.pause().stop().destroy();
        assertEquals(1, bannerContainer(root).getChildCount());
        // The first call is the TT interstitial's turn and the second is GDT's, so a single GDT
        // show proves its interstitial outlived the destroy.
        AppActivity.showInterstitialAd(1);
        AppActivity.showInterstitialAd(1);
        waitFor("the GDT interstitial", () -> logCount("插屏2.0广告曝光时回调") == 1);
    }

    /**
     * Overriding isTaskRoot to return false is what makes AppActivity treat this instance as a
     * later one.
     */
    public static class NotTaskRoot extends AppActivity {
        @Override
        public boolean isTaskRoot() {
            return false;
        }
    }
}
