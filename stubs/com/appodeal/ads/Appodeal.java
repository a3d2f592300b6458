// Stand-in for the Appodeal ad SDK, which no registry here serves. Initialisation succeeds, the
// banner is a plain placeholder, and no rewarded ad is ever available, so it never rewards.
package com.appodeal.ads;

import android.app.Activity;
import android.view.View;

public class Appodeal {
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;

    private static int bannerViewId;

    public interface InitializationCallback {
        void onInitializationFinished();
    }

    public static void initialize(Activity activity, int adTypes, InitializationCallback callback) {
        callback.onInitializationFinished();
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
    }

    public static boolean isLoaded(int adType) {
        return adType == BANNER_VIEW;
    }

    /**
     * Shows the placeholder banner; a rewarded video is never loaded, so it is never shown.
     */
    public static boolean show(Activity activity, int adType) {
        if (adType != BANNER_VIEW) return false;
        View banner = activity.findViewById(bannerViewId);
        if (banner == null) return false;
        banner.setVisibility(View.VISIBLE);
        return true;
    }

    public static void hide(Activity activity, int adType) {
        View banner = activity.findViewById(bannerViewId);
        if (adType == BANNER_VIEW && banner != null) banner.setVisibility(View.GONE);
    }
}
