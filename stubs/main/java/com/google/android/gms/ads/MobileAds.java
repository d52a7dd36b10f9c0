/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served). An ad service is not
 * rebuilt here: this only lets the app's start run, and it serves no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
