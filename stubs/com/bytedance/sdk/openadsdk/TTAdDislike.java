package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT SDK's dislike types.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
