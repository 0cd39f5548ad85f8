// Stand-in for the Google Mobile Ads SDK: its entry point.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context, String appId) {
    }

    /** One instance for the context, shared by every call with it. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null || rewardedVideoAd.context != context)
            rewardedVideoAd = new RewardedVideoAd(context);
        return rewardedVideoAd;
    }
}
