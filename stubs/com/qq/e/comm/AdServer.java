package com.qq.e.comm;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad service, which is not rebuilt here: it answers every load on the main
 * thread, with an ad, or with "no ad" while a test has set noAd.
 */
public final class AdServer {
    /** Off by default; set only by a test, to make every GDT load answer "no ad". */
    public static boolean noAd;

    public interface Answer {
        void loaded();

        void noAd(AdError error);
    }

    public static void answer(final Answer answer) {
        final boolean fill = !noAd;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    answer.loaded();
                } else {
                    answer.noAd(new AdError(-1, "no ad"));
                }
            }
        });
    }
}
