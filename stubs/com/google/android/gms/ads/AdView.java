// Stand-in for the Mobile Ads banner view: a plain View that counts the ad requests it was given
// (either AdRequest class) and shows a grey placeholder once one was made.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /** How many ad requests were loaded into this banner. */
    public int requests;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd (either AdRequest class: the older one extends this one) */
    public void a(b.b.b.c.a.e request) {
        requests++;
        setBackgroundColor(Color.LTGRAY);
    }
}
