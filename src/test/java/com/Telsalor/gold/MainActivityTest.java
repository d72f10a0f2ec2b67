/*
 * Runs the launch path end to end: MainActivity must start SecongPage and finish itself, and that
 * intent, replayed, opens a grid of 99 cells.
 */
package com.Telsalor.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start command runs this: the launcher opens the grid, as the app does. */
public class MainActivityTest extends AppTest {

    @Test
    public void launcherOpensTheGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records started intents instead of launching them, so the grid is built by
        // hand from this one.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecongPage.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        SecongPage grid = Robolectric.buildActivity(SecongPage.class, next).setup().get();
        assertEquals(99, ((RecyclerView) grid.findViewById(R.id.rcvMain)).getAdapter().getItemCount());
    }
}
