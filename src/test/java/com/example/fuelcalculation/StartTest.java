/*
 * Starts the app on the sample database and checks the first screen: the toolbar, the first
 * group's rows with their bars and level icons, and the toast shown when the named database file
 * is missing.
 */
package com.example.fuelcalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void showsTheFirstGroupOfTheSampleDatabase() {
        MainActivity activity = Screens.start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Fuel Calculation", toolbar.getTitle().toString());
        assertTrue(toolbar.getMenu().findItem(R.id.list_menu_add_tank) != null);
        // Stored names show with spaces instead of underscores, FO_1P as FO 1P, each followed by
        // level/capacity in cubic metres.
        assertEquals(Arrays.asList("FO 1P 128.0/200.0M3", "No.1 FO Stbd 20.0/200.0M3", "FO Settling 20.0/30.0M3"),
                Screens.rows(activity));
        ProgressBar bar = Screens.list(activity).getChildAt(0).findViewById(R.id.item_progressbar);
        // The bar runs from 0 to the capacity 200 and is filled to the level 128.
        assertEquals(200, bar.getMax());
        assertEquals(128, bar.getProgress());
        // The fuller tank, at 128 of 200, gets the high icon; the one at 20 of 200 gets the low
        // icon.
        assertEquals(R.drawable.ic_sharp_local_gas_high, icon(activity, 0));
        assertEquals(R.drawable.ic_sharp_local_gas_low, icon(activity, 1));
    }

    @Test
    public void aMissingDatabaseShowsTheToastAndNoRows() {
        // Setting a name before start skips the first-start copy, so the activity looks for
        // gone.db, which was never installed.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("name", "gone.db").commit();
        MainActivity activity = Screens.start();
        assertEquals("Database is not ready!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Screens.list(activity).getChildCount());
    }

    private static int icon(MainActivity activity, int row) {
        ImageView image = Screens.list(activity).getChildAt(row).findViewById(R.id.item_imageView);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
