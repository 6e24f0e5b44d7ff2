/*
 * Stand-in for the ad SDK's reward video (see TTAdSdk). No video plays: showing it answers with the
 * callbacks of a video played through, rewarded with the slot's reward.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Kept, never called: the stand-in downloads nothing. */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        Boolean skipped = TTAdSdk.takeVideoFailure();
        TTAdSdk.answer(() -> {
            if (Boolean.FALSE.equals(skipped)) {
                listener.onVideoError();
                return;
            }
            listener.onAdShow();
            if (skipped == null) {
                listener.onVideoComplete();
                listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
            } else {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        });
    }
}
