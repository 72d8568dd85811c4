package d.c.b.b.a;

// Stand-in for the ads SDK's load error; toString() says why the load failed.
public class k {
    private final String message;

    public k(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return this.message;
    }
}
