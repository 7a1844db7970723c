// Stand-in for FiveAd's SDK entry point (com.five_corp.ad is not served; no network).
package com.five_corp.ad;

import android.content.Context;

public class FiveAd {
    private FiveAd() {
    }

    /**
     * Nothing to set up without a network.
     */
    public static void initialize(Context context, FiveAdConfig config) {
    }
}
