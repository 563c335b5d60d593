/*
 * Manages a Google Mobile Ads banner and one interstitial for a Cocos2dx activity and reports
 * results to Lua through LuaProxy. The constructor stores itself in a static field that the static
 * entry points read, so the most recently built AdManager serves every static call. initBanner and
 * initInterstitial must run before the matching display or visibility calls. Each init builds an
 * AdListenerBase and attaches a built-in listener, an optional debug listener and any listeners
 * added later.
 */
package clc.ad;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import clc.CommonWrapper;
import clc.tolua.LuaProxy;
import clc.util.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdManager {

    private boolean hasAddBanner = false;
    private Cocos2dxActivity activity;
    private InterstitialAd interstitial;

    private AdView bannerView;
    /**
     * Read only inside initBanner, so setBannerSize must be called before initBanner to have any
     * effect.
     */
    private AdSize bannerSize = AdSize.BANNER;

    private LuaProxy luaProxy;

    private static AdManager instance;

    /**
     * When true, each init method also attaches a DebugAdListener; CommonWrapper passes true.
     */
    private boolean isDebug;

    public AdManager(Cocos2dxActivity activity, boolean isDebug) {
        this.activity = activity;
        this.isDebug = isDebug;
        this.luaProxy = CommonWrapper.getLuaProxy();
        instance = this;
    }

    public void onResume() {
        if (bannerView != null) bannerView.resume();
    }

    public void onPause() {
        if (bannerView != null) bannerView.pause();
    }

    public void onDestroy() {
        if (bannerView != null) bannerView.destroy();
    }

    /**
     * Every banner and interstitial request is built here, registering each id in TestDeviceList
     * as a test device.
     */
    private AdRequest createRequest(){
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String device : TestDeviceList.list) {
            builder.addTestDevice(device);
        }
        return builder.build();
    }

    private AdListenerBase bannerAdListener;

    /**
     * A second call is logged and ignored, so the ad unit id and size are fixed by the first call.
     */
    public void initBanner(String bannerId) {
        if (bannerView != null) {
            Log.e("initBanner", "has init");
            return;
        }
        bannerView = new AdView(activity);
        bannerView.setAdUnitId(bannerId);
        bannerView.setAdSize(bannerSize);

        bannerAdListener = new AdListenerBase();
        bannerAdListener.addAdListener(new BannerAdListener());
        if (isDebug) bannerAdListener.addAdListener(new DebugAdListener("banner"));
        bannerView.setAdListener(bannerAdListener);

        bannerView.loadAd(createRequest());
    }

    public void setBannerSize(int w, int h){
        bannerSize = new AdSize(w, h);
    }

    /**
     * Converts the screen size from pixels to dp and scales it by the given fractions; for example
     * widthPixels 1080, heightPixels 1920 and density 3.0 give 360 by 640 dp, so w 1.0 and h 0.1
     * yield a 360 by 64 banner.
     */
    public void setBannerSizeInPercent(float w, float h){
        DisplayMetrics dm = Cocos2dxActivity.getContext().getResources().getDisplayMetrics();
        int dp_w = Math.round(dm.widthPixels / dm.density * w);
        int dp_h = Math.round(dm.heightPixels / dm.density * h);
        setBannerSize(dp_w, dp_h);
    }

    /**
     * Adds to the same listener set already on the view, so it only works after initBanner;
     * earlier calls are logged and dropped.
     */
    public void addBannerListener(AdListener listener){
        if (bannerAdListener == null) {
            Log.e("Banner", "addBannerListener error. initBanner first");
            return;
        }
        bannerAdListener.addAdListener(listener);
    }

    private AdListenerBase interstitialAdListener;

    /**
     * Unlike initBanner, a repeated call replaces the interstitial and its listener set and starts
     * a new load.
     */
    public void initInterstitial(String interstitialId) {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(interstitialId);

        interstitialAdListener = new AdListenerBase();
        interstitialAdListener.addAdListener(new InterstitialAdListener());
        if (isDebug) interstitialAdListener.addAdListener(new DebugAdListener("interstitial"));
        interstitial.setAdListener(interstitialAdListener);

        loadInterstitial();
    }

    public void addInsterstitialListener(AdListener listener){
        if (interstitialAdListener == null) {
            Log.e("interstitial", "addInsterstitialListener error. initInsterstitial first");
            return;
        }
        interstitialAdListener.addAdListener(listener);
    }

    /**
     * Set when a load fails and cleared by displayInterstitial, which uses it to request again
     * only after a failure rather than while a load may still be in flight.
     */
    private boolean isInterstitialLoadFailed = false;
    private void loadInterstitial(){
        interstitial.loadAd(createRequest());
    }

    /**
     * The banner view is attached to the bottom of the content view on the first load result,
     * whether it succeeded or failed; hasAddBanner keeps later reloads from adding it a second
     * time.
     */
    class BannerAdListener extends AdListener{

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.e("BannerAdListener Load Failed", String.valueOf(errorCode));
            if (!hasAddBanner){
                hasAddBanner = true;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.BOTTOM;
                bannerView.setLayoutParams(lp);
                activity.addContentView(bannerView, lp);
            }
            super.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.e("onAdLoaded", String.valueOf(hasAddBanner));
            if (!hasAddBanner){
                hasAddBanner = true;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.BOTTOM;
                bannerView.setLayoutParams(lp);
                activity.addContentView(bannerView, lp);
            }
        }
    }

    class InterstitialAdListener extends AdListener{
        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.e("InterstitialAdListener Load Failed", String.valueOf(errorCode));
            isInterstitialLoadFailed = true;
            super.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Starts loading the next interstitial at once so a later display has one ready, then
            // fires the Lua function registered under key 1 with an empty argument.
            loadInterstitial();
            CommonWrapper.getLuaProxy().callRegisterFunction(1, "");
        }
    }

    /**
     * Runs on the UI thread and answers the Lua callback with 1 when an ad was shown or 0 when
     * none was ready; initInterstitial must have run first.
     */
    public static void displayInterstitial(final int callback) {
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (instance.interstitial.isLoaded()) {
                    instance.interstitial.show();
                    instance.luaProxy.callLua(callback, "1");
                } else {
                    instance.luaProxy.callLua(callback, "0");
                    // A failed load is retried only here, on demand, because after a failure no
                    // other path requests a new ad until one is shown and closed.
                    if (instance.isInterstitialLoadFailed) {
                        instance.isInterstitialLoadFailed = false;
                        instance.loadInterstitial();
                    }
                }
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the banner's layout space; initBanner must have run first.
     */
    public static void setBannerVisible(final Boolean isVisible) {
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isVisible) {
                    instance.bannerView.setVisibility(View.VISIBLE);
                } else {
                    instance.bannerView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Opens the Play Store page of the given package in a new task, or shows a market_not_found
     * toast on the UI thread when no app can handle market links.
     */
    public static void openInstallPage(String packageName){
        Uri uri  = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(intent.resolveActivity(instance.activity.getPackageManager()) != null){
            instance.activity.startActivity(intent);
        }
        else{
            instance.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(instance.activity, R.string.market_not_found,Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
