/*
 * Keeps one shared object that holds the context and GL view AppActivity hands it.
 * setGLSurfaceView overwrites the context as well, so whichever of init and setGLSurfaceView runs
 * last decides mContext. Every lifecycle call returns at once with no effect.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * The one wrapper that AppActivity hands its context, GL view and lifecycle to. This game has no
 * SDK plug-in beside the ones AppActivity drives itself, so the lifecycle calls pass nothing on.
 */
public class SDKWrapper {
    /**
     * Created when the class loads, so getInstance never returns null and always gives this same
     * object.
     */
    private static final SDKWrapper sInstance = new SDKWrapper();

    private Context mContext;
    private GLSurfaceView mGLSurfaceView;

    public static SDKWrapper getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * Replaces any context that init stored.
     */
    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        mGLSurfaceView = view;
        mContext = context;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
