/*
 * Reaches the pager as a user does: it taps a grid cell and replays the intent the grid started,
 * so "pos" and "list" come from the real adapter. It checks the page count and the start page,
 * which falls back to 0 once "pos" is removed. It also checks the pixel size of the image on
 * screen, that the back control finishes the pager, and the store link.
 */
package com.Telsalor.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WallpaerPagerActivityTest extends AppTest {

    /** Opens the pager as the grid does, by tapping the cell at position. */
    private static Intent tapCell(int position) {
        SecongPage page = openGrid();
        cell(page, position).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    private static WallpaerPagerActivity openPager(Intent intent) {
        return Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
    }

    @Test
    public void pagerShowsEveryImageStartingAtPos() throws Exception {
        Intent intent = tapCell(2);
        ViewPager viewPager = openPager(intent).findViewById(R.id.viewPager);
        assertEquals(99, viewPager.getAdapter().getCount());
        assertEquals(2, viewPager.getCurrentItem());
        // The page on screen is the one at the pager's scroll offset; the served gold3.jpg is 30 x 40 px.
        View page = null;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            // ViewPager lays pages side by side and scrolls across them, and its child order need
            // not match page order, so the page on screen is the child whose left edge equals
            // scrollX.
            if (viewPager.getChildAt(i).getLeft() == viewPager.getScrollX()) {
                page = viewPager.getChildAt(i);
            }
        }
        assertImage((ImageView) page, 30, 40);

        // Reopens with the same intent minus "pos"; the pager must then start on page 0.
        intent.removeExtra("pos");
        assertEquals(0, ((ViewPager) openPager(intent).findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void backControlReturnsToTheGrid() {
        WallpaerPagerActivity pager = openPager(tapCell(0));
        pager.findViewById(R.id.linerImageBack).performClick();
        // Robolectric keeps no back stack to land on, so finishing the pager is what returning to
        // the grid means here.
        assertTrue(pager.isFinishing());
    }

    @Test
    public void storeLinkOpensTheDevelopersPageInTheStore() {
        WallpaerPagerActivity pager = openPager(tapCell(0));
        pager.findViewById(R.id.textButton2).performClick();
        assertStoreIntent(shadowOf(pager).getNextStartedActivity());
    }
}
