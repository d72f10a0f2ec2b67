/*
 * Inflates activity_wallpaer_pager, whose root is a FrameLayout, and resolves the pager, back row,
 * store text, banner and its spacer once into final fields. Obtain it through inflate, since the
 * constructor is private, then pass getRoot to setContentView.
 */
package com.Telsalor.gold.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.Telsalor.gold.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * Binding for activity_wallpaer_pager.xml, written by hand as view binding would generate it.
 */
public final class ActivityWallpaerPagerBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView textMore2;
    @NonNull
    public final FrameLayout frame2;
    @NonNull
    public final BannerAdView adContainerView;
    @NonNull
    public final Space spaceAdFullWallpaper;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView textButton2;
    @NonNull
    public final LinearLayout linerImageBack;

    private ActivityWallpaerPagerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        textMore2 = rootView.findViewById(R.id.textMore2);
        frame2 = rootView.findViewById(R.id.frame2);
        // Same id as the grid screen's banner, so both screens find their banner the same way.
        adContainerView = rootView.findViewById(R.id.adContainerView);
        spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        viewPager = rootView.findViewById(R.id.viewPager);
        textButton2 = rootView.findViewById(R.id.textButton2);
        linerImageBack = rootView.findViewById(R.id.linerImageBack);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are ignored until the window attaches
        // it.
        return new ActivityWallpaerPagerBinding(
                (FrameLayout) inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}
