/*
 * Shows full-screen wallpapers in a swipeable pager, opening at the image chosen by the launching
 * screen, with a bottom banner ad, a store link and a back button. The launching intent supplies
 * the URL list under "list" and the start index under "pos", and both go directly to PagerAdapter
 * and the view pager. For the banner, a spacer is sized to the banner's height, a one-shot layout
 * listener loads the ad once the container has a real width, and the banner is destroyed in
 * onDestroy or when a load finishes after the activity is gone.
 */
package com.Telsalor.gold;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.gold.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {

    /**
     * Replaced in onCreate by the list from the launching intent.
     */
    ArrayList<String> allImageList = new ArrayList<>();
    /**
     * Index of the page shown first; it is 0 when the intent has no "pos" extra.
     */
    int pos;
    private ActivityWallpaerPagerBinding mBinding;
    private BannerAdView mediation_banner_yandex = null;

    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        // Pads the header by the status bar height and the bottom frame by the navigation bar
        // height, and returns the insets unconsumed so child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {

            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore2.setPadding(0, systemBars.top, 0, 0);

            mBinding.frame2.setPadding(0, 0, 0, systemBars.bottom);

            return insets;
        });

        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ensure you call it only once
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });
        // Reserves the banner's height before layout; the container width is still 0 here, so
        // getAdSize falls back to the screen width.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();

        // get intent and apply data
        pos = getIntent().getIntExtra("pos", 0);
        // The launching screen must supply this extra, and the adapter receives it unchanged.
        allImageList = getIntent().getStringArrayListExtra("list");

        PagerAdapter pagerAdapter = new PagerAdapter(WallpaerPagerActivity.this, allImageList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Jumps to the chosen image, e.g. pos 5 opens the sixth URL; this works because the
        // adapter is already set, so the index refers to its pages.
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper"));
                i.setPackage("com.android.vending");
                startActivity(i);
            }
        });
        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Behaves like the system back action and returns to the previous screen.
                onBackPressed();
            }
        });
    }
    /**
     * Converts pixels to dp for the sticky banner size, e.g. a 720px container at density 2.0 is
     * 360dp.
     */
    private BannerAdSize getAdSize() {
        // Determine the width of the banner.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);
        return BannerAdSize.stickySize(this, adWidth);
    }
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        final BannerAdView adView = mBinding.adContainerView;
        adView.setAdSize(adSize);
        adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));

        adView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Destroys a banner whose load finished after the activity was destroyed.
                if(isDestroyed()){
                    if (mediation_banner_yandex != null) {
                        mediation_banner_yandex.destroy();
                    }
                }
            }
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                // Ad failed to load
            }
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
            }
            @Override
            public void onLeftApplication() {
                // Called when user is about to leave the application after clicking on the ad.
            }
            @Override
            public void onReturnedToApplication() {
                // Called when user returned to the application after clicking on the ad.
            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {
                // Called when an impression is recorded for an ad.
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    @Override
    protected void onDestroy() {
        // Still null if the activity is destroyed before the first layout pass, when no banner was
        // loaded.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }


}
