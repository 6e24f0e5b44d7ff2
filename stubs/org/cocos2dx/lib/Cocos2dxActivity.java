/*
 * Stand-in for the Cocos2d-x engine's activity. The engine (renderer, script engine) is not rebuilt:
 * this gives the game's activity its content view and a place to run GL-thread work, nothing more.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    // Nothing renders here, so a Handler on the main looper stands for the GL thread.
    private final Handler glThread = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /** Runs the task after the caller returns, as the GL thread would. */
    public void runOnGLThread(Runnable task) {
        glThread.post(task);
    }
}
