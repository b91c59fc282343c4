/*
 * Starts the app with both networks set to no fill, then lets TT fill again once its full-screen
 * preload has failed, which leaves GDT without ads. Through the rotation, calls 1, 2 and 4 each
 * show a TT interstitial, with GDT's turn falling back to TT. Call 3, the TT full-screen turn,
 * shows nothing because no full-screen video is loaded.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppTestSupport.launch;
import static org.cocos2dx.javascript.AppTestSupport.logCount;
import static org.cocos2dx.javascript.AppTestSupport.shows;
import static org.cocos2dx.javascript.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.comm.AdServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InterstitialFallbackTest {

    @After
    public void fillAgain() {
        AdServer.noAd = false;
        TTAdNative.noAd = false;
    }

    @Test
    public void withoutGdtTtTakesOddTurnsAndAnUnloadedFullScreenTurnShowsNothing() throws Exception {
        AdServer.noAd = true;
        TTAdNative.noAd = true;
        launch();
        waitFor("TT's full-screen preload to fail", () -> logCount("全屏视频加载出错") == 1);
        TTAdNative.noAd = false;

        AppActivity.showInterstitialAd(1);
        waitFor("call 1", () -> shows(InterstitialRotationTest.SHOWS).size() == 1);
        AppActivity.showInterstitialAd(1);
        waitFor("call 2", () -> shows(InterstitialRotationTest.SHOWS).size() == 2);
        AppActivity.showInterstitialAd(1);
        // Checked without waiting, so call 3 has added no show before call 4 is made.
        assertEquals(2, shows(InterstitialRotationTest.SHOWS).size());
        AppActivity.showInterstitialAd(1);
        waitFor("call 4", () -> shows(InterstitialRotationTest.SHOWS).size() == 3);

        assertEquals(Collections.nCopies(3, "TT interstitial"), shows(InterstitialRotationTest.SHOWS));
    }
}
