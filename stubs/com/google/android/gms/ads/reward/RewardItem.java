// Stand-in for the Google Mobile Ads SDK: what a rewarded video gives.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
