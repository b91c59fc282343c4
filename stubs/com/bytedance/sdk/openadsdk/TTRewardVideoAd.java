package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the TT SDK's reward video, which is not rebuilt here: show plays it through at once
 * and grants the reward that its load asked for.
 */
public class TTRewardVideoAd {
    private final AdSlot mAdSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /** A plain video offers no download. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
        mListener.onAdShow();
        mListener.onVideoComplete();
        // The reward is always verified, with the amount and name from the load's slot; TT reports
        // the verification it receives.
        mListener.onRewardVerify(true, mAdSlot.getRewardAmount(), mAdSlot.getRewardName());
        mListener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
