/*
 * Dialog button listener for the activity given at construction; it ignores which button was
 * pressed and always finishes that activity.
 */
package d.d.a;

import android.app.Activity;
import android.content.DialogInterface;

// Yes on the "no compass" alert: closes the app by finishing the splash screen.
public class e_2 implements DialogInterface.OnClickListener {
    private final Activity activity;

    public e_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
