/*
 * Drives the trim-and-heel screen and the totals screen under Robolectric, checking what each
 * screen shows, what reaches the soundTableInfo table and what the first row of the tank list
 * shows. Each test starts its own activity, opens a screen by an options-menu id, and clicks or
 * reads views through the Screens helpers. Trim follows a seek bar on which progress 100 means 0.0
 * and each step is 0.01. Heel moves in steps of 0.1 between -1.0 and 1.0.
 */
package com.example.fuelcalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.SeekBar;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrimHeelTotalTest {
    @Test
    public void confirmWritesTrimAndHeelAndTheListFollows() {
        MainActivity activity = Screens.start();
        Screens.menu(activity, R.id.list_menu_modify_list_trim);
        View screen = activity.currentScreen.requireView();
        SeekBar seekBar = screen.findViewById(R.id.seekBar2);
        // The bar runs from 0 to 300 and sits at 100 for trim 0.0, so trim = (progress - 100) /
        // 100, which gives a range of -1.0 to 2.0.
        assertEquals(300, seekBar.getMax());
        assertEquals(100, seekBar.getProgress());

        // Plus and minus move the text and the bar together, so either one can be read afterwards.
        Screens.click(activity, R.id.imageView_trim_add);
        assertEquals("0.01", Screens.text(screen, R.id.textView_trim));
        assertEquals(101, seekBar.getProgress());
        Screens.click(activity, R.id.imageView_trim_minus);
        assertEquals("0.0", Screens.text(screen, R.id.textView_trim));
        // The buttons step from wherever the bar was set: 113 plus two steps is 115, shown as
        // 0.15.
        seekBar.setProgress(113);
        Screens.click(activity, R.id.imageView_trim_add);
        Screens.click(activity, R.id.imageView_trim_add);
        assertEquals("0.15", Screens.text(screen, R.id.textView_trim));
        seekBar.setProgress(200);
        assertEquals("1.0", Screens.text(screen, R.id.textView_trim));
        for (int i = 0; i < 6; i++) {
            Screens.click(activity, R.id.imageView_add_heel);
        }
        // Six steps up and one down leave heel at 0.5.
        Screens.click(activity, R.id.imageView_minus_heel);
        assertEquals("0.5", Screens.text(screen, R.id.textView_heel));

        Screens.click(activity, R.id.button_trim_heel);
        // The query rounds heel, so a value summed from 0.1 steps compares equal to 0.5.
        assertEquals(Arrays.asList("0.5", "1"), Screens.row(activity, "select round(heel, 2), trim from soundTableInfo"));
        // At trim 1.0 the table gives 129.28 and heel 0.5 adds 0.64, hence 129.92; the second
        // figure moves from 200.0 at trim and heel 0 to 202.0.
        assertEquals("FO 1P 129.92/202.0M3", Screens.rows(activity).get(0));

        // Trim 0.57 is 0.14 of the way from t(0.5) 128.64 to t(1.0) 129.28, plus heel 0.5's 0.64.
        Screens.menu(activity, R.id.list_menu_modify_list_trim);
        ((SeekBar) activity.currentScreen.requireView().findViewById(R.id.seekBar2)).setProgress(157);
        // The second confirm replaces the stored trim rather than adding to it: 129.37 matches
        // trim 0.57 on its own.
        Screens.click(activity, R.id.button_trim_heel);
        assertEquals("FO 1P 129.37/201.0M3", Screens.rows(activity).get(0));
    }

    @Test
    public void stepsStopAtTheLimitsAndCancelWritesNothing() {
        MainActivity activity = Screens.start();
        Screens.menu(activity, R.id.list_menu_modify_list_trim);
        View screen = activity.currentScreen.requireView();
        ((SeekBar) screen.findViewById(R.id.seekBar2)).setProgress(300);
        Screens.click(activity, R.id.imageView_trim_add);
        assertEquals("2.0", Screens.text(screen, R.id.textView_trim));
        Screens.click(activity, R.id.imageView_minus_heel);

        // The cancel must drop both the trim and the heel change.
        Screens.click(activity, R.id.button_trim_heel_cancel);
        assertTrue(activity.currentScreen instanceof TankListFragment);
        assertEquals(Arrays.asList("0", "0"), Screens.row(activity, "select heel, trim from soundTableInfo"));
        assertEquals("FO 1P 128.0/200.0M3", Screens.rows(activity).get(0));
    }

    @Test
    public void heelStepsStopAtTheLimitsAndTheMaximumHeelIsLookedUp() {
        MainActivity activity = Screens.start();
        Screens.menu(activity, R.id.list_menu_modify_list_trim);
        View screen = activity.currentScreen.requireView();
        // Eleven steps down would reach -1.1, but heel stops at -1.0; twenty-one steps up stop at
        // 1.0 in the same way.
        for (int i = 0; i < 11; i++) {
            Screens.click(activity, R.id.imageView_minus_heel);
        }
        assertEquals("-1.0", Screens.text(screen, R.id.textView_heel));
        for (int i = 0; i < 21; i++) {
            Screens.click(activity, R.id.imageView_add_heel);
        }
        assertEquals("1.0", Screens.text(screen, R.id.textView_heel));

        Screens.click(activity, R.id.button_trim_heel);
        // FO_1P at 3.2 m, trim 0: 0.4 of the way from row 300 to 350, t3 120 to 140 gives 128,
        // heel 1.0's h5 1.2 to 1.4 gives 1.28.
        assertEquals("FO 1P 129.28/200.0M3", Screens.rows(activity).get(0));
    }

    @Test
    public void totalsAddEachGroupAndReturnToTheList() {
        MainActivity activity = Screens.start();
        Screens.menu(activity, R.id.list_menu_total);
        View screen = activity.currentScreen.requireView();
        assertEquals("156.46 MT", Screens.text(screen, R.id.total_quality_number1));
        assertEquals("42.933 MT", Screens.text(screen, R.id.total_quality_number2));
        assertEquals("199.107 M3", Screens.text(screen, R.id.total_quality_number3));
        Screens.click(activity, R.id.total1_button_return);
        assertTrue(activity.currentScreen instanceof TankListFragment);

        // A tank of code 2 without its sounding table: its lookup throws, and the user is told.
        try (SQLiteDatabase db = Screens.database(activity)) {
            db.execSQL("insert into tankInfo values (7, 'No_table', 2, 10, 1, 0.9, 15, '')");
        }
        // The totals screen still opens and warns by toast that it left a tank out, instead of
        // throwing.
        Screens.menu(activity, R.id.list_menu_total);
        assertEquals("Some tanks could not be read: these totals are incomplete", ShadowToast.getTextOfLatestToast());
    }
}
