// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
// A blank ad: it loads asynchronously on the main looper and, once shown, closes at once. Like
// the real one, it fails to show while the activity is not in the foreground.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        InterstitialAd ad = new InterstitialAd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Returns before the callbacks run, as the real show() returns before the ad is closed. */
    public void show(Activity activity) {
        boolean foreground = ((LifecycleOwner) activity).getLifecycle().getCurrentState()
                .isAtLeast(Lifecycle.State.RESUMED);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!foreground) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError());
                return;
            }
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
