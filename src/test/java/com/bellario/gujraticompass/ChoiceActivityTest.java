/*
 * Robolectric tests of picking, saving and showing the dial design. Robolectric records started
 * intents instead of launching them, so the tests chain screens by hand: the intent captured from
 * one activity is used to build the next. Designs are told apart by the centre pixel of the bitmap
 * a view shows, compared with the centre pixel of the drawable resource. Native graphics mode
 * makes those decoded bitmaps carry real pixels.
 */
package com.bellario.gujraticompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChoiceActivityTest {
    private static CompassActivity compass(Intent intent) {
        return Robolectric.buildActivity(CompassActivity.class, intent).setup().get();
    }

    private static int dialOf(CompassActivity activity) throws InterruptedException {
        return Phone.shownColour(activity.compassImage);
    }

    @Test
    public void chosenDesignIsSavedAndShown() throws InterruptedException {
        CompassActivity first = compass(null);
        first.choiceButton.performClick();
        Intent toChoice = shadowOf(first).getNextStartedActivity();
        Choice_Activity picker = Robolectric.buildActivity(Choice_Activity.class, toChoice).setup().get();
        ActionBar actionBar = picker.getSupportActionBar();
        assertEquals(picker.getString(R.string.choose_design), actionBar.getTitle());
        // A nonzero mask means the Up arrow is shown in the picker's action bar.
        assertNotEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(Phone.colourOf(R.drawable.coppercompass), Phone.shownColour(picker.copperCompassView));

        // Tapping the copper design must finish the picker and start a CompassActivity, whose
        // intent builds next.
        picker.copperCompassView.performClick();
        assertTrue(picker.isFinishing());
        CompassActivity next = compass(shadowOf(picker).getNextStartedActivity());
        assertEquals(Phone.colourOf(R.drawable.coppercompass), dialOf(next));
        // Copper is stored as 2; the second test shows that a stored 3 selects newcompass.
        assertEquals(2, next.getSharedPreferences("my_pref", 0).getInt("CHOICES", -1));

        // A fresh picker built from the same intent checks that the home (Up) item also finishes
        // it.
        Choice_Activity upPicker = Robolectric.buildActivity(Choice_Activity.class, toChoice).setup().get();
        upPicker.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(upPicker.isFinishing());
    }

    @Test
    public void extraWinsOverSavedDesignAndUnknownShowsNoDial() throws InterruptedException {
        // With no saved value and no extra, the dial shows papercompass.
        assertEquals(Phone.colourOf(R.drawable.papercompass), dialOf(compass(null)));
        // commit writes synchronously, so the activity built next reads 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", 0).edit().putInt("CHOICES", 3).commit();
        assertEquals(Phone.colourOf(R.drawable.newcompass), dialOf(compass(null)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompassActivity.class);
        // The choice extra 1 wins over the saved 3.
        assertEquals(Phone.colourOf(R.drawable.metalcompass), dialOf(compass(intent.putExtra("choice", 1))));
        // putExtra replaces the earlier value in the same intent. 7 matches no design, so shown
        // waits out its whole limit and returns null.
        assertNull(Phone.shown(compass(intent.putExtra("choice", 7)).compassImage));
    }
}
