/*
 * Stand-in for the ad SDK's ad loader (see TTAdSdk). Every load answers later on the main looper
 * with placeholder ads: plain solid-colour views of the slot's express size, since the service
 * that draws real ads is not rebuilt.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds each ad from the slot at once and posts the listener calls to the main looper, or posts
 * only onError when TTAdSdk was told to fail the next load; the real SDK fetches its ads from its
 * ad service instead.
 */
public class TTAdNative {
    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (TTAdSdk.answeredWithError(listener)) {
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        TTAdSdk.answer(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (TTAdSdk.answeredWithError(listener)) {
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        TTAdSdk.answer(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener, Color.rgb(0xF2, 0xA9, 0x00));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener, Color.rgb(0x2E, 0x8B, 0x57));
    }

    /** The timeout never passes: the stand-in answers at once. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        if (TTAdSdk.answeredWithError(listener)) {
            return;
        }
        TTSplashAd ad = new TTSplashAd(adView(slot, Color.rgb(0x8E, 0x24, 0xAA)));
        TTAdSdk.answer(() -> listener.onSplashAdLoad(ad));
    }

    private void loadExpressAds(AdSlot slot, NativeExpressAdListener listener, int colour) {
        if (TTAdSdk.answeredWithError(listener)) {
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeExpressAd(adView(slot, colour), slot));
        }
        TTAdSdk.answer(() -> listener.onNativeExpressAdLoad(ads));
    }

    /** A solid-colour view of the slot's express size; a slot without one fills its parent. */
    private View adView(AdSlot slot, int colour) {
        View view = new View(context);
        view.setBackgroundColor(colour);
        view.setLayoutParams(new ViewGroup.LayoutParams(pixels(slot.expressWidth), pixels(slot.expressHeight)));
        return view;
    }

    private int pixels(float dp) {
        if (dp <= 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
