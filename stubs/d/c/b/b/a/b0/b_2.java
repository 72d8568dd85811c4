package d.c.b.b.a.b0;

// Stand-in for the ads SDK's initialisation status.
public class b_2 {
}
