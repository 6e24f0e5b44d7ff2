/*
 * Stand-in for the ad SDK's splash ad (see TTAdSdk): onAdShow once its view is on screen, and the
 * countdown ends with onAdTimeOver a few seconds after.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final long COUNTDOWN_MILLIS = 5000;

    private final View view;
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTSplashAd(View view) {
        this.view = view;
        TTAdSdk.onFirstLayout(view, () -> {
            listener.onAdShow(view, getInteractionType());
            TTAdSdk.answerAfter(() -> listener.onAdTimeOver(), COUNTDOWN_MILLIS);
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /** Kept, never called: the stand-in downloads nothing. */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
