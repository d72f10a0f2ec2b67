// Stand-in for the ad service's SDK: no ads and no network. A load succeeds on the main thread
// and the banner shows as a plain solid block; loads and destroys are logged.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends FrameLayout {

    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("BannerAdView", "loadAd " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            setMinimumHeight(adSize.getHeightInPixels(getContext()));
            setBackgroundColor(Color.rgb(212, 175, 55));
            listener.onAdLoaded();
        });
    }

    public void destroy() {
        Log.i("BannerAdView", "destroy " + adUnitId);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
