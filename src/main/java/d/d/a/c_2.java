/*
 * Passes each azimuth from a to the CompassActivity given at construction: first to the static
 * rotateCompass, then through compassHelper into headingText.
 */
package d.d.a;

import com.bellario.gujraticompass.CompassActivity;

// Turns the dial and writes the heading text for each new azimuth.
public class c_2 {
    private final CompassActivity activity;

    public c_2(CompassActivity activity) {
        this.activity = activity;
    }

    public void onAzimuthChanged(float azimuth) {
        CompassActivity.rotateCompass(this.activity, azimuth);
        this.activity.headingText.setText(this.activity.compassHelper.headingText(azimuth));
    }
}
