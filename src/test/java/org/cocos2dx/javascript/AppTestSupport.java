/*
 * Holds test helpers that start the app from its manifest, find the banner container and read
 * Robolectric's captured log, and every check on ads is made by counting or matching log lines.
 * waitFor drives the paused main looper and real time together, because the SDK answers are posted
 * to the main looper while the app's timers take real time.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Starts the app as Android does, and reads what it wrote to the log. */
final class AppTestSupport {
    /** What the Cocos2d-x stand-in logs when AppActivity calls the game's script. */
    static final String GAME_TIPS_SCRIPT = "evalString: window.onShowGameTips()";

    private AppTestSupport() {
    }

    /** Launches the activity that the manifest's launcher intent names. */
    static ActivityController<? extends Activity> launchController() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the launcher from the package manager, so a test fails if the manifest stops
        // naming the activity. setup then runs create, start and resume.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    static AppActivity launch() throws ClassNotFoundException {
        // Throws ClassCastException if the launcher is not an AppActivity.
        return (AppActivity) launchController().get();
    }

    /** The banner container: the view that onCreate added last to the decor root. */
    static ViewGroup bannerContainer(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        // getChildAt gives null when the decor root has no children, so the result can be null.
        return (ViewGroup) root.getChildAt(root.getChildCount() - 1);
    }

    static int logCount(String prefix) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // This is a prefix match, so a line with details after the tag, like the reward line
            // that carries an amount and a name, still counts.
            if (item.msg.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    /** The log lines that name an ad's show, in order, each given as its label. */
    static List<String> shows(Map<String, String> labelsByLogLine) {
        List<String> shows = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Unlike logCount, this is an exact match, so a line with anything more is not
            // counted.
            if (labelsByLogLine.containsKey(item.msg)) {
                shows.add(labelsByLogLine.get(item.msg));
            }
        }
        return shows;
    }

    /** Runs the main looper, where the SDKs answer and the timers hop back, until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            // Each pass first runs everything posted to the main looper and then tests the
            // condition, so a condition met by the last posts is seen before the deadline check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                // fail throws AssertionError, which ends the loop five seconds after the call
                // began.
                fail("timed out waiting for " + what);
            }
            // The real sleep lets work running off the main thread post its results.
            Thread.sleep(10);
        }
    }

    /** Waits for the TT reward and full-screen videos that onCreate preloads one second later. */
    static void waitForPreloads() throws InterruptedException {
        waitFor("the TT preloads", () -> logCount("激励视频加载完毕") > 0 && logCount("全屏视频加载完成") > 0);
    }
}
