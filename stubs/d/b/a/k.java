package d.b.a;

import android.widget.ImageView;

import java.util.concurrent.Executor;

// Stand-in for the image loader's request: shows a drawable resource in an ImageView.
public class k<T> {
    private final int resId;

    k(int resId) {
        this.resId = resId;
    }

    public void a(ImageView view) {
        view.setImageResource(this.resId);
    }

    public void a(final d.b.a.t.k.d_2 target, Object listener, k<?> options, Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                a(target.view);
            }
        });
    }
}
