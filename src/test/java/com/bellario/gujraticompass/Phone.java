/*
 * Static helpers that shape the Robolectric device before an activity is built (system features,
 * default sensors, a flash camera) and then drive it. heading() pushes sensor events to every
 * registered listener. shown() and colourOf() reduce pictures to their centre pixel, so a view can
 * be compared with a drawable. All changes go to the current test's application, which Robolectric
 * makes afresh for each test.
 */
package com.bellario.gujraticompass;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.widget.ImageView;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

// Plays the phone for the start and the tests: its features, sensors and camera are Robolectric's.
final class Phone {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE));
    }

    static void feature(String name) {
        // Marks the feature as present in the shadow package manager; the splash test removes it
        // the same way, with false.
        shadowOf(app().getPackageManager()).setSystemFeature(name, true);
    }

    static void sensor(int type) {
        // Sensors added here are what getDefaultSensor returns for their type.
        sensors().addSensor(ShadowSensor.newInstance(type));
    }

    static void compass() {
        // The splash check needs both the feature and the magnetometer; a also needs the
        // accelerometer to produce a heading.
        feature("android.hardware.sensor.compass");
        sensor(Sensor.TYPE_ACCELEROMETER);
        sensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    static void flashCamera() {
        feature("android.hardware.camera.flash");
        // Camera id "0" with default characteristics; the torch test reads the torch mode of that
        // id.
        shadowOf(app().getSystemService(CameraManager.class))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    // One reading of a phone lying flat with its top towards the given heading.
    static void heading(d.d.a.a compass, double degrees) {
        double radians = Math.toRadians(degrees);
        // Gravity lies only along +z, so the phone reads as lying flat, face up.
        send(compass.accelerometer, 0f, 0f, 9.81f);
        // Field of strength 20 pointing towards the given heading, plus a downward part. For 90°
        // the reading is x = -20, y ≈ 0, and getOrientation turns it back into 90°. For 200° it
        // gives -160°, which a maps to 200.
        send(compass.magneticSensor, (float) (-20 * Math.sin(radians)), (float) (20 * Math.cos(radians)), -40f);
    }

    // The colour at the centre of the picture that the view shows; the designs tell apart by it.
    static int shownColour(ImageView view) throws InterruptedException {
        // Casts to BitmapDrawable, so a view showing any other kind of drawable throws
        // ClassCastException.
        return centre(((BitmapDrawable) shown(view)).getBitmap());
    }

    // What the view shows once the image loader's threads and the layout have run, within about six
    // seconds.
    static Drawable shown(ImageView view) throws InterruptedException {
        // Each round sleeps 10 ms of real time for the loader's threads, then advances the main
        // looper by 20 ms so posted results are delivered. It returns null if nothing appears
        // after 600 rounds.
        for (int i = 0; i < 600 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowMainLooper().idleFor(Duration.ofMillis(20));
        }
        return view.getDrawable();
    }

    static int colourOf(int drawableId) {
        // Only the centre pixel is compared, so the decoded resource and the shown bitmap may
        // differ in size.
        return centre(BitmapFactory.decodeResource(app().getResources(), drawableId));
    }

    private static int centre(Bitmap bitmap) {
        // Integer halving: a 5×5 bitmap is read at (2,2).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void send(Sensor sensor, float... values) {
        // Delivered at once, on the calling thread, to every listener registered with the shadow
        // sensor manager.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }
}
