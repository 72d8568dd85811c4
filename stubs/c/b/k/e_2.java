package c.b.k;

import android.app.ActionBar;

// Stand-in for the support library's action bar: hands on to the framework's ActionBar.
public class e_2 {
    private final ActionBar actionBar;

    public e_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(CharSequence title) {
        this.actionBar.setTitle(title);
    }

    public void c(boolean showHomeAsUp) {
        this.actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
