/*
 * Stand-in for the ad SDK's express ad, a banner or native ad view (see TTAdSdk).
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTNativeExpressAd(View view, AdSlot slot) {
        this.view = view;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** One ad is loaded at a time here, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /** Kept, never called: the stand-in downloads nothing. */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /** Answers onRenderSuccess with the view and its size in dp; onAdShow follows once it is laid out on screen. */
    public void render() {
        TTAdSdk.answer(() -> {
            TTAdSdk.onFirstLayout(view, () -> listener.onAdShow(view, getInteractionType()));
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }
}
