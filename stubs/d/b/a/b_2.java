package d.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

// Stand-in for the image loader: its request manager loads drawable resources into views.
public class b_2 {
    public static b_2 a(Context context) {
        return new b_2();
    }

    public static b_2 b(Context context) {
        return new b_2();
    }

    public k<Drawable> a(Integer resId) {
        return new k<>(resId);
    }
}
