/*
 * Drives SecongPage through Robolectric and checks what a user sees and does. It covers the grid
 * contents and its inset padding, the links each tap opens, and the rate dialog on the third
 * launch. It also checks the banner's height, loads and destroys, and the pace of interstitials.
 * Results are read from intents Robolectric records and from log entries written under fixed tags.
 */
package com.Telsalor.gold;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SecongPageTest extends AppTest {

    /**
     * Keeps only the message text of a tag's entries, in logging order, so whole sequences compare
     * with List.of.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void gridShowsTheUrlsInOrderInThreeColumnsPaddedForTheSystemBars() throws Exception {
        SecongPage page = openGrid();
        RecyclerView grid = page.findViewById(R.id.rcvMain);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(99, grid.getAdapter().getItemCount());
        for (int i = 0; i < 99; i++) {
            // The list runs gold1 to gold99 in order, so index i holds number i + 1.
            assertEquals("https://www.images.example/gold/gold" + (i + 1) + ".jpg", page.imgArrylist.get(i));
        }
        // The served gold1.jpg is 40 x 30 px and gold2.jpg 36 x 24.
        assertImage((ImageView) cell(page, 0), 40, 30);
        assertImage((ImageView) cell(page, 1), 36, 24);

        View root = page.findViewById(android.R.id.content);
        // Top inset 24 px and bottom 48 px, dispatched to the content view; the top text must take
        // the first as padding and the bottom frame the second.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, page.findViewById(R.id.textMore1).getPaddingTop());
        assertEquals(48, page.findViewById(R.id.frame1).getPaddingBottom());
    }

    @Test
    public void tappingACellOpensThePagerAtItsPositionWithTheList() {
        SecongPage page = openGrid();
        // Goes through the adapter's listener, which also counts a tap toward the interstitial
        // before starting the pager.
        cell(page, 5).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing extra fail instead of passing as position 0.
        assertEquals(5, intent.getIntExtra("pos", -1));
        assertEquals(page.imgArrylist, intent.getStringArrayListExtra("list"));
    }

    @Test
    public void storeLinkOpensTheDevelopersPageInTheStore() {
        SecongPage page = openGrid();
        page.findViewById(R.id.textGoMarketSecondPage).performClick();
        assertStoreIntent(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void privacyLinkOpensInfoPageWithThePrivacyText() {
        SecongPage page = openGrid();
        page.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());
        InfoPage info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        // InfoPage's layout root sits as the first child of android.R.id.content and must be a
        // TextView.
        TextView text = (TextView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(info.getString(R.string.privacy_text), text.getText().toString());
    }

    @Test
    public void rateDialogShowsFromTheThirdLaunchAndLogsTheChosenButton() {
        for (int launch = 1; launch <= 3; launch++) {
            openGrid();
            // Each openGrid is a fresh launch; the dialog must be absent after launches 1 and 2
            // and present after 3.
            assertEquals("launch " + launch, launch == 3, ShadowDialog.getLatestDialog() != null);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs whatever the click posted to the main looper before the log is read.
        shadowOf(getMainLooper()).idle();
        // Exactly one entry under SecongPage's full class name: the neutral button's constant, -3,
        // as text.
        assertEquals(List.of(Integer.toString(AlertDialog.BUTTON_NEUTRAL)), logs(SecongPage.class.getName()));
    }

    @Test
    @Config(qualifiers = "w320dp-xhdpi")
    public void bannersAreSizedFromTheWidthLoadedOnceAndDestroyedWithTheScreenOrWhenLoadedLate() {
        // Both screens are set up before the loop, so both banners have loaded before either is
        // closed.
        ActivityController<?>[] screens = {
                Robolectric.buildActivity(SecongPage.class).setup(),
                Robolectric.buildActivity(WallpaerPagerActivity.class, new Intent()
                        .putStringArrayListExtra("list", new ArrayList<>(List.of("a")))).setup()};
        int[] spacers = {R.id.SpaceAdsSecondPage, R.id.spaceAdFullWallpaper};
        String unit = screens[0].get().getString(R.string.Banner_Ad_Unit_ID);
        // Under w320dp-xhdpi, stickySize gives round(320 × 50 / 320) = 50 dp, and density 2 makes
        // 100 px, which each spacer must match.
        int height = BannerAdSize.stickySize(screens[0].get(), 320).getHeightInPixels(screens[0].get());
        for (int i = 0; i < 2; i++) {
            BannerAdView banner = screens[i].get().findViewById(R.id.adContainerView);
            // Forces another layout pass; the banner must not load again from it, which the log
            // check below confirms.
            banner.requestLayout();
            shadowOf(getMainLooper()).idle();
            assertEquals(height, screens[i].get().findViewById(spacers[i]).getLayoutParams().height);

            // Closing the screen releases the banner, and so does a load that ends after it is gone.
            screens[i].pause().stop().destroy();
            // A load started after destroy, whose callback the idle below delivers to a screen
            // that is gone.
            banner.loadAd(new AdRequest.Builder().build());
            shadowOf(getMainLooper()).idle();
        }
        // The first two loads are the two screens' own, made before either closes. Each screen
        // then logs destroy on close, the test's late loadAd, and a destroy when that load ends.
        assertEquals(List.of("loadAd " + unit, "loadAd " + unit, "destroy " + unit, "loadAd " + unit, "destroy " + unit,
                "destroy " + unit, "loadAd " + unit, "destroy " + unit), logs("BannerAdView"));
    }

    @Test
    public void everySecondTapShowsTheLoadedInterstitialAndReloadsIt() {
        SecongPage page = openGrid();
        String shown = "show " + page.getString(R.string.Interstitial_Ad_Unit_ID) + " on SecongPage";
        // Log count after taps 1 to 5. Tap 2 gets a loader and, after the idle, a loaded ad, but
        // shows nothing. Tap 4 shows that ad. Odd taps show nothing.
        int[] showsAfterTap = {0, 0, 0, 1, 1};
        Object loaderAfterSecondTap = null;
        for (int tap = 1; tap <= 5; tap++) {
            cell(page, 0).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("tap " + tap, showsAfterTap[tap - 1], logs("InterstitialAd").size());
            if (tap == 1) {
                assertNull(MainActivity.mInterstitialAdLoader);
            } else if (tap == 2) {
                loaderAfterSecondTap = MainActivity.mInterstitialAdLoader;
                assertNotNull(MainActivity.mInterstitialAd);
            }
        }
        // The loader from tap 2 has been replaced, so the ad is loaded again after it is shown.
        assertNotSame(loaderAfterSecondTap, MainActivity.mInterstitialAdLoader);
        // The single entry names the interstitial unit and SecongPage as the activity it was shown
        // on.
        assertEquals(List.of(shown), logs("InterstitialAd"));
    }
}
