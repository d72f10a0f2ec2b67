/*
 * Base for the Robolectric tests. Before each test it starts the local HTTPS image host, whose
 * start returns early after the first call, so the server is started once per JVM. It also clears
 * static state that outlives an activity, since tests run one after another in the same JVM. After
 * each test it tears Glide down. Subclasses reuse its static helpers to open the grid, reach a
 * cell, wait for an image and check the store intent.
 */
package com.Telsalor.gold;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import hotchemi.android.rate.AppRate;
import imagehost.ImageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Starts the image host's replacement and resets the state Robolectric keeps between tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetSharedState() throws Exception {
        // Started here, after Robolectric has installed its security provider.
        ImageHost.start();
        // The tap counter, ad and loader are static on MainActivity, so a count or ad left by one
        // test would change when the next shows an interstitial.
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        // AppRate keeps its instance in a private static field named singleton; nulling it by
        // reflection makes the next launch build a new one.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @After
    public void tearDownGlide() {
        // Glide keeps one process-wide instance with its own threads and caches; tearing it down
        // keeps a cached bitmap or pending load out of the next test.
        Glide.tearDown();
    }

    static SecongPage openGrid() {
        return Robolectric.buildActivity(SecongPage.class).setup().get();
    }

    static View cell(SecongPage page, int position) {
        RecyclerView grid = page.findViewById(R.id.rcvMain);
        // Throws on a null holder when the position is not laid out on screen.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles the main looper while Glide's threads load, then checks the image's size in px. */
    static void assertImage(ImageView view, int width, int height) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 s. Each idle runs the callbacks Glide posts to the
        // main thread after decoding off it, and the loop stops as soon as a drawable is set.
        for (int i = 0; i < 400 && view.getDrawable() == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One "WxH" string, e.g. "40x30", shows both sizes in a single failure message.
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    static void assertStoreIntent(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper"), intent.getData());
        // The package restricts the intent to resolve only within the store app.
        assertEquals("com.android.vending", intent.getPackage());
    }
}
