package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT SDK's dislike reason.
 */
public class FilterWord {
    private final String mName;

    public FilterWord(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
