/*
 * Starts the app as Android would and replays a fixed run of game-script calls against it,
 * printing each return value and the live log. The launcher class is found from the package
 * manager's launch intent rather than named, so it follows the manifest. Before each call,
 * script() idles the looper for a second so the ad answers posted by the step before have arrived.
 * The run ends by listing each child of the content frame with its size, position and visibility.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, not a test: launches the manifest's launcher activity as Android does, plays the
 * game script's part and prints Android's log. Run with: mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() throws Exception {
        // Echoes every log line to the console as it is written.
        ShadowLog.stream = System.out;
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Gives null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        // asSubclass throws if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent lets the activity see the same intent a real launch would give
        // it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        script("showawardvideo(1)");
        System.out.println("returns " + AppActivity.showawardvideo(1));
        script("showbigBanner(1, 300, 1280)");
        System.out.println("returns " + AppActivity.showbigBanner(1, 300, 1280));
        // Repeated because, as AppActivityTest checks, the first call only loads the big banner
        // hidden and a second call shows it.
        script("showbigBanner(1, 300, 1280)");
        System.out.println("returns " + AppActivity.showbigBanner(1, 300, 1280));
        script("showfullvideo(1)");
        System.out.println("returns " + AppActivity.showfullvideo(1));
        script("hideSplash()");
        AppActivity.hideSplash();
        // Calls nothing; it only idles and prints the heading for the listing below.
        script("none; the content frame now holds");
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            // GONE and INVISIBLE views both print as hidden.
            System.out.println("content view " + i + ": " + view.getClass().getSimpleName() + " "
                    + view.getWidth() + "x" + view.getHeight() + " at y " + view.getY()
                    + (view.getVisibility() == View.VISIBLE ? " visible" : " hidden"));
        }
    }

    /** Lets the ads answer for a second, then says what the game's script calls next. */
    private static void script(String call) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== game script: " + call);
    }
}
