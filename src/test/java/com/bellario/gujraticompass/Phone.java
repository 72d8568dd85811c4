package com.bellario.gujraticompass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;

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
        shadowOf(app().getPackageManager()).setSystemFeature(name, true);
    }

    static void sensor(int type) {
        sensors().addSensor(ShadowSensor.newInstance(type));
    }

    static void compass() {
        feature("android.hardware.sensor.compass");
        sensor(Sensor.TYPE_ACCELEROMETER);
        sensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    static void flashCamera() {
        feature("android.hardware.camera.flash");
        shadowOf(app().getSystemService(CameraManager.class))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    // One reading of a phone lying flat with its top towards the given heading.
    static void heading(d.d.a.a compass, double degrees) {
        double radians = Math.toRadians(degrees);
        send(compass.c, 0f, 0f, 9.81f);
        send(compass.d, (float) (-20 * Math.sin(radians)), (float) (20 * Math.cos(radians)), -40f);
    }

    private static void send(Sensor sensor, float... values) {
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }
}
