package d.b.a.t.k;

import android.widget.ImageView;

// Stand-in for the image loader's ImageView target.
public class d_2 {
    public final ImageView view;

    public d_2(ImageView view) {
        this.view = view;
    }
}
