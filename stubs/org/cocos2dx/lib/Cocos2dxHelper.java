/*
 * Stand-in for the Cocos2d-x engine's helper (a game engine, not rebuilt here). It holds the game
 * activity; the engine's sound and sensors that the real one pauses and resumes are not here.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    public static void onPause() {
    }

    public static void onResume() {
    }
}
