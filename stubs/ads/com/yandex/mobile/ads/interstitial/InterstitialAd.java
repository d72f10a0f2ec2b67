// Stand-in for the ad service's SDK: showing the ad logs its ad unit.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {

    private final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "show " + adUnitId + " on " + activity.getClass().getSimpleName());
    }
}
