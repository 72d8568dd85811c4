/*
 * Robolectric tests of the compass screen: sensor readings turning the dial and heading text, the
 * torch switch, and the calibrate, share, rate and more-apps buttons. Most tests build a fresh
 * CompassActivity, click a view, then read what Robolectric recorded: the latest dialog, the next
 * started intent, the latest toast or the shadow camera's torch mode. Dialog clicks reach their
 * listeners through the main looper, so tests idle it before checking. Where a test needs sensors
 * or a flash camera, Phone adds them before the activity is built.
 */
package com.bellario.gujraticompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {
    /**
     * The shared text must end with exactly this link followed by two newlines.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.bellario.gujraticompass";

    private static CompassActivity start() {
        return Robolectric.setupActivity(CompassActivity.class);
    }

    /**
     * Clicks the button, then runs queued main-thread work so the dialog is shown, and returns the
     * newest AlertDialog that Robolectric recorded.
     */
    private static AlertDialog clickForDialog(CompassActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        shadowMainLooper().idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static TextView messageOf(AlertDialog dialog) {
        // android.R.id.message is the message TextView of a platform AlertDialog.
        return dialog.findViewById(android.R.id.message);
    }

    @Test
    public void dialTurnsAndHeadingReadsInGujarati() {
        // Added before setup so that getDefaultSensor finds both sensors.
        Phone.compass();
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity activity = controller.get();
        // No ad server here: the interstitial load fails and the screen goes on without it.
        assertNull(activity.interstitialAd);

        // One call sends an accelerometer event, then a magnetometer event; only the second
        // completes the pair and yields a heading.
        Phone.heading(activity.compass, 90);
        // 90 lands in bucket (90+22)/45 = 2, the east name.
        assertEquals("90° પૂર્વ", activity.headingText.getText().toString());
        // The dial must be turned by a RotateAnimation, and currentAzimuth must follow the last
        // heading to within half a degree.
        assertTrue(activity.compassImage.getAnimation() instanceof RotateAnimation);
        assertEquals(90, activity.currentAzimuth, 0.5);
        Phone.heading(activity.compass, 200);
        // 200 gives (200+22)/45 = 4, the south name.
        assertEquals("200° દક્ષિણ", activity.headingText.getText().toString());
        assertEquals(200, activity.currentAzimuth, 0.5);

        SensorManager sensors = activity.getSystemService(SensorManager.class);
        // Pausing must unregister a from the sensor manager.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(activity.compass));
    }

    @Test
    public void directionNamesChangeHalfwayBetweenDirections() {
        // Built straight from the application, without an activity, to test the bucket edges.
        d.d.a.d_2 compassHelper = new d.d.a.d_2(RuntimeEnvironment.getApplication());
        // 22 gives (22+22)/45 = 0, north; 23 gives 45/45 = 1, the next name.
        assertEquals("22° ઉત્તર", compassHelper.headingText(22f));
        assertEquals("23° ઈશાન", compassHelper.headingText(23f));
        // 337 gives 359/45 = 7, the last name; 338 gives 360/45 = 8, which % 8 turns back to
        // north.
        assertEquals("337° વાયવ્ય", compassHelper.headingText(337f));
        assertEquals("338° ઉત્તર", compassHelper.headingText(338f));
        assertEquals("0° ઉત્તર", compassHelper.headingText(359.6f));
    }

    @Test
    public void torchToggleSwitchesFirstCameraFlash() {
        // Adds the flash feature and camera "0"; the toggle is expected to act on that id.
        Phone.flashCamera();
        CompassActivity activity = start();
        CameraManager cameras = activity.getSystemService(CameraManager.class);
        activity.torchToggle.setChecked(true);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        activity.torchToggle.setChecked(false);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void torchWithoutFlashShowsDialogInGargiAndOkCloses() {
        // No flashCamera call here, so the device reports no flash.
        CompassActivity activity = start();
        activity.torchToggle.setChecked(true);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        TextView message = messageOf(dialog);
        assertEquals(activity.getString(R.string.no_flash_msg), message.getText().toString());
        // The font is checked through the family name Robolectric records for the loaded typeface.
        assertEquals("gargi.ttf", shadowOf(message.getTypeface()).getFontDescription().getFamilyName());
        // OK on the no-flash dialog must finish the whole activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calibrateShowsMessageAndPicture() throws InterruptedException {
        CompassActivity activity = start();
        AlertDialog dialog = clickForDialog(activity, R.id.calbrate);
        assertEquals(activity.getString(R.string.calibrate_msg), messageOf(dialog).getText().toString());
        ImageView picture = dialog.findViewById(R.id.custom_loading_imageView);
        assertEquals(Phone.colourOf(R.drawable.cali), Phone.shownColour(picture));
    }

    @Test
    public void shareOffersTextWithStoreLink() {
        CompassActivity activity = start();
        // Sharing must go through a chooser; the intent it offers sits in its EXTRA_INTENT extra.
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_msg) + STORE_LINK + "\n\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateShowsBoldMessageAndOkOpensMarket() {
        CompassActivity activity = start();
        AlertDialog dialog = clickForDialog(activity, R.id.rate);
        TextView message = messageOf(dialog);
        assertEquals(activity.getString(R.string.review_msg), message.getText().toString());
        // The message must be exactly bold, not merely contain bold.
        assertEquals(Typeface.BOLD, message.getTypeface().getStyle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        // OK on the rate dialog must open the store's market URI.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.bellario.gujraticompass", market.getDataString());
    }

    @Test
    public void rateWithoutStoreShowsToast() {
        // With checkActivities on, starting an intent that no activity resolves throws. The market
        // link therefore fails, and the activity must show its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        CompassActivity activity = start();
        clickForDialog(activity, R.id.rate).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        assertEquals("Couldn't launch Play Store", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        CompassActivity activity = start();
        activity.otherAppsButton.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The developer page link must match this string exactly.
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789", page.getDataString());
    }
}
