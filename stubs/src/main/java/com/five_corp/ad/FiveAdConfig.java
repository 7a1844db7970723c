// Stand-in for FiveAd's FiveAdConfig (com.five_corp.ad is not served).
package com.five_corp.ad;

public class FiveAdConfig {
    public final String appId;
    public boolean isTest;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
