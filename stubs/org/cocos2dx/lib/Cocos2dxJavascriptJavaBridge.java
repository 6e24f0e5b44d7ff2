/*
 * Stand-in for the Cocos2d-x engine's JavaScript bridge. The script engine is not rebuilt: the
 * script the game would run is logged, so a run shows what the game would get.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
    }
}
