/*
 * Stand-in for the ByteDance ad SDK's entry point. The ad service is not rebuilt: this stand-in
 * answers every request itself with plain placeholder ads, always later on the main looper, as the
 * service answers.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class TTAdSdk {
    private static TTAdManager adManager;
    private static Integer nextLoadErrorCode;
    private static String nextLoadErrorMessage;
    private static Boolean nextVideoSkipped;

    public static TTAdManager getAdManager() {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }

    /** Test hook, for a test's own call only: the next load answers onError(code, message). */
    public static void failNextLoad(int code, String message) {
        nextLoadErrorCode = code;
        nextLoadErrorMessage = message;
    }

    /** Test hook, for a test's own call only: the next reward video ends with onSkippedVideo (skipped) or onVideoError. */
    public static void failNextRewardVideo(boolean skipped) {
        nextVideoSkipped = skipped;
    }

    /** Answers onError when a test asked the next load to fail; says whether it did. */
    static boolean answeredWithError(TTAdNative.ErrorListener listener) {
        if (nextLoadErrorCode == null) {
            return false;
        }
        final int code = nextLoadErrorCode;
        final String message = nextLoadErrorMessage;
        nextLoadErrorCode = null;
        answer(() -> listener.onError(code, message));
        return true;
    }

    /** Null for a video that plays through, else whether it is skipped (true) or fails (false). */
    static Boolean takeVideoFailure() {
        Boolean skipped = nextVideoSkipped;
        nextVideoSkipped = null;
        return skipped;
    }

    static void answer(Runnable answer) {
        answerAfter(answer, 0);
    }

    static void answerAfter(Runnable answer, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }

    /** Answers once the view is first laid out on screen. */
    static void onFirstLayout(View view, Runnable answer) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                v.removeOnLayoutChangeListener(this);
                answer(answer);
            }
        });
    }
}
