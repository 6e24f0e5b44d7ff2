/*
 * Stand-in for the ad SDK's manager (see TTAdSdk): makes the ad loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        // The stand-in reads nothing from the device, so it has nothing to ask.
    }
}
