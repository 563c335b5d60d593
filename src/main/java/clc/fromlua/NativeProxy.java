/*
 * Exposes static entry points, named for calls coming from Lua, that forward each request to the
 * ad, share, grade or analytics manager, or to the LuaProxy held by CommonWrapper. They keep no
 * state of their own. The ad, grade and callback calls read instances that CommonWrapper.init
 * creates, so init must run before any of them.
 */
package clc.fromlua;

import android.util.Log;

import clc.CommonWrapper;
import clc.ad.AdManager;
import clc.ga.GaManager;
import clc.grade.GradeManager;
import clc.share.ShareManager;

public class NativeProxy {
    /**
     * Writes the message to the error log under the LuaDebug tag.
     */
    public static void debug(String msg, int callback){
        Log.e("LuaDebug", msg);
    }

    /**
     * The result reaches Lua later: AdManager answers this callback with 1 or 0 from the UI
     * thread.
     */
    public static void displayInterstitial(int callback){
        AdManager.displayInterstitial(callback);
    }

    /**
     * Logs the requested state, then hands it to AdManager, which applies it on the UI thread.
     */
    public static void setBannerVisible(boolean isVisible, int callback){
        Log.e("setBannerVisible", String.valueOf(isVisible));
        AdManager.setBannerVisible(isVisible);
    }

    public static void openInstallPage(String packageName){
        Log.e("openInstallPage", packageName);
        AdManager.openInstallPage(packageName);
    }

    public static void share(String text, String url, int callback){
        ShareManager.getInstance().share(text, url, callback);
    }

    /**
     * Arguments pass unchanged to the ShareManager singleton, which CommonWrapper.init wraps
     * around the activity.
     */
    public static void shareOnFB(String href, String quote, String imageUrl, int callback){
        ShareManager.getInstance().shareOnFB(href, quote, imageUrl, callback);
    }

    /**
     * Stores a Lua function under a key in LuaProxy; key 1 is the one AdManager fires each time an
     * interstitial closes.
     */
    public static void registerCallback(int key, int callback){
        CommonWrapper.getLuaProxy().registerFunction(key, callback);
    }

    /**
     * Relies on the GradeManager that CommonWrapper.init constructs.
     */
    public static void showGradePage(){
        GradeManager.showGradePage();
    }

    public static void sendScreenView(String screenName) {GaManager.sendScreenView(screenName);}

    public static void sendScreenViewByCustomDimension(String screenName, int customDimensionIndex, String customDimensionVal){
        GaManager.sendScreenViewByCustomDimension(screenName, customDimensionIndex, customDimensionVal);
    }

    public static void sendStatValueByCustomMetric(String screenName, int customMetricIndex, int value){
        GaManager.sendStatValueByCustomMetric(screenName, customMetricIndex, value);
    }

    public static void sendCustomDimensionAndMetric(String screenName, int customDimensionIndex, String customDimensionVal, int customMetricIndex, int value){
        GaManager.sendCustomDimensionAndMetric(screenName, customDimensionIndex, customDimensionVal, customMetricIndex, value);
    }

    public static void sendEvent(String category, String action, String label){
        GaManager.sendEvent(category, action, label);
    }

    public static void sendExceptionMsg(String description, boolean isFatal){
        GaManager.sendExceptionMsg(description, isFatal);
    }

    /**
     * The Global variants pass the same arguments on to GaManager's separately named Global
     * methods.
     */
    public static void sendGlobalScreenView(String screenName){
        GaManager.sendGlobalScreenView(screenName);
    }

    public static void sendGlobalScreenViewByCustomDimension(String screenName, int customDimensionIndex, String customDimensionVal){
        GaManager.sendGlobalScreenViewByCustomDimension(screenName, customDimensionIndex, customDimensionVal);
    }

    public static void sendGlobalStatValueByCustomMetric(String screenName, int customMetricIndex, int value){
        GaManager.sendGlobalStatValueByCustomMetric(screenName, customMetricIndex, value);
    }

    public static void sendGlobalCustomDimensionAndMetric(String screenName, int customDimensionIndex, String customDimensionVal, int customMetricIndex, int value){
        GaManager.sendGlobalCustomDimensionAndMetric(screenName, customDimensionIndex, customDimensionVal, customMetricIndex, value);
    }
}
