package d.c.b.b.a.d0;

import android.app.Activity;
import android.content.Context;

import d.c.b.b.a.f_2;
import d.c.b.b.a.k;

// Stand-in for the ads SDK's interstitial. There is no ad server here, so every load fails.
public abstract class a {
    public static void a(Context context, String unitId, f_2 request, b_2 callback) {
        // Always fails here; the SDK loads from a server.
        callback.a(new k("No ad server for ad unit " + unitId));
    }

    public abstract void a(Activity activity);
}
