/*
 * Covers the reward videos' failure paths: a TT video shown again before it has reloaded, a GDT
 * video past its expiry, and a failed GDT load that hands GDT's turn to TT. Turn numbers carry on
 * across the second launch, so a new activity does not reset the rotation.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppTestSupport.GAME_TIPS_SCRIPT;
import static org.cocos2dx.javascript.AppTestSupport.launch;
import static org.cocos2dx.javascript.AppTestSupport.logCount;
import static org.cocos2dx.javascript.AppTestSupport.shows;
import static org.cocos2dx.javascript.AppTestSupport.waitFor;
import static org.cocos2dx.javascript.AppTestSupport.waitForPreloads;
import static org.junit.Assert.assertEquals;

import com.qq.e.comm.AdServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoBranchesTest {

    @After
    public void fillAgain() {
        AdServer.noAd = false;
    }

    @Test
    public void unloadedOrExpiredVideosShowNothingAndTtStandsInForGdt() throws Exception {
        launch();
        waitForPreloads();

        // Turn 1 is TT's; shown again before its next video has loaded, TT shows nothing.
        AppActivity.showRewardVideoAd(1);
        AppActivity.showTtRewardVideoAd(1);
        // TT's reload is posted to the main looper and has not run yet, so the second show adds
        // nothing.
        assertEquals(1, shows(RewardVideoTest.SHOWS).size());

        // Turn 2 is GDT's, whose video has expired 30 minutes after its load.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        AppActivity.showRewardVideoAd(1);
        assertEquals("激励视频广告已过期，请再次请求广告后进行广告展示！", ShadowToast.getTextOfLatestToast());

        // A new start whose GDT video fails to load: turn 4, GDT's, falls back to TT.
        AdServer.noAd = true;
        launch();
        waitFor("GDT's failed load and TT's preload", () -> logCount("加载激励视频广告流程出错") == 1
                && logCount("激励视频加载完毕") == 3);
        AppActivity.showRewardVideoAd(1);
        // The count is 2 because turn 1's reward already made one script call.
        waitFor("the script call of turn 3", () -> logCount(GAME_TIPS_SCRIPT) == 2);
        AppActivity.showRewardVideoAd(1);
        waitFor("the script call of turn 4", () -> logCount(GAME_TIPS_SCRIPT) == 3);

        // The pause makes sure no late second script call arrives for turn 4.
        Thread.sleep(400);
        assertEquals(3, logCount(GAME_TIPS_SCRIPT));
        assertEquals(Collections.nCopies(3, "TT"), shows(RewardVideoTest.SHOWS));
    }
}
