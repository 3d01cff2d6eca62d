/*
 * Stand-in for the Cocos2d-x engine's activity (a game engine, not rebuilt here). It only shows a
 * plain view in place of the game's GL view and keeps the members that the project calls.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    public static Activity me;

    public static Context getContext() {
        return me;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;
        Cocos2dxHelper.activity = this;
        setContentView(new Cocos2dxGLSurfaceView(this));
    }
}
