/*
 * Builds the TTAdManager once, when the class loads, and gives every caller that same object.
 */
package com.mobengine.extcore.tops.config;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the TT SDK's one TTAdManager.
 */
public class TTAdManagerHolder {
    private static final TTAdManager sManager = new TTAdManager();

    public static TTAdManager get() {
        return sManager;
    }
}
