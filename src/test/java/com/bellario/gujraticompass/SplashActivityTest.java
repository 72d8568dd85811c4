/*
 * Robolectric tests of the splash screen's compass check. With the compass feature and a
 * magnetometer present, it starts CompassActivity and finishes. With either one missing, it shows
 * an alert whose positive button finishes it without starting anything. The second test runs two
 * splashes on one device, so between them it clears the recorded dialog and switches the feature
 * off before adding the sensor.
 */
package com.bellario.gujraticompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.hardware.Sensor;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static String textOf(AlertDialog dialog, int id) {
        // Reads a TextView of the shown dialog by id; an id absent from the dialog gives null, and
        // getText then throws.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void withCompassOpensCompassAndFinishes() {
        Phone.compass();
        Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
        // setupActivity has already run create, start and resume, so the splash must have made its
        // choice by now.
        assertEquals(CompassActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutFeatureOrSensorAlertsAndYesFinishes() {
        // The feature without the sensor is no compass.
        Phone.feature("android.hardware.sensor.compass");
        Robolectric.setupActivity(Splash_Activity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Nor is the sensor without the feature.
        ShadowDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.hardware.sensor.compass", false);
        Phone.sensor(Sensor.TYPE_MAGNETIC_FIELD);
        Splash_Activity splash = Robolectric.setupActivity(Splash_Activity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // In an AppCompat AlertDialog the title sits in alertTitle, while the message uses the
        // platform's message id.
        assertEquals(splash.getString(R.string.no_compass_title), textOf(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals(splash.getString(R.string.no_compass_message), textOf(dialog, android.R.id.message));
        // Showing the alert alone must not finish the splash.
        assertFalse(splash.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's listener runs through a main-looper message, so the looper is idled first.
        shadowMainLooper().idle();
        assertTrue(splash.isFinishing());
        // No activity may be started: Yes only closes.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
