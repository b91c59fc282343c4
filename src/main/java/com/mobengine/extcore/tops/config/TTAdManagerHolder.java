package com.mobengine.extcore.tops.config;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the TT SDK's one TTAdManager.
 */
public class TTAdManagerHolder {
    private static TTAdManager sManager;

    public static synchronized TTAdManager get() {
        if (sManager == null) {
            sManager = new TTAdManager();
        }
        return sManager;
    }
}
