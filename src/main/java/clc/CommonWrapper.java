/*
 * Holds one eagerly created CommonWrapper that builds and owns the Lua bridge, ad manager and
 * grade manager for a Cocos2dx activity, and passes activity lifecycle calls on to the ad manager.
 * The static getters return null until init has run, so init must come before any lifecycle call
 * or manager lookup.
 */
package clc;

import clc.ad.AdManager;
import clc.ga.GaManager;
import clc.grade.GradeManager;
import clc.share.ShareManager;
import clc.tolua.LuaProxy;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CommonWrapper {
    private static final CommonWrapper instance = new CommonWrapper();

    public static CommonWrapper getInstance() {
        return instance;
    }

    private LuaProxy luaProxy;

    public static LuaProxy getLuaProxy() {
        return instance.luaProxy;
    }

    private AdManager adManager;

    public static AdManager getAdManager() {
        return instance.adManager;
    }

    private GradeManager gradeManager;

    public static GradeManager getGradeManager() {
        return instance.gradeManager;
    }

    /**
     * LuaProxy is created first because the AdManager constructor reads it back through
     * getLuaProxy; swapping these lines would leave the ad manager holding a null proxy.
     */
    public void init(Cocos2dxActivity activity) {
        luaProxy = new LuaProxy(activity);
        adManager = new AdManager(activity, true);
        gradeManager = new GradeManager(activity);
        ShareManager.getInstance().wrap(activity);
        GaManager.init(activity);
    }

    public void initGoogleAnalytics(Cocos2dxActivity activity, String trackerId){
        GaManager.initLocalTracker(activity, trackerId);
    }

    public void onResume(){
        adManager.onResume();
    }

    public void onPause(){
        adManager.onPause();
    }

    public void onDestroy(){
        adManager.onDestroy();
    }


}
