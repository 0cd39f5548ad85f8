/*
 * Android entry activity for the native game. Once created, it registers itself with
 * NativeInterface and then sets up the rewarded video, the banner and the interstitial, in that
 * order. It passes each resume, pause and destroy on to NativeInterface, and on destroy it does so
 * before the activity's own teardown.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    static {
        // The game's native library, which receives the rewarded video's result.
        System.loadLibrary("MyGame");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeInterface.setActivity(this);
        NativeInterface.initRewardVideo();
        NativeInterface.initAdmobBanner();
        NativeInterface.initInterstitial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NativeInterface.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NativeInterface.onPause();
    }

    @Override
    protected void onDestroy() {
        NativeInterface.onDestroy();
        super.onDestroy();
    }
}
