// Stand-in for the Appodeal ad SDK's rewarded-video listener. The stand-in SDK never calls it.
package com.appodeal.ads;

public interface RewardedVideoCallbacks {
    void onRewardedVideoFinished(double amount, String currency);
}
