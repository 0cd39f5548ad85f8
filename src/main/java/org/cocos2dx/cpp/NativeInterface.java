/*
 * Static bridge between the native game code and AdMob on Android. The game activity, one banner,
 * one interstitial, one rewarded-video object and a listener live in static fields that the other
 * methods share. setActivity must run before any init method, and each init method must run before
 * its matching show or lifecycle method, since those use the fields without null checks. Show
 * requests are posted to the UI thread, and rewarded-video callbacks keep a loaded flag and pass
 * completion through the listener to the native videoAdCompleted method.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bluesea.onetfruit.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.EventListener;

public class NativeInterface {
    /**
     * Receives the reward outcome; the rewarded-video listener calls it only with true, when a
     * reward is granted.
     */
    public interface RewardsListener extends EventListener {
        void onVideoCompleted(boolean result);
    }

    /**
     * Raised by the load callback and cleared on close or failed load; isShowAdMobVideoReward
     * returns it.
     */
    private static boolean _isVideoLoaded = false;
    private static Activity _myActivity = null;
    private static AdView _adView = null;
    private static InterstitialAd _interstitial = null;
    private static RewardedVideoAd _rewardVideo = null;
    /**
     * Only one listener is kept, and isShowAdMobVideoReward replaces it on each call.
     */
    private static RewardsListener _localListener = null;

    public static void setRewardsListener(RewardsListener listener) {
        _localListener = listener;
    }

    public static RewardsListener getRewardsListener() {
        return _localListener;
    }

    public static void setActivity(Activity game_activity){
        _myActivity = game_activity;
    }

    public static void initAdmobBanner(){
        String adUnitId = _myActivity.getApplicationContext().getString(R.string.ADMOB_BANNER_ID);

        _adView = new AdView(_myActivity);
        _adView.setAdSize(AdSize.SMART_BANNER);
        _adView.setAdUnitId(adUnitId);

            // Wraps the banner in a full-screen FrameLayout holding a RelativeLayout, so it can be
            // placed over the game view rather than inside it.
            FrameLayout framelayout = new FrameLayout(_myActivity);
            RelativeLayout relativeLayout = new RelativeLayout(_myActivity);

            framelayout.addView(relativeLayout);

            RelativeLayout.LayoutParams adViewParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Pins the banner to the bottom of the overlay; WRAP_CONTENT keeps it from covering
            // the rest of the screen.
            adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            relativeLayout.addView(_adView, adViewParams);

        // addContentView layers the overlay on top of the existing content instead of replacing
        // it.
        _myActivity.addContentView(framelayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("HASH_DEVICE_ID")
                    .build();

        _adView.loadAd(adRequest);
        _adView.setBackgroundColor(Color.BLACK);
        // This later call overrides the black set just above, so the banner background ends up
        // transparent.
        _adView.setBackgroundColor(Color.TRANSPARENT);


    }

    public static void initInterstitial(){

        String adUnitId = _myActivity.getApplicationContext().getString(R.string.ADMOB_INTERSTITIAL_ID);

        // Each call replaces the previous object, so a fresh ad is requested every time.
        if(_interstitial!=null)
            _interstitial = null;
            _interstitial = new InterstitialAd(_myActivity);
            _interstitial.setAdUnitId(adUnitId);

        AdRequest adRequest  = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        _interstitial.loadAd(adRequest);

        // Reloading on close keeps a new interstitial ready for the next show request.
        _interstitial.setAdListener( new AdListener() {

            @Override
            public void onAdClosed() {
                initInterstitial();
            }
        });


    }

    public static void initRewardVideo(){
        String appId = _myActivity.getApplicationContext().getString(R.string.ADMOB_APP_ID);

        // The SDK is initialized with the app id before the rewarded-video instance is fetched for
        // the activity.
        MobileAds.initialize(_myActivity, appId);
        _rewardVideo = MobileAds.getRewardedVideoAdInstance(_myActivity);

        // The listener is attached before the first load so onRewardedVideoAdLoaded can raise
        // _isVideoLoaded.
        _rewardVideo.setRewardedVideoAdListener(rewardedVideoAdListener);

        loadRewardVideoAd();

    }

    public static boolean isShowAdMobVideoReward() {
        _myActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The listener installed here forwards the reward result to native code through
                // videoAdCompleted.
                NativeInterface.setRewardsListener(new RewardsListener() {
                    @Override
                    public void onVideoCompleted(boolean result) {
                        videoAdCompleted(result);
                    }
                });

                if(_rewardVideo.isLoaded()){
                    _rewardVideo.show();
                }else{
                    // When no video is ready, this starts a load instead of showing, and the
                    // caller learns of it only through the returned flag.
                    loadRewardVideoAd();
                }
            }
        });

        // Returns the flag as last set by the load and close callbacks, not the outcome of the show
        // queued above, which runs later on the UI thread.
        return _isVideoLoaded;

    }

    /* Create listener RewardedVideoAdListeners*/
    private static RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

        // Null check lets rewards arrive before any listener is set without failing.
        private void onVideoCompleted(boolean result) {
            if(_localListener != null)
                _localListener.onVideoCompleted(result);
        }

        @Override
        public void onRewarded(RewardItem reward) {
            onVideoCompleted(true);
        }

        @Override
        public void onRewardedVideoAdClosed() {
            // Clears the flag and preloads the next video so a later request can show at once.
            _isVideoLoaded = false;
            loadRewardVideoAd();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // A failed load only clears the flag; no retry happens until a show request or a close
            // calls loadRewardVideoAd.
            _isVideoLoaded = false;
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            _isVideoLoaded = true;
        }

        @Override
        public void onRewardedVideoAdOpened() {
        }

        @Override
        public void onRewardedVideoStarted() {
        }
    };

    private static void loadRewardVideoAd(){
        String adUnitId = _myActivity.getApplicationContext().getString(R.string.ADMOB_VIDEO_REWARD_ID);
            // Skips the request when a video is already loaded, so repeated calls don't fetch
            // again.
            if(!_rewardVideo.isLoaded()){
                _rewardVideo.loadAd(adUnitId, new AdRequest.Builder().build());
            }
    }

    /****************************
     *         Banner
     * **************************/
    public static void showAdMobBanner(final boolean show) {
        _myActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Enabled state and visibility are switched together, and each is set only if it
                // differs; hiding uses INVISIBLE, so the banner keeps its layout space.
                if (show) {
                    if(!_adView.isEnabled()){
                        _adView.setEnabled(true);
                    }
                    if(_adView.getVisibility() == ViewGroup.INVISIBLE){
                        _adView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(_adView.isEnabled()){
                        _adView.setEnabled(false);
                    }
                    if(_adView.getVisibility() != ViewGroup.INVISIBLE){
                        _adView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /****************************
     *      Interstitial
     * **************************/
    public static void showAdMobInterstitial() {
        _myActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_interstitial.isLoaded()) {
                    _interstitial.show();
                } else {
                    // When nothing is loaded, this replaces the interstitial and starts a new
                    // load, so the current request shows nothing.
                    initInterstitial();
                }
            }
        });
    }

    /****************************
     *      Activity State
     * **************************/
    public static void onResume() {
        // The lifecycle methods pass the activity state to the rewarded-video object and need
        // initRewardVideo to have run first.
        _rewardVideo.resume(_myActivity);
    }

    public static void onPause() {
        _rewardVideo.pause(_myActivity);
    }

    public static void onDestroy() {
        _rewardVideo.destroy(_myActivity);
    }

    /****************************
     *      Static for JNI
     * **************************/

    private static native void videoAdCompleted(boolean result);








}
