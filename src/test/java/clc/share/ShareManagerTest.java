/*
 * Tests both share paths through NativeProxy. The plain share runs against Robolectric's package
 * manager, which resolves an intent only after handle registers one. The Facebook path runs
 * against the stub dialog, which accepts only a non-empty link. Lua results are read from the
 * bridge stub's log.
 */
package clc.share;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import clc.fromlua.NativeProxy;

import org.junit.Test;
import org.weltetec.Cowboy.AppTest;

public class ShareManagerTest extends AppTest {
    @Test
    public void shareStartsTheChooserOnlyWhereAnAppTakesText() {
        // No app takes text yet, so nothing starts and callback 5 gets "0".
        NativeProxy.share("I won", "http://a.co", 5);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // From here on, the plain-text send resolves, so callback 6 gets "1" and the chooser
        // starts.
        handle(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        NativeProxy.share("I won", "http://a.co", 6);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", sent.getType());
        assertEquals("I won http://a.co", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(asList("call 5 0", "release 5", "call 6 1", "release 6"), logs(LUA));
    }

    @Test
    public void shareOnFBShowsOnlyContentWithALink() {
        // Uri.parse("") gives an empty link, so canShow is false, nothing logs and callback 5 gets
        // "0".
        NativeProxy.shareOnFB("", "Best score", "http://a.co/i.png", 5);
        NativeProxy.shareOnFB("http://a.co", "Best score", "http://a.co/i.png", 6);
        assertEquals(asList("http://a.co Best score http://a.co/i.png"), logs("ShareDialog"));
        assertEquals(asList("call 5 0", "release 5", "call 6 1", "release 6"), logs(LUA));
    }
}
