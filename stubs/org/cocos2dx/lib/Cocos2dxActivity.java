// Stand-in for the cocos2d-x engine's activity, which no registry serves.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only sets the context, while the engine's onCreate also creates its GL view.
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    /** There is no GL thread here: the Runnable runs on the UI thread. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
