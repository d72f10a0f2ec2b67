// Stand-in for the ad service's SDK: a sticky banner is as high as a 320 x 50 banner scaled to
// the given width.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {

    private final int heightDp;

    private BannerAdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(Math.round(widthDp * 50 / 320f));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
