/*
 * Game activity that ties the shared Java services to the activity's lifecycle. After the engine's
 * own onCreate, it sets up the wrapper, then analytics with a resource tracker id, then both ads
 * with resource unit ids, and it passes on resume, pause and destroy.
 */
package org.weltetec.Cowboy;

import android.os.Bundle;

import clc.CommonWrapper;
import clc.util.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonWrapper.getInstance().init(this);
        CommonWrapper.getInstance().initGoogleAnalytics(this, getString(R.string.ga_tracker_id));
        CommonWrapper.getAdManager().initBanner(getString(R.string.banner_ad_unit_id));
        CommonWrapper.getAdManager().initInterstitial(getString(R.string.interstitial_ad_unit_id));
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // Pause and destroy reach the wrapper before the superclass, while onResume reaches it
        // after.
        CommonWrapper.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        CommonWrapper.getInstance().onDestroy();
        super.onDestroy();
    }
}
