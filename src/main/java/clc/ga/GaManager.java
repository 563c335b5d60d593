/*
 * Static entry point for analytics hits, with two trackers held in static fields that every caller
 * shares: init builds the global one from a string resource, and initLocalTracker builds the local
 * one from a given id. The public methods only choose a tracker and a kind of hit. Screen views
 * pass through sendScreen, which adds a custom dimension or metric only when its index is
 * positive, and every hit ends in send. A call made before the matching init meets a null tracker,
 * so the hit is dropped with an error log instead of throwing.
 */
package clc.ga;

import android.app.Activity;
import android.util.Log;

import clc.util.R;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

/**
 * Custom dimension and metric indexes start at 1, so 0 below means none.
 */
public class GaManager {
    /**
     * The two trackers are independent: the sendGlobal methods use only globalTracker and all the
     * others only localTracker, so calling init again replaces one and leaves the other.
     */
    private static Tracker globalTracker;
    private static Tracker localTracker;

    public static void init(Activity activity) {
        globalTracker = GoogleAnalytics.getInstance(activity).newTracker(activity.getString(R.string.ga_global_tracker_id));
    }

    public static void initLocalTracker(Activity activity, String trackerId) {
        localTracker = GoogleAnalytics.getInstance(activity).newTracker(trackerId);
    }

    private static void send(Tracker tracker, String screenName, Map<String, String> hit) {
        if (tracker == null) {
            Log.e("GaManager", "send error. init the tracker first");
            return;
        }
        // The screen name stays set on the tracker, so hits sent with a null screenName, such as
        // events and exceptions, carry the last screen set, e.g. "menu".
        if (screenName != null) tracker.setScreenName(screenName);
        tracker.send(hit);
    }

    private static void sendScreen(Tracker tracker, String screenName, int customDimensionIndex, String customDimensionVal, int customMetricIndex, int value) {
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // An index of 0 or less skips the field, so sendScreenView passes 0 for both and sends a
        // bare screen view. Index 1 with "easy" adds custom dimension 1 = easy.
        if (customDimensionIndex > 0) builder.setCustomDimension(customDimensionIndex, customDimensionVal);
        // setCustomMetric takes a float, so the int 30 is sent as 30.0.
        if (customMetricIndex > 0) builder.setCustomMetric(customMetricIndex, value);
        send(tracker, screenName, builder.build());
    }

    public static void sendScreenView(String screenName) {
        sendScreen(localTracker, screenName, 0, null, 0, 0);
    }

    public static void sendScreenViewByCustomDimension(String screenName, int customDimensionIndex, String customDimensionVal) {
        sendScreen(localTracker, screenName, customDimensionIndex, customDimensionVal, 0, 0);
    }

    public static void sendStatValueByCustomMetric(String screenName, int customMetricIndex, int value) {
        sendScreen(localTracker, screenName, 0, null, customMetricIndex, value);
    }

    public static void sendCustomDimensionAndMetric(String screenName, int customDimensionIndex, String customDimensionVal, int customMetricIndex, int value) {
        sendScreen(localTracker, screenName, customDimensionIndex, customDimensionVal, customMetricIndex, value);
    }

    public static void sendEvent(String category, String action, String label) {
        send(localTracker, null, new HitBuilders.EventBuilder(category, action).setLabel(label).build());
    }

    public static void sendExceptionMsg(String description, boolean isFatal) {
        send(localTracker, null, new HitBuilders.ExceptionBuilder().setDescription(description).setFatal(isFatal).build());
    }

    public static void sendGlobalScreenView(String screenName) {
        sendScreen(globalTracker, screenName, 0, null, 0, 0);
    }

    public static void sendGlobalScreenViewByCustomDimension(String screenName, int customDimensionIndex, String customDimensionVal) {
        sendScreen(globalTracker, screenName, customDimensionIndex, customDimensionVal, 0, 0);
    }

    public static void sendGlobalStatValueByCustomMetric(String screenName, int customMetricIndex, int value) {
        sendScreen(globalTracker, screenName, 0, null, customMetricIndex, value);
    }

    public static void sendGlobalCustomDimensionAndMetric(String screenName, int customDimensionIndex, String customDimensionVal, int customMetricIndex, int value) {
        sendScreen(globalTracker, screenName, customDimensionIndex, customDimensionVal, customMetricIndex, value);
    }
}
