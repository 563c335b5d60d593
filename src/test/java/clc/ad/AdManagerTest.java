/*
 * Tests the ad manager both directly and through the Lua-facing NativeProxy. Outcomes are read
 * from the view tree and from the log lines written by the stubbed ad SDK and by DebugAdListener.
 * idle() runs the main-thread posts through which the stub answers loads and shows.
 */
package clc.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import clc.CommonWrapper;
import clc.fromlua.NativeProxy;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.weltetec.Cowboy.AppTest;

public class AdManagerTest extends AppTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bannerIsAddedOnceWithTheSizeSetBeforeIt() {
        // A second manager beside the activity's own, so the content view already holds the
        // activity's banner at index 0.
        AdManager ads = new AdManager(activity, false);
        ads.addBannerListener(new DebugAdListener("early"));
        ads.setBannerSizeInPercent(0.5f, 0.1f);
        ads.initBanner("");
        ads.addBannerListener(new DebugAdListener("late"));
        ads.initBanner("second");
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The activity's banner plus this manager's, added once even though initBanner ran twice.
        assertEquals(2, content.getChildCount());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).gravity);
        // Index 2 follows the activity's start-up loadAd and resume lines. The size is 0.5 × 360
        // dp = 180 by 0.1 × 640 dp = 64, and the empty unit id leaves two spaces.
        assertEquals("loadAd  180x64 dp", logs("AdView").get(2));
        // Only the listener added before initBanner is refused, so "early" never logs.
        assertEquals(asList("addBannerListener error. initBanner first"), logs("Banner"));
        // The second initBanner, with "second", is refused, so the banner keeps the empty id.
        assertEquals(asList("has init"), logs("initBanner"));
        // The first two lines come from the activity's start-up loads. "late" hears the stub fail
        // the empty-id load with code 1.
        assertEquals(asList("banner onAdLoaded", "interstitial onAdLoaded", "late onAdFailedToLoad 1"), logs("DebugAdListener"));
    }

    @Test
    public void setBannerVisibleHidesAndShowsTheBanner() {
        View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        NativeProxy.setBannerVisible(false, 0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        NativeProxy.setBannerVisible(true, 0);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void loadedInterstitialIsShownAndTheNextOneLoaded() {
        NativeProxy.displayInterstitial(5);
        idle();
        // Display callback 5 gets "1", for shown, and is then released.
        assertEquals(asList("call 5 1", "release 5"), logs(LUA));
        // After the start-up loads, the shown interstitial opens and closes, and another one is
        // loaded.
        assertEquals(asList("banner onAdLoaded", "interstitial onAdLoaded", "interstitial onAdOpened",
                "interstitial onAdClosed", "interstitial onAdLoaded"), logs("DebugAdListener"));
    }

    @Test
    public void missingInterstitialIsReloadedOnlyAfterItsFailure() {
        // Replaces the activity's interstitial id with an empty one, which the stub always fails
        // with code 1.
        CommonWrapper.getAdManager().initInterstitial("");
        NativeProxy.displayInterstitial(5);
        idle();
        NativeProxy.displayInterstitial(6);
        idle();
        assertEquals(asList("call 5 0", "release 5", "call 6 0", "release 6"), logs(LUA));
        // Exactly two failed loads happen across the re-init and both display calls.
        assertEquals(2, Collections.frequency(logs("DebugAdListener"), "interstitial onAdFailedToLoad 1"));
    }

    @Test
    public void interstitialListenerHearsOnlyAfterInitInterstitial() {
        AdManager ads = new AdManager(activity, false);
        // Refused with an error log because initInterstitial has not run yet. "late" then hears
        // the load that idle() answers.
        ads.addInsterstitialListener(new DebugAdListener("early"));
        ads.initInterstitial("id");
        ads.addInsterstitialListener(new DebugAdListener("late"));
        idle();
        assertEquals(asList("addInsterstitialListener error. initInsterstitial first"), logs("interstitial"));
        assertEquals(asList("banner onAdLoaded", "interstitial onAdLoaded", "late onAdLoaded"), logs("DebugAdListener"));
    }
}
