package c.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

// Stand-in for the support library's alert dialog: its builder makes a framework AlertDialog.
public class k {
    // The dialog's parts, written directly by the caller.
    public static class AlertParams {
        public Context a;
        public int c;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }

    public static class a {
        public final AlertParams a = new AlertParams();
        private final int theme;

        public a(Context context) {
            this(context, 0);
        }

        public a(Context context, int theme) {
            this.a.a = context;
            this.theme = theme;
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(this.a.a, this.theme)
                    .setIcon(this.a.c)
                    .setTitle(this.a.f)
                    .setMessage(this.a.h)
                    .setPositiveButton(this.a.i, this.a.j)
                    .create();
        }
    }
}
