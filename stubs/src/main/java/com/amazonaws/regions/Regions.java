// Stand-in for the AWS SDK's com.amazonaws.regions.Regions (not usable here): only the region the app names.
package com.amazonaws.regions;

public enum Regions {
    AP_NORTHEAST_1
}
