/*
 * Sizes and places the GDT unified banner over the game's view.
 */
package com.ymgame.common.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.widget.FrameLayout;

public class AdsUtil {

    /**
     * The GDT banner's layout params: half the screen's width, 6.4 to 1, at the bottom and
     * centred. The one caller asks for "portrait", the only orientation the game has.
     */
    public static FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity, String orientation) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        int width = screenSize.x / 2;
        // For a screen 1080 px wide, the width is 540 and the height is 540 / 6.4 = 84.375, which
        // rounds to 84.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, Math.round(width / 6.4f));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        return layoutParams;
    }
}
