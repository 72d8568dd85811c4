/*
 * Checks at launch whether the device can act as a compass before opening the main screen. If the
 * system reports no compass feature, or there is no default magnetic field sensor, it shows an
 * alert whose positive button gets an e_2 listener built with this activity. Otherwise it starts
 * CompassActivity at once and removes itself.
 */
package com.bellario.gujraticompass;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Splash_Activity extends AppCompatActivity {
    public AlertDialog.Builder dialogBuilder;
    public SensorManager sensorManager;
    public Sensor magneticSensor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PackageManager packageManager = getPackageManager();

        this.sensorManager = (SensorManager) getApplicationContext().getSystemService(SENSOR_SERVICE);
        this.magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // Either check failing is enough to show the alert, so a device that claims the feature
        // but returns no sensor is stopped here too.
        if (!packageManager.hasSystemFeature("android.hardware.sensor.compass") || this.magneticSensor == null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The Material dialog theme exists only from API 21; older versions use the
                // builder's default theme.
                dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                dialogBuilder = new AlertDialog.Builder(this);
            }

            dialogBuilder.setTitle(R.string.no_compass_title);
            dialogBuilder.setMessage(R.string.no_compass_message);

            d.d.a.e_2 yesListener = new d.d.a.e_2(this);

            dialogBuilder.setPositiveButton(android.R.string.yes, yesListener);

            dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);

            dialogBuilder.create().show();
        }
        else {
            Intent intent = new Intent(this, CompassActivity.class);
            startActivity(intent);
            // Finishing means Back from the compass screen leaves the app instead of returning to
            // this screen.
            finish();
        }
    }
}
