/*
 * Tests the activity's wiring from end to end: the banner placed at start, both ads loaded,
 * lifecycle calls reaching the AdView stub, interstitial close callbacks registered from Lua,
 * market pages opened with and without a handler, and Lua debug logging.
 */
package org.weltetec.Cowboy;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import clc.CommonWrapper;
import clc.fromlua.NativeProxy;
import clc.util.R;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AppActivityTest extends AppTest {
    @Test
    public void startAddsTheBannerAtTheBottomAndLoadsBothAds() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        AdView banner = (AdView) content.getChildAt(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(asList("banner onAdLoaded", "interstitial onAdLoaded"), logs("DebugAdListener"));
        controller.pause().stop().destroy();
        assertEquals(asList("resume", "pause", "destroy"), logs("AdView").subList(1, 4));
    }

    @Test
    public void registeredCallbackHearsEachClosedInterstitial() {
        // Calling id 1 before anything is registered puts no line on the bridge, since the
        // expected list has none for it.
        CommonWrapper.getLuaProxy().callRegisterFunction(1, "nothing registered");
        NativeProxy.registerCallback(1, 7);
        for (int i = 0; i < 2; i++) {
            NativeProxy.displayInterstitial(5);
            idle();
        }
        // After each closed interstitial, Lua function 7, registered under 1, is called with an
        // empty string and never released, unlike the one-shot display callback 5.
        assertEquals(asList("call 5 1", "release 5", "call 7 ", "call 5 1", "release 5", "call 7 "), logs(LUA));
    }

    /**
     * First runs open on another thread, off the UI thread, with no app for market links: a
     * market_not_found toast is expected and nothing is started. After handle registers a handler,
     * the same call starts the market intent.
     */
    private void assertOpensMarketPage(Runnable open, String packageName) throws Exception {
        Thread game = new Thread(open);
        game.start();
        game.join();
        // The thread is joined and then idle runs, so any UI work the call posted has finished
        // before the asserts.
        idle();
        assertEquals(activity.getString(R.string.market_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        handle(market);
        open.run();
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void openInstallPageOpensTheGamesMarketPage() throws Exception {
        assertOpensMarketPage(() -> NativeProxy.openInstallPage("com.example.game"), "com.example.game");
    }

    @Test
    public void showGradePageOpensThisAppsMarketPage() throws Exception {
        // Expects this app's own package, org.weltetec.Cowboy.
        assertOpensMarketPage(NativeProxy::showGradePage, "org.weltetec.Cowboy");
    }

    @Test
    public void debugLogsUnderLuaDebug() {
        NativeProxy.debug("hello", 0);
        assertEquals(asList("hello"), logs("LuaDebug"));
    }
}
