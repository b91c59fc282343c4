package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT SDK's ad request. It keeps what the stand-in's ads use: the reward asked for
 * and the express view's size.
 */
public class AdSlot {
    private final String mRewardName;
    private final int mRewardAmount;
    private final float mExpressViewWidth;
    private final float mExpressViewHeight;

    private AdSlot(Builder builder) {
        mRewardName = builder.mRewardName;
        mRewardAmount = builder.mRewardAmount;
        mExpressViewWidth = builder.mExpressViewWidth;
        mExpressViewHeight = builder.mExpressViewHeight;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }

    public float getExpressViewAcceptedWidth() {
        return mExpressViewWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return mExpressViewHeight;
    }

    public static class Builder {
        private String mRewardName;
        private int mRewardAmount;
        private float mExpressViewWidth;
        private float mExpressViewHeight;

        /**
         * Ignores the code ID, unlike the TT SDK's builder, which keeps it in the slot for the
         * request; the deep-link, image-size, ad-count, user, media-extra and orientation setters
         * below likewise keep nothing here.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mExpressViewWidth = width;
            mExpressViewHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mRewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
