/*
 * Follows the launch path on a Robolectric device that has a compass and a flash camera. It
 * resolves the package's launch intent, builds the activity it names, then builds the screen named
 * by that activity's next started intent. It feeds in a 45° reading and prints the screen's class
 * and heading text. It asserts nothing; the printed line is its only output.
 */
package com.bellario.gujraticompass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as a phone's launcher does, with Robolectric as the phone:
// mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Phone.compass();
        Phone.flashCamera();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is taken from the app's manifest, not named in code.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
        // The splash only records the next intent; the next screen is built by hand from it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityOf(next), next).setup().get();
        // The cast assumes the splash led to CompassActivity. 45 gives (45+22)/45 = 1, the second
        // direction name.
        Phone.heading(((CompassActivity) screen).compass, 45);
        TextView heading = screen.findViewById(R.id.tvHeading);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", heading: " + heading.getText());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component; an intent without a component throws
        // NullPointerException.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
