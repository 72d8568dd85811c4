package d.c.b.b.a;

// Stand-in for the ads SDK's ad request and its builder.
public class f_2 {
    /**
     * Builder ignored; the SDK reads its settings.
     */
    public f_2(a builder) {
    }

    public static class a {
    }
}
