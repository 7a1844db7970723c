// Stand-in for Google Mobile Ads' AdView banner (play-services-ads is not served; no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty banner: inflates from XML (attributes such as adSize and adUnitId are ignored) and
 * loads nothing, as there is no ad network here.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
