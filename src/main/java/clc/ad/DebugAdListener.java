/*
 * Writes one debug log line per ad callback under the tag DebugAdListener, prefixed with the name
 * given to the constructor, so a log or a test can follow one ad's lifecycle.
 */
package clc.ad;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs each callback of the named ad ("banner" or "interstitial").
 */
public class DebugAdListener extends AdListener {
    private static final String TAG = "DebugAdListener";
    private String name;

    public DebugAdListener(String name) {
        this.name = name;
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG, name + " onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failure also logs its error code, e.g. "banner onAdFailedToLoad 1".
        Log.d(TAG, name + " onAdFailedToLoad " + errorCode);
    }

    @Override
    public void onAdOpened() {
        Log.d(TAG, name + " onAdOpened");
    }

    @Override
    public void onAdClosed() {
        Log.d(TAG, name + " onAdClosed");
    }
}
