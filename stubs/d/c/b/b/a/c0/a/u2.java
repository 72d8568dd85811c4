package d.c.b.b.a.c0.a;

import android.content.Context;

import d.c.b.b.a.b0.b_2;
import d.c.b.b.a.b0.c_2;

// Stand-in for the ads SDK's entry point. Nothing to set up without an ad server.
public class u2 {
    private static final u2 INSTANCE = new u2();

    public static u2 b() {
        return INSTANCE;
    }

    public void a(Context context, String appId, c_2 listener) {
        listener.a(new b_2());
    }
}
