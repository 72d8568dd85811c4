package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.c.b.b.a.f_2;

// Stand-in for the ads SDK's banner view. There is no ad server here, so it stays empty.
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Request ignored; the SDK loads an ad.
     */
    public void a(f_2 request) {
    }
}
