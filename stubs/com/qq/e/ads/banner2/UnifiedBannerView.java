package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.AdServer;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT SDK's banner, which is not rebuilt here: a blank view whose load is answered
 * by AdServer. It does not refresh.
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener mListener;

    /**
     * The appId and posId are unused, so AdServer answers every load the same way.
     */
    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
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

    public void setRefresh(int seconds) {
    }

    public void destroy() {
    }
}
