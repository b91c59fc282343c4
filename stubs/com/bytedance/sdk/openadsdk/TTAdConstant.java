package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT SDK's constants.
 */
public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
