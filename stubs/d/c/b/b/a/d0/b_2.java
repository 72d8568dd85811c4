package d.c.b.b.a.d0;

import d.c.b.b.a.k;

// Stand-in for the ads SDK's interstitial load callback.
public abstract class b_2 {
    public abstract void a(k error);

    public abstract void a(Object ad);
}
