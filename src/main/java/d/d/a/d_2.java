/*
 * Rounds the azimuth and uses it to index an eight-name array that is loaded from resources once,
 * at construction.
 */
package d.d.a;

import android.content.Context;

import com.bellario.gujraticompass.R;

// Heading text: whole degrees and the Gujarati name of the nearest of the eight directions.
public class d_2 {
    private final String[] directions;

    public d_2(Context context) {
        this.directions = context.getResources().getStringArray(R.array.directions);
    }

    public String headingText(float azimuth) {
        // % 360 folds a reading of 359.6, which rounds to 360, back to 0. That puts it in the
        // first (north) bucket.
        int degrees = Math.round(azimuth) % 360;
        // Each name covers 45 degrees centred on its direction: north from 338 to 22.
        return degrees + "° " + this.directions[(degrees + 22) / 45 % 8];
    }
}
