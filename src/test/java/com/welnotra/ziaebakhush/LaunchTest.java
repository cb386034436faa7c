/*
 * Launches the manifest's launcher activity and steps the main looper's clock to check that the
 * splash starts HomeActivity at 3 s and not before, then finishes. HomeActivity is built from the
 * very intent the splash sent, so home is checked as launched. The Urdu topic name is checked, and
 * the toolbar, topic and total are printed.
 */
package com.welnotra.ziaebakhush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.welnotra.ziaebakhush.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER activity: the splash, then
 * the home screen 3 s later. README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensHomeAfterThreeSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class is loaded by name from this intent, so changing the launcher in the
        // manifest changes what is built.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Frames of the splash's fade-in would move the clock during setup().
        ShadowChoreographer.setPaused(true);
        // setup() runs create, start and resume with the choreographer paused.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // 2900 ms leaves the splash 100 ms short of its delay, and the next 100 ms crosses it.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once home is started.
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        TextView topic = home.findViewById(R.id.topic_text_view);
        // Printed so that a run of this test shows the home screen's first texts on the console.
        System.out.println("Home screen: " + home.toolbarText.getText() + " | " + topic.getText()
                + " | " + ((TextView) home.findViewById(R.id.total_kalam_count)).getText());
        assertEquals("موضوعات", topic.getText().toString());
    }
}
