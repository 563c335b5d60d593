// Stand-in for Google Analytics, which no registry here serves. There is no analytics server
// here: send logs one line with the hit.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        // The SDK queues the hit for dispatch instead.
        Log.i("Tracker", trackingId + " " + screenName + " " + params);
    }
}
