/*
 * Checks that each analytics call from NativeProxy reaches the right tracker, by reading the stub
 * Tracker's log lines, made of id, screen name and parameters. The expected ids are those the
 * resources give the local tracker (UA-0-1) and the global one (UA-0-2).
 */
package clc.ga;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import clc.fromlua.NativeProxy;

import java.lang.reflect.Field;

import org.junit.Test;
import org.weltetec.Cowboy.AppTest;

public class GaManagerTest extends AppTest {
    @Test
    public void screenViewsReachTheLocalOrTheGlobalTracker() {
        NativeProxy.sendScreenView("menu");
        NativeProxy.sendScreenViewByCustomDimension("menu", 1, "easy");
        NativeProxy.sendStatValueByCustomMetric("menu", 2, 30);
        NativeProxy.sendCustomDimensionAndMetric("menu", 1, "easy", 2, 30);
        NativeProxy.sendGlobalScreenView("shop");
        NativeProxy.sendGlobalScreenViewByCustomDimension("shop", 1, "easy");
        NativeProxy.sendGlobalStatValueByCustomMetric("shop", 2, 30);
        NativeProxy.sendGlobalCustomDimensionAndMetric("shop", 1, "easy", 2, 30);
        // An index of 0 leaves the parameters empty, shown as {}, and the float metric prints as
        // 30.0.
        assertEquals(asList(
                "UA-0-1 menu {}",
                "UA-0-1 menu {cd1=easy}",
                "UA-0-1 menu {cm2=30.0}",
                "UA-0-1 menu {cd1=easy, cm2=30.0}",
                "UA-0-2 shop {}",
                "UA-0-2 shop {cd1=easy}",
                "UA-0-2 shop {cm2=30.0}",
                "UA-0-2 shop {cd1=easy, cm2=30.0}"), logs("Tracker"));
    }

    @Test
    public void eventsAndExceptionsReachTheLocalTracker() {
        // Sets the screen first, because events and exceptions pass no screen name and so carry
        // "menu" from this call.
        NativeProxy.sendScreenView("menu");
        NativeProxy.sendEvent("shop", "buy", "hat");
        // isFatal true is encoded as exf=1.
        NativeProxy.sendExceptionMsg("crash", true);
        assertEquals(asList(
                "UA-0-1 menu {}",
                "UA-0-1 menu {ec=shop, ea=buy, el=hat}",
                "UA-0-1 menu {exd=crash, exf=1}"), logs("Tracker"));
    }

    @Test
    public void sendBeforeInitGoogleAnalyticsLogsAnErrorAndSendsNothing() throws Exception {
        // Cleared by reflection, because no shown method resets the field and start() has already
        // set it through the activity.
        Field localTracker = GaManager.class.getDeclaredField("localTracker");
        localTracker.setAccessible(true);
        localTracker.set(null, null); // as before initGoogleAnalytics
        NativeProxy.sendEvent("shop", "buy", "hat");
        assertEquals(asList("send error. init the tracker first"), logs("GaManager"));
        // Nothing reaches a tracker, because send returns before tracker.send.
        assertEquals(emptyList(), logs("Tracker"));
    }
}
