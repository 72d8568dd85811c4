/*
 * Keeps the newest accelerometer and magnetometer readings and, once both have arrived, turns them
 * into a heading from 0 up to 360 degrees that it passes to the listener field. The sensors are
 * looked up once, in the constructor. Nothing here registers this object with sensorManager, so
 * callers must do that for events to arrive. Every event from either sensor recomputes the heading
 * from the newest pair of readings.
 */
package d.d.a;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

// Listens to the accelerometer and the magnetometer and tells the heading to the listener.
public class a implements SensorEventListener {
    public c_2 listener;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magneticSensor;
    private float[] gravity;
    private float[] geomagnetic;

    public a(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magneticSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            this.gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            this.geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // No heading is produced until both readings exist, and none when getRotationMatrix
        // returns false, as it does when gravity is too weak to give a direction.
        if (this.gravity == null || this.geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, this.gravity, this.geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // getOrientation gives the azimuth in radians from -π to π, so adding 360 and taking the
        // remainder moves negative angles into range: -160° becomes 200°, while 90° stays 90°.
        float azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        if (this.listener != null) {
            this.listener.onAzimuthChanged(azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
