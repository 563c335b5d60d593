/*
 * Passes string values from Java to Lua callback handles through the Cocos2d-x Lua bridge. Handles
 * are kept under integer keys by registerFunction and called later through callRegisterFunction.
 */
package clc.tolua;

import java.util.concurrent.ConcurrentHashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class LuaProxy {
	private Cocos2dxActivity activity;
	/**
	 * Maps a caller-chosen key to a Lua function handle; it is written on the caller's thread and
	 * read inside the GL-thread runnable.
	 */
	private ConcurrentHashMap<Integer, Integer> luaFunctionMap = new ConcurrentHashMap<Integer, Integer>();
	
	public LuaProxy(Cocos2dxActivity activity) {
		this.activity = activity;
	}

	public void callLua(final int luaCallbackFunction, final String value) {
		// The Lua call is queued, so callLua returns before the callback runs.
		activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, value);
				// Released right after the call unless registered, so a passed handle works once.
				if (!luaFunctionMap.containsValue(luaCallbackFunction)) Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
			}
		});
	}
	
	public void registerFunction(final int luaFunctionKey, final int luaCallbackFunction) {
		// Replaces any handle already stored under this key.
		luaFunctionMap.put(luaFunctionKey, luaCallbackFunction);
	}
	
	public void callRegisterFunction(final int luaFunctionKey, final String value) {
		Integer luaFunction = luaFunctionMap.get(luaFunctionKey);
		// An unregistered key is silently ignored.
		if (luaFunction != null) {
			callLua(luaFunction, value);
		}
	}
}
