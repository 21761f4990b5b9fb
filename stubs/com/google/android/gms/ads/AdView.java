// Stand-in for Google Play services' ad banner, which this build can't have: a grey bar where the
// ad would show. It loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        this(context, null);
    }

    /**
     * attrs only reach View, so ad size and unit id attributes are ignored. The library's AdView
     * reads both and needs them before loadAd.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
    }
}
