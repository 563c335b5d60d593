// Stand-in for Google Mobile Ads, an ad service that no registry here serves.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdLeftApplication callback.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
