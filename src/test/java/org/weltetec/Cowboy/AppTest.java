/*
 * Shared Robolectric base for the tests. Before each test it builds AppActivity through setup(),
 * which runs create, start, resume and visible, and it drains the main looper so the stub's posted
 * ad answers have arrived. Helpers read a tag's logged messages in order and register a resolving
 * handler for an intent.
 */
package org.weltetec.Cowboy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String LUA = "Cocos2dxLuaJavaBridge";
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        // Runs every task already due on the main looper, such as the stub ad SDK's posted load
        // answers and show callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        // Only message texts are kept, in logging order, and an unknown tag gives an empty list.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    protected void handle(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        // Until this runs, Robolectric's package manager resolves no such intent and
        // resolveActivity gives null.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
