// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served; the stand-in ads always load).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
