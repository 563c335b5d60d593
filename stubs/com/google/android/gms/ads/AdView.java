// Stand-in for Google Mobile Ads, an ad service that no registry here serves: an empty view
// that logs its load and lifecycle.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private static final String TAG = "AdView";
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The SDK throws when size or unit id is unset, but here a missing size gives a
        // NullPointerException.
        Log.i(TAG, "loadAd " + adUnitId + " " + adSize.width + "x" + adSize.height + " dp");
        request.answer(adUnitId, adListener, () -> { });
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
