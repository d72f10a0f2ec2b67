/*
 * Shows a three-column grid of 99 remote wallpaper images with a bottom banner ad, a rate-app
 * prompt, a link to the developer's store page and a link to InfoPage. onCreate wires it all up:
 * insets padding for edge-to-edge drawing, a spacer sized to the banner's height, a one-shot
 * layout listener that loads the banner once its container has a real width, and the grid adapter
 * over the URL list. showInterstitial and the two interstitial load methods share ad state through
 * static fields on MainActivity: a click counter, the current interstitial and its loader.
 * onDestroy destroys the banner and clears the shared loader, so no interstitial request is made
 * through a loader that still holds this destroyed activity.
 */
package com.Telsalor.gold;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.gold.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {

    /**
     * URLs handed to the grid adapter; filled once in onCreate, so each new instance starts with
     * its own list of the same 99 entries.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();
    private ActivitySecongPageBinding mBinding;
    /**
     * Refers to the same view as adContainerView once the layout callback has run; it stays null
     * until then, which is why every use checks it first.
     */
    private BannerAdView mediation_banner_yandex = null;
    /**
     * The layout passed here is replaced in onCreate by setContentView with the binding root, and
     * that binding is what the rest of the code reads.
     */
    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Lets content draw behind the status and navigation bars; the listener below adds the
        // padding that keeps the header and the bottom frame clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {

            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Only the header and the bottom frame are padded, e.g. a 24px status bar and a 48px
            // navigation bar give textMore1 24px top padding and frame1 48px bottom padding.
            mBinding.textMore1.setPadding(0, systemBars.top, 0, 0);

            mBinding.frame1.setPadding(0, 0, 0, systemBars.bottom);

            // Returned unconsumed so child views still receive the insets.
            return insets;
        });

        // Banner loading waits for the first layout pass so getAdSize can read the container's
        // real width instead of falling back to the screen width.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
                public void onGlobalLayout() {
                    // Ensure you call it only once
                    mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The field is kept so onDestroy, and the load callback if it finishes after
                    // the activity is gone, can destroy this banner.
                    mediation_banner_yandex = loadBannerAd(getAdSize());
                }
            });
        // Reserves the banner's height at the bottom before the ad arrives, so the ad will not
        // cover content; the container has no width yet at this point, so this height is computed
        // from the full screen width.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.SpaceAdsSecondPage.requestLayout();

        // monitor counts this creation as a launch, and the rate dialog appears once at least 3
        // launches are counted, with no wait after install; choosing the later button retries
        // after one day.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        // Only logs which dialog button was tapped.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);

        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper"));
                    // Restricts the view intent to the Play Store app, so the developer page opens
                    // there rather than in a browser.
                    i.setPackage("com.android.vending");
                    startActivity(i);
                }
            });

        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {
                    // Opens InfoPage on top of this activity, which stays in the back stack.
                    Intent intent = new Intent(SecongPage.this, InfoPage.class);
                    startActivity(intent);
                }
            });

        // The URLs differ only in their number, 1 to 99, and the order added here is the order of
        // the grid cells, three per row.
        imgArrylist.add("https://www.images.example/gold/gold1.jpg");
        imgArrylist.add("https://www.images.example/gold/gold2.jpg");
        imgArrylist.add("https://www.images.example/gold/gold3.jpg");
        imgArrylist.add("https://www.images.example/gold/gold4.jpg");
        imgArrylist.add("https://www.images.example/gold/gold5.jpg");
        imgArrylist.add("https://www.images.example/gold/gold6.jpg");
        imgArrylist.add("https://www.images.example/gold/gold7.jpg");
        imgArrylist.add("https://www.images.example/gold/gold8.jpg");
        imgArrylist.add("https://www.images.example/gold/gold9.jpg");
        imgArrylist.add("https://www.images.example/gold/gold10.jpg");
        imgArrylist.add("https://www.images.example/gold/gold11.jpg");
        imgArrylist.add("https://www.images.example/gold/gold12.jpg");
        imgArrylist.add("https://www.images.example/gold/gold13.jpg");
        imgArrylist.add("https://www.images.example/gold/gold14.jpg");
        imgArrylist.add("https://www.images.example/gold/gold15.jpg");
        imgArrylist.add("https://www.images.example/gold/gold16.jpg");
        imgArrylist.add("https://www.images.example/gold/gold17.jpg");
        imgArrylist.add("https://www.images.example/gold/gold18.jpg");
        imgArrylist.add("https://www.images.example/gold/gold19.jpg");
        imgArrylist.add("https://www.images.example/gold/gold20.jpg");
        imgArrylist.add("https://www.images.example/gold/gold21.jpg");
        imgArrylist.add("https://www.images.example/gold/gold22.jpg");
        imgArrylist.add("https://www.images.example/gold/gold23.jpg");
        imgArrylist.add("https://www.images.example/gold/gold24.jpg");
        imgArrylist.add("https://www.images.example/gold/gold25.jpg");
        imgArrylist.add("https://www.images.example/gold/gold26.jpg");
        imgArrylist.add("https://www.images.example/gold/gold27.jpg");
        imgArrylist.add("https://www.images.example/gold/gold28.jpg");
        imgArrylist.add("https://www.images.example/gold/gold29.jpg");
        imgArrylist.add("https://www.images.example/gold/gold30.jpg");
        imgArrylist.add("https://www.images.example/gold/gold31.jpg");
        imgArrylist.add("https://www.images.example/gold/gold32.jpg");
        imgArrylist.add("https://www.images.example/gold/gold33.jpg");
        imgArrylist.add("https://www.images.example/gold/gold34.jpg");
        imgArrylist.add("https://www.images.example/gold/gold35.jpg");
        imgArrylist.add("https://www.images.example/gold/gold36.jpg");
        imgArrylist.add("https://www.images.example/gold/gold37.jpg");
        imgArrylist.add("https://www.images.example/gold/gold38.jpg");
        imgArrylist.add("https://www.images.example/gold/gold39.jpg");
        imgArrylist.add("https://www.images.example/gold/gold40.jpg");
        imgArrylist.add("https://www.images.example/gold/gold41.jpg");
        imgArrylist.add("https://www.images.example/gold/gold42.jpg");
        imgArrylist.add("https://www.images.example/gold/gold43.jpg");
        imgArrylist.add("https://www.images.example/gold/gold44.jpg");
        imgArrylist.add("https://www.images.example/gold/gold45.jpg");
        imgArrylist.add("https://www.images.example/gold/gold46.jpg");
        imgArrylist.add("https://www.images.example/gold/gold47.jpg");
        imgArrylist.add("https://www.images.example/gold/gold48.jpg");
        imgArrylist.add("https://www.images.example/gold/gold49.jpg");
        imgArrylist.add("https://www.images.example/gold/gold50.jpg");
        imgArrylist.add("https://www.images.example/gold/gold51.jpg");
        imgArrylist.add("https://www.images.example/gold/gold52.jpg");
        imgArrylist.add("https://www.images.example/gold/gold53.jpg");
        imgArrylist.add("https://www.images.example/gold/gold54.jpg");
        imgArrylist.add("https://www.images.example/gold/gold55.jpg");
        imgArrylist.add("https://www.images.example/gold/gold56.jpg");
        imgArrylist.add("https://www.images.example/gold/gold57.jpg");
        imgArrylist.add("https://www.images.example/gold/gold58.jpg");
        imgArrylist.add("https://www.images.example/gold/gold59.jpg");
        imgArrylist.add("https://www.images.example/gold/gold60.jpg");
        imgArrylist.add("https://www.images.example/gold/gold61.jpg");
        imgArrylist.add("https://www.images.example/gold/gold62.jpg");
        imgArrylist.add("https://www.images.example/gold/gold63.jpg");
        imgArrylist.add("https://www.images.example/gold/gold64.jpg");
        imgArrylist.add("https://www.images.example/gold/gold65.jpg");
        imgArrylist.add("https://www.images.example/gold/gold66.jpg");
        imgArrylist.add("https://www.images.example/gold/gold67.jpg");
        imgArrylist.add("https://www.images.example/gold/gold68.jpg");
        imgArrylist.add("https://www.images.example/gold/gold69.jpg");
        imgArrylist.add("https://www.images.example/gold/gold70.jpg");
        imgArrylist.add("https://www.images.example/gold/gold71.jpg");
        imgArrylist.add("https://www.images.example/gold/gold72.jpg");
        imgArrylist.add("https://www.images.example/gold/gold73.jpg");
        imgArrylist.add("https://www.images.example/gold/gold74.jpg");
        imgArrylist.add("https://www.images.example/gold/gold75.jpg");
        imgArrylist.add("https://www.images.example/gold/gold76.jpg");
        imgArrylist.add("https://www.images.example/gold/gold77.jpg");
        imgArrylist.add("https://www.images.example/gold/gold78.jpg");
        imgArrylist.add("https://www.images.example/gold/gold79.jpg");
        imgArrylist.add("https://www.images.example/gold/gold80.jpg");
        imgArrylist.add("https://www.images.example/gold/gold81.jpg");
        imgArrylist.add("https://www.images.example/gold/gold82.jpg");
        imgArrylist.add("https://www.images.example/gold/gold83.jpg");
        imgArrylist.add("https://www.images.example/gold/gold84.jpg");
        imgArrylist.add("https://www.images.example/gold/gold85.jpg");
        imgArrylist.add("https://www.images.example/gold/gold86.jpg");
        imgArrylist.add("https://www.images.example/gold/gold87.jpg");
        imgArrylist.add("https://www.images.example/gold/gold88.jpg");
        imgArrylist.add("https://www.images.example/gold/gold89.jpg");
        imgArrylist.add("https://www.images.example/gold/gold90.jpg");
        imgArrylist.add("https://www.images.example/gold/gold91.jpg");
        imgArrylist.add("https://www.images.example/gold/gold92.jpg");
        imgArrylist.add("https://www.images.example/gold/gold93.jpg");
        imgArrylist.add("https://www.images.example/gold/gold94.jpg");
        imgArrylist.add("https://www.images.example/gold/gold95.jpg");
        imgArrylist.add("https://www.images.example/gold/gold96.jpg");
        imgArrylist.add("https://www.images.example/gold/gold97.jpg");
        imgArrylist.add("https://www.images.example/gold/gold98.jpg");
        imgArrylist.add("https://www.images.example/gold/gold99.jpg");

        // Three columns: 99 URLs fill exactly 33 rows.
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(SecongPage.this, 3));
        // The adapter receives this activity as its context and the list itself.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(SecongPage.this, imgArrylist);
        mBinding.rcvMain.setAdapter(adapter);

    }
    /**
     * Shows the shared interstitial on every second call. E.g. the counter going from 3 to 4 is
     * even, so a loaded ad is shown and a new one is requested, while 4 to 5 does nothing. Because
     * the counter is static on MainActivity, it keeps counting across recreations of this
     * activity. The reload also runs when no ad was ready, so a failed earlier load is retried.
     */
    public void showInterstitial() {
        // Show the ad if it's ready. Otherwise, don't obstruct users' experience.
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0) {
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(this);
            }
            reloadInterstitialAds();
        }
    }

    /**
     * Replaces the shared loader with a new one bound to this activity; its listener stores each
     * loaded ad in MainActivity.mInterstitialAd for the next showInterstitial. Once the activity
     * is destroyed, this is skipped so no new loader is tied to a dead activity.
     */
    public void reloadInterstitialAds(){
        if (!isDestroyed()) {
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    MainActivity.mInterstitialAd = interstitialAd;

                    Log.e("CheckAds","InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    Log.e("CheckAds","Failed to load interstitial ad: " + adRequestError.getDescription());
                }
            });

            // Must come after the loader is created, since loadInterstitialAd does nothing while
            // the shared loader is null.
            loadInterstitialAd();
        } else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }
    /**
     * Requests an interstitial for the unit ID in the string resources through the shared loader,
     * and the listener set by reloadInterstitialAds receives the result. With a null loader, as
     * after onDestroy, no request is made.
     */
    public void loadInterstitialAd() {
        if (MainActivity.mInterstitialAdLoader != null) {
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID))
                    .build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }
    /**
     * Converts the container width from pixels to dp for a sticky banner, e.g. 1080px at density
     * 2.75 gives 392.7, which rounds to 393dp; the ad SDK derives the banner height from that
     * width.
     */
    private BannerAdSize getAdSize() {
        // Determine the width of the banner.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Dividing by the float density keeps the fraction, so Math.round rounds rather than
        // truncates.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);

        return BannerAdSize.stickySize(this, adWidth);
    }
    /**
     * Sets the layout's banner view to the given size and the banner unit ID from resources,
     * attaches the event listener, starts the load and returns the same view so the caller can
     * keep it for later destruction.
     */
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        final BannerAdView adView = mBinding.adContainerView;
        adView.setAdSize(adSize);
        adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));

        adView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Covers a load that completes after the activity was destroyed: the banner is
                // destroyed here.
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
        // Releases the banner and the shared loader, which both hold this activity.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        // With the loader null, loadInterstitialAd skips requests until reloadInterstitialAds
        // builds a new loader.
        MainActivity.mInterstitialAdLoader = null;
        super.onDestroy();
    }
}
