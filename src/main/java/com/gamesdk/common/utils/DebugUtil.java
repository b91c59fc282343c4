/*
 * Writes error-level lines to Android's log under the caller's tag, for the game's SDK code.
 */
package com.gamesdk.common.utils;

import android.util.Log;

public class DebugUtil {

    /**
     * Writes an error log line. A null message, as e.getMessage() may give, is written as "null".
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
