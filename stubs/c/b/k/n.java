package c.b.k;

import android.app.Activity;

// Stand-in for the support library's activity: the framework's Activity, with its action bar as n().
public class n extends Activity {
    public e_2 n() {
        return new e_2(getActionBar());
    }
}
