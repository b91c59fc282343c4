package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the TT SDK's express (template) ad, which is not rebuilt here: its view is a blank
 * view, render reports success with it, and an interstitial's show plays it through at once.
 * Tapping the view opens the dislike: the custom dialog where one is set, else a list of the filter
 * words whose choice goes to the dislike callback.
 */
public class TTNativeExpressAd {
    /** A plain ad opens a page rather than a download. */
    private static final int INTERACTION_TYPE_BROWSER = 2;

    private final View mView;
    private final AdSlot mAdSlot;
    private final List<FilterWord> mFilterWords = Collections.singletonList(new FilterWord("不感兴趣"));
    private ExpressAdInteractionListener mListener;
    private Activity mDislikeActivity;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private Dialog mDislikeDialog;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mAdSlot = adSlot;
        mView = new View(context);
        // A tap opens the dislike rather than reporting onAdClicked, which is what a tap on a TT
        // express ad does.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDislike();
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void render() {
        // Reports success at once, during this call, with the slot's accepted size; TT renders its
        // template asynchronously and may report onRenderFail.
        mListener.onRenderSuccess(mView, mAdSlot.getExpressViewAcceptedWidth(), mAdSlot.getExpressViewAcceptedHeight());
    }

    public void showInteractionExpressAd(Activity activity) {
        mListener.onAdShow(mView, getInteractionType());
        if (mListener instanceof AdInteractionListener) {
            ((AdInteractionListener) mListener).onAdDismiss();
        }
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    /** A plain ad offers no download. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public List<FilterWord> getFilterWords() {
        return mFilterWords;
    }

    public void setDislikeDialog(Dialog dislikeDialog) {
        mDislikeDialog = dislikeDialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeActivity = activity;
        mDislikeCallback = callback;
    }

    private void showDislike() {
        if (mDislikeDialog != null) {
            mDislikeDialog.show();
        } else if (mDislikeCallback != null) {
            final String[] names = new String[mFilterWords.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = mFilterWords.get(i).getName();
            }
            new AlertDialog.Builder(mDislikeActivity)
                    .setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDislikeCallback.onSelected(which, names[which]);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mDislikeCallback.onCancel();
                        }
                    })
                    .show();
        }
    }

    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
