/*
 * Checks that reward videos alternate TT, GDT, TT from launch and that each completed video ends
 * in one script call to the game.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppTestSupport.GAME_TIPS_SCRIPT;
import static org.cocos2dx.javascript.AppTestSupport.launch;
import static org.cocos2dx.javascript.AppTestSupport.logCount;
import static org.cocos2dx.javascript.AppTestSupport.shows;
import static org.cocos2dx.javascript.AppTestSupport.waitFor;
import static org.cocos2dx.javascript.AppTestSupport.waitForPreloads;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    /**
     * The exact log lines that mark each network's video show.
     */
    static final Map<String, String> SHOWS = Map.of(
            "激励视频展示回调", "TT",
            "激励视频广告页面展示", "GDT");

    @Test
    public void rewardVideosAlternateAndEachRewardTellsTheGame() throws Exception {
        launch();
        waitForPreloads();

        AppActivity.showRewardVideoAd(1, "ShopScene");
        // The toast and the TT reward log come during the show call itself, while the script call
        // is posted and arrives only after the looper runs, as the zero count below confirms.
        assertEquals("视频播放完成可领取奖励", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logCount("激励视频播放完成，奖励验证回调，verify:true amount:3 name:金币"));
        assertEquals(0, logCount(GAME_TIPS_SCRIPT));
        waitFor("the script call of video 1", () -> logCount(GAME_TIPS_SCRIPT) == 1);

        AppActivity.showRewardVideoAd(1);
        waitFor("the script call of video 2", () -> logCount(GAME_TIPS_SCRIPT) == 2);
        AppActivity.showRewardVideoAd(1);
        waitFor("the script call of video 3", () -> logCount(GAME_TIPS_SCRIPT) == 3);

        assertEquals(Arrays.asList("TT", "GDT", "TT"), shows(SHOWS));
    }
}
