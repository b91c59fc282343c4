package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.AdServer;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the GDT SDK's interstitial (and full-screen) ad, which is not rebuilt here: a load
 * is answered by AdServer, and show plays the ad through at once, its video too where a media
 * listener is set.
 */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener mListener;
    private UnifiedInterstitialMediaListener mMediaListener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        mListener = listener;
    }

    public void loadAD() {
        AdServer.answer(new AdServer.Answer() {
            @Override
            public void loaded() {
                mListener.onADReceive();
            }

            @Override
            public void noAd(AdError error) {
                mListener.onNoAD(error);
            }
        });
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    public void show() {
        mListener.onADOpened();
        mListener.onADExposure();
        if (mMediaListener != null) {
            mMediaListener.onVideoStart();
            mMediaListener.onVideoComplete();
        }
        mListener.onADClosed();
    }

    /**
     * Does nothing, because show has already closed the ad; GDT's close dismisses an ad that is on
     * screen.
     */
    public void close() {
    }

    public void destroy() {
    }

    /** Extra data of a clicked ad; a plain ad here has none. */
    public Map<String, Object> getExt() {
        return null;
    }
}
