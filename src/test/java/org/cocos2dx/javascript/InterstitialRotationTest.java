/*
 * Checks the interstitial rotation over two rounds of six calls, telling the shows apart by the
 * exact log line each ad writes when it is shown.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppTestSupport.launch;
import static org.cocos2dx.javascript.AppTestSupport.shows;
import static org.cocos2dx.javascript.AppTestSupport.waitFor;
import static org.cocos2dx.javascript.AppTestSupport.waitForPreloads;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InterstitialRotationTest {
    /**
     * Keyed by whole log lines, since shows matches them exactly.
     */
    static final Map<String, String> SHOWS = Map.of(
            "插屏广告展示", "TT interstitial",
            "插屏2.0广告曝光时回调", "GDT interstitial",
            "全屏视频展示", "TT full screen",
            "插屏视频开始播放", "GDT full screen");

    @Test
    public void interstitialsAndFullScreenAdsRotateAndReload() throws Exception {
        launch();
        waitForPreloads();

        for (int call = 1; call <= 12; call++) {
            int before = shows(SHOWS).size();
            // Even calls use the one-argument overload and odd calls pass a scene, which checks
            // that both advance the same rotation.
            if (call % 2 == 0) {
                AppActivity.showInterstitialAd(1);
            } else {
                AppActivity.showInterstitialAd(1, "GameScene");
            }
            // Waiting for exactly one more show before the next call keeps the order of the shows
            // the same as the order of the calls.
            waitFor("call " + call + " to show an ad", () -> shows(SHOWS).size() == before + 1);
        }

        List<String> round = Arrays.asList("TT interstitial", "GDT interstitial", "TT full screen",
                "TT interstitial", "GDT interstitial", "GDT full screen");
        assertEquals(round, shows(SHOWS).subList(0, 6));
        // A second identical round shows that every ad was loaded again after its first show; for
        // example, calls 3 and 9 are both TT full screen.
        assertEquals(round, shows(SHOWS).subList(6, 12));
    }
}
