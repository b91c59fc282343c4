package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.AdServer;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT SDK's reward video, which is not rebuilt here: a load is answered by
 * AdServer and expires 30 minutes later on the elapsedRealtime clock; show plays the video through
 * at once and grants its reward.
 */
public class RewardVideoAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final RewardVideoADListener mListener;
    private long mExpireTimestamp;
    private boolean mHasShown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        mListener = listener;
    }

    public void loadAD() {
        AdServer.answer(new AdServer.Answer() {
            @Override
            public void loaded() {
                mExpireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
                mListener.onADLoad();
            }

            @Override
            public void noAd(AdError error) {
                mListener.onError(error);
            }
        });
    }

    public long getExpireTimestamp() {
        return mExpireTimestamp;
    }

    public boolean hasShown() {
        return mHasShown;
    }

    /**
     * All five callbacks run during this call; GDT calls them as its video plays and the user
     * watches.
     */
    public void showAD() {
        mHasShown = true;
        mListener.onADShow();
        mListener.onADExpose();
        mListener.onVideoComplete();
        mListener.onReward();
        mListener.onADClose();
    }
}
