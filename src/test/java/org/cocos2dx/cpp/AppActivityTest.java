/*
 * Runs AppActivity under Robolectric against the stubbed ads SDK, whose loads complete on the main
 * looper and succeed only with an active network. Tests set outcomes by swapping the shadowed
 * network info and idling the looper, then count exact log messages.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);

    private final ConnectivityManager connectivity = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * The shadow's default network, saved before startOffline clears it so connect can put it
     * back.
     */
    private final NetworkInfo connected = connectivity.getActiveNetworkInfo();

    /** Launches the activity with no network, so that its first loads fail. */
    private void startOffline() {
        // With no active network every stub AdRequest completes as failed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.setup();
    }

    private void connect() {
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        // Idling runs any queued load completions, which read the network when they run, so they
        // now succeed.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logged(String tag, String message) {
        // Counts only exact matches, so each assertion pins how many times an event happened.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    private AdView banner() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Expects the banner two ViewGroups below the content's first child; another layout fails
        // here.
        return (AdView) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void start() {
        controller.setup();
        View content = controller.get().findViewById(android.R.id.content);
        AdView banner = banner();
        assertTrue(banner.getHeight() > 0 && banner.getHeight() < content.getHeight());
        // Its bottom equals the content's height, so the banner sits at the bottom edge.
        assertEquals(content.getHeight(), banner.getBottom());
        assertTrue(NativeInterface.isShowAdMobVideoReward());
        // The stub plays the video from a posted task, so the reward is logged only after idling.
        idle();
        assertEquals(1, logged("MyGame", "videoAdCompleted: true"));
        NativeInterface.showAdMobInterstitial();
        // The interstitial stub logs synchronously inside show, so no idle is needed.
        assertEquals(1, logged("Ads", "Interstitial shown"));
    }

    @Test
    public void bannerHidesAndShowsFromTheGameThread() throws Exception {
        controller.setup();
        AdView banner = banner();
        onGameThread(() -> NativeInterface.showAdMobBanner(false));
        assertFalse(banner.isEnabled());
        assertEquals(View.INVISIBLE, banner.getVisibility());
        onGameThread(() -> NativeInterface.showAdMobBanner(true));
        assertTrue(banner.isEnabled());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    private static void onGameThread(Runnable call) throws Exception {
        FutureTask<Void> game = new FutureTask<>(call, null);
        new Thread(game).start();
        game.get(); // rethrows what the call threw on the game thread
        // Runs what the call posted to the main thread before the assertions.
        idle();
    }

    @Test
    public void interstitialShowsOnlyOnceLoadedAndLoadsTheNext() {
        startOffline();
        NativeInterface.showAdMobInterstitial();
        connect();
        // A show requested before the ad loaded is not replayed once it loads.
        assertEquals(0, logged("Ads", "Interstitial shown"));
        NativeInterface.showAdMobInterstitial();
        assertEquals(1, logged("Ads", "Interstitial shown"));
        // Lets the replacement load requested after the show complete, so the third show succeeds.
        idle();
        NativeInterface.showAdMobInterstitial();
        assertEquals(2, logged("Ads", "Interstitial shown"));
    }

    @Test
    public void rewardedVideoLoadsOnDemandAfterAFailedLoadAndRewardsOncePerVideo() {
        startOffline();
        assertFalse(NativeInterface.isShowAdMobVideoReward());
        connect();
        assertEquals(0, ShadowLog.getLogsForTag("MyGame").size());
        assertTrue(NativeInterface.isShowAdMobVideoReward());
        idle();
        assertEquals(1, logged("MyGame", "videoAdCompleted: true"));
        assertTrue(NativeInterface.isShowAdMobVideoReward());
        idle();
        assertEquals(2, logged("MyGame", "videoAdCompleted: true"));
    }

    @Test
    public void lifecycleReachesTheRewardedVideo() {
        controller.setup();
        RewardedVideoAd video = MobileAds.getRewardedVideoAdInstance(controller.get());
        // Same instance the activity uses, since the stub hands out one per context.
        assertTrue(video.isLoaded());
        controller.pause().stop().destroy();
        // The stub's destroy clears the loaded flag, so false shows the activity's destroy reached
        // the video.
        assertFalse(video.isLoaded());
    }
}
