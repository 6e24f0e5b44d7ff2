package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import uni.UNIACEA01B.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final int BANNER = 90;
    private static final int BIG_BANNER = 150;
    private static final int SPLASH_AD = MATCH_PARENT;

    @Test
    public void firstStartFillsTheContentWithTheGameViewAndLoadsNoAd() {
        AppActivity activity = start();
        View game = content(activity).getChildAt(0);
        assertTrue(game instanceof Cocos2dxGLSurfaceView);
        assertEquals(content(activity).getHeight(), game.getHeight());
        assertTrue(ads(activity, BANNER).isEmpty() && ads(activity, SPLASH_AD).isEmpty());
        assertFalse(logged("loadAd"));
    }

    @Test
    public void returningUserStartsWithTheBannerAtTheBottomAndTheSplashAdShown() {
        prefs().edit().putInt("logined", 1).commit();
        AppActivity activity = start();
        View banner = only(ads(activity, BANNER));
        // Measured against the decor view, not the content frame: a decor 800 px high puts the
        // banner's top at 710.
        assertEquals(activity.getWindow().getDecorView().getHeight() - BANNER, banner.getY(), 0);
        assertEquals(View.VISIBLE, only(ads(activity, SPLASH_AD)).getVisibility());
        assertTrue(logged("开屏广告展示"));
    }

    @Test
    public void returningUsersShowCallLeavesOneBannerToHideAndTheShownSplashEndsOnTime() {
        prefs().edit().putInt("logined", 1).commit();
        AppActivity activity = start();
        AppActivity.showfullvideo(1);
        // The one-second idle lets the posted full video answers run before the banner is hidden.
        idle(1);
        activity.setbannervisible(false);
        assertTrue(visible(ads(activity, BANNER)).isEmpty());
        idle(5);
        assertTrue(visible(ads(activity, SPLASH_AD)).isEmpty());
    }

    @Test
    public void anActivityThatIsNotTheTaskRootOnlyShowsTheGameView() {
        prefs().edit().putInt("logined", 1).commit();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // Set before setup() so that onCreate already sees the activity as not being the task
        // root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
        idle(1);
        assertEquals(1, content(controller.get()).getChildCount());
        // The absent log text shows the login check is never reached on this path.
        assertFalse(logged("登陆过吗"));
    }

    @Test
    public void splashBackgroundCoversTheContentUntilHideSplash() {
        AppActivity activity = start();
        ImageView background = (ImageView) content(activity).getChildAt(1);
        assertEquals(activity.getColor(R.color.splashBg2), ((ColorDrawable) background.getBackground()).getColor());
        assertEquals(content(activity).getHeight(), background.getHeight());
        assertEquals(View.VISIBLE, background.getVisibility());
        // No idle is needed: hideSplash must hide the background synchronously.
        AppActivity.hideSplash();
        assertEquals(View.GONE, background.getVisibility());
    }

    @Test
    public void rewardVideoPlaysAtOnceAndRewardsTheGameAfterwards() {
        start();
        // The return value comes at once, but the callback must wait for the posted ad answers, so
        // it is not logged before the idle.
        assertEquals(2, AppActivity.showawardvideo(1));
        assertFalse(logged("awardvideoCB(1)"));
        idle(1);
        assertTrue(logged("evalString: if(awardvideoCB){awardvideoCB(1)}"));
    }

    @Test
    public void skippedOrFailedRewardVideoGivesTheGameZero() {
        start();
        for (boolean skipped : new boolean[] {true, false}) {
            // Cleared on each pass so the second case cannot pass on logs left by the first.
            ShadowLog.clear();
            TTAdSdk.failNextRewardVideo(skipped);
            AppActivity.showawardvideo(1);
            idle(1);
            assertTrue(logged("awardvideoCB(0)"));
            assertFalse(logged("awardvideoCB(1)"));
        }
    }

    @Test
    public void failedRewardLoadLogsLoadingFailAndSendsNothing() {
        start();
        // Set after start() has idled, so the failure hits the reward load below and not one of
        // the loads at start.
        TTAdSdk.failNextLoad(40001, "no ad");
        AppActivity.showawardvideo(1);
        idle(1);
        assertTrue(logged("loadingFail"));
        assertFalse(logged("awardvideoCB"));
    }

    @Test
    public void playAwardVideoPlaysOnlyTheAdThatPreCacheKept() {
        AppActivity activity = start();
        // Nothing is cached yet, so this call must play nothing and produce no callback.
        activity.playAwardVideo();
        activity.preCache();
        idle(1);
        assertFalse(logged("awardvideoCB"));
        activity.playAwardVideo();
        idle(1);
        assertTrue(logged("awardvideoCB(1)"));
    }

    @Test
    public void preCacheLoadsEveryAdOnceAndMakesTheNextStartAReturningUsers() {
        AppActivity activity = start();
        // Running preCache twice and still finding exactly one view of each kind shows that the
        // second call adds no duplicates.
        for (int call = 0; call < 2; call++) {
            activity.preCache();
            idle(1);
            assertEquals(View.VISIBLE, only(ads(activity, BANNER)).getVisibility());
            assertEquals(View.GONE, only(ads(activity, SPLASH_AD)).getVisibility());
            assertEquals(View.GONE, only(ads(activity, BIG_BANNER)).getVisibility());
        }
        assertTrue(logged("FullVideoAd loaded") && logged("视频广告的素材加载完毕"));
        assertFalse(logged("FullVideoAd show") || logged("awardvideoCB"));
        assertEquals(1, prefs().getInt("logined", 0));
    }

    @Test
    public void bannerSitsAtTheBottomAndShowsOrHidesOnRequest() {
        AppActivity activity = start();
        // Both calls come before any banner exists and must not throw.
        activity.setbannervisible(true);
        activity.setbannervisible(false);
        activity.creatBannerView();
        idle(1);
        View banner = only(ads(activity, BANNER));
        int decorHeight = activity.getWindow().getDecorView().getHeight();
        // The offset is capped at 300 px: a 90 px banner in an 800 px decor sits at 710.
        assertEquals(decorHeight - Math.min(banner.getHeight(), 300), banner.getY(), 0);
        activity.setbannervisible(false);
        assertEquals(View.GONE, banner.getVisibility());
        activity.setbannervisible(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bigBannerLoadsHiddenThenShowsAtItsShareOfTheContentAndHidesOnZero() {
        AppActivity activity = start();
        // The first call only loads the big banner, hidden at the fixed y of 900.
        assertEquals(100, AppActivity.showbigBanner(1, 300, 1280));
        idle(1);
        View loaded = only(ads(activity, BIG_BANNER));
        assertEquals(View.GONE, loaded.getVisibility());
        assertEquals(900, loaded.getY(), 0);
        AppActivity.showbigBanner(1, 300, 1280);
        idle(1);
        View shown = only(visible(ads(activity, BIG_BANNER)));
        // Shown, its top sits at 300/1280 of the frame height: a 1280 px frame gives y 300, with
        // the test's integer division.
        assertEquals(content(activity).getHeight() * 300 / 1280, shown.getY(), 0);
        AppActivity.showbigBanner(0, 300, 1280);
        assertEquals(View.GONE, shown.getVisibility());
    }

    @Test
    public void splashAdIsAddedAsAskedShowsOrHidesOnRequestAndHidesWhenItsCountdownEnds() {
        AppActivity activity = start();
        // Called before any splash exists and must not throw.
        activity.setsplashvisible(true);
        activity.creatSplashView(0);
        idle(1);
        // An argument of 0 adds the splash hidden; 1 adds one that is shown, and only one of them
        // may be visible.
        assertEquals(View.GONE, only(ads(activity, SPLASH_AD)).getVisibility());
        activity.creatSplashView(1);
        idle(1);
        View splash = only(visible(ads(activity, SPLASH_AD)));
        activity.setsplashvisible(false);
        assertEquals(View.GONE, splash.getVisibility());
        activity.setsplashvisible(true);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // Ten seconds pass the 5000 ms countdown, after which the splash must be hidden again.
        idle(10);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void fullScreenVideoPlaysWhenShownAndOnlyLoadsOnZero() {
        AppActivity activity = start();
        // An argument of 0 loads the video without playing it; showfullvideo then plays that
        // loaded ad.
        activity.createFullScreenVideo(0);
        idle(1);
        assertTrue(logged("FullVideoAd loaded"));
        assertFalse(logged("FullVideoAd show"));
        assertEquals(3, AppActivity.showfullvideo(1));
        idle(1);
        assertTrue(logged("FullVideoAd show"));
    }

    @Test
    public void loginFlagIsTheIntLoginedInThePrivateDataPrefs() {
        AppActivity activity = start();
        assertFalse(activity.islogined());
        activity.logined();
        assertTrue(activity.islogined());
        assertEquals(1, prefs().getInt("logined", 0));
    }

    @Test
    public void activityGoesThroughItsWholeLifeAndBackFinishesIt() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        Bundle state = new Bundle();
        // Walks the controller through every lifecycle step; none of them may throw.
        controller.pause().saveInstanceState(state).stop().restart().start().restoreInstanceState(state).resume();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The equality check below holds only if the orientation change is handled in place rather
        // than by recreating the activity.
        controller.configurationChange(landscape).newIntent(new Intent());
        Intent request = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(request, 1);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertEquals(activity, controller.get());
        // Back must finish the activity; the controller then tears it down.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    private static AppActivity start() {
        // setup() runs create, start, resume and makes the window visible; the idle lets the
        // answers posted during those steps arrive.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle(1);
        return activity;
    }

    private static void idle(int seconds) {
        // Moves the main looper's fake clock forward, running every post that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static SharedPreferences prefs() {
        // The same "data" file and key that AppActivity's login flag is expected to use.
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    private static ViewGroup content(Activity activity) {
        // The frame that the activity's own views and ad views are added to.
        return activity.findViewById(android.R.id.content);
    }

    /** The placeholder ad views in the content frame whose height is asked for. */
    private static List<View> ads(Activity activity, int height) {
        List<View> ads = new ArrayList<>();
        for (int i = 0; i < content(activity).getChildCount(); i++) {
            View view = content(activity).getChildAt(i);
            // The exact class match skips the game view and the splash ImageView, both View
            // subclasses; the requested layout height is compared, not the measured one, so
            // MATCH_PARENT matches as -1.
            if (view.getClass() == View.class && view.getLayoutParams().height == height) {
                ads.add(view);
            }
        }
        return ads;
    }

    private static List<View> visible(List<View> views) {
        // Filters the given list in place and returns that same list.
        views.removeIf(view -> view.getVisibility() != View.VISIBLE);
        return views;
    }

    private static View only(List<View> views) {
        // Fails the test unless there is exactly one view.
        assertEquals(1, views.size());
        return views.get(0);
    }

    private static boolean logged(String text) {
        // A substring match over every tag, so "awardvideoCB" matches both the 0 and the 1
        // callbacks.
        return ShadowLog.getLogs().stream().anyMatch(entry -> entry.msg.contains(text));
    }
}
