/*
 * Checks the quit dialog, which both the back key and the static quit call open, and the fixed
 * settings the game reads. It also checks that a full run of lifecycle callbacks, through to
 * destroy, ends with the banner container empty but still attached.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppTestSupport.bannerContainer;
import static org.cocos2dx.javascript.AppTestSupport.launch;
import static org.cocos2dx.javascript.AppTestSupport.launchController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuitAndLifecycleTest {

    @Test
    public void backKeyOrQuitAsksBeforeLeavingAndSettingsHoldTheirValues() throws Exception {
        AppActivity activity = launch();

        // The back key is consumed (true) and opens the quit dialog, whose confirm button sits in
        // the neutral slot rather than the positive one.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // Cancel only closes the dialog, and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Any other key is passed on (false) and opens no new dialog, as the unchanged latest
        // dialog shows.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        AppActivity.quit();
        // quit builds a new dialog rather than showing the earlier one again.
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // These settings hold fixed values: the ad button is on, the reward type is 0, the shop
        // button is off and the splash logo is "default".
        assertTrue(AppActivity.isShowAdButton());
        assertEquals(0, AppActivity.getRewardType());
        assertFalse(AppActivity.isShowShopButton());
        assertEquals("default", AppActivity.isChangeSplashLogo());
    }

    @Test
    public void theWholeLifecycleRunsAndDestroyEmptiesTheBannerContainer() throws Exception {
        ActivityController<? extends Activity> controller = launchController();
        Activity activity = controller.get();
        ViewGroup container = bannerContainer(activity);
        AppActivity.showGdtBannerAd();
        assertEquals(1, container.getChildCount());

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Drives pause, stop, restart, start, resume, a new intent and a landscape change through
        // the same activity.
        controller.pause().stop().restart().start().resume()
                .newIntent(new Intent())
                .configurationChange(landscape);
        // The manifest's configChanges keep the activity through the change.
        assertSame(activity, controller.get());
        Intent request = new Intent(Intent.ACTION_VIEW);
        // The request and its faked result go through the activity's result path.
        activity.startActivityForResult(request, 1);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        // Ends with state saving and destroy, and destroy must clear the banner container.
        controller.pause().saveInstanceState(new Bundle()).stop().destroy();

        assertEquals(0, container.getChildCount());
        // Destroy removes the banner but leaves the container itself in the decor.
        assertNotNull(container.getParent());
    }
}
