// Stand-in for Google Mobile Ads, an ad service that no registry here serves.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** Answers a load later on the main thread: loaded for an ad unit id, failed for none. */
    void answer(String adUnitId, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(1);
            } else {
                onLoaded.run();
                listener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        /**
         * Ignores the id, while the SDK's builder marks that device for test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
