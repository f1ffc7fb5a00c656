/*
 * Checks SoundTableViewModel's table arithmetic against a tiny database built by model(): which
 * columns and fractions trim and heel select, how lookupSoundValue blends rows and columns for
 * both table types, and the density and rounding helpers. Each test builds a fresh model, because
 * model() must set the preferences before initTables reads them.
 */
package com.example.fuelcalculation;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tanks.SoundTableViewModel;

@RunWith(RobolectricTestRunner.class)
public class CalculationTest {
    @Test
    public void initTablesPicksTheColumnsAndFractionsOfTrimAndHeel() {
        SoundTableViewModel model = model(1, 0.25, 0.5);
        // The columns of T are sound 0, t0 1, t1 2, h0 3 and h1 4. Trim 0.25, with minimum 0 and
        // step 1, lands in t0 with fraction 0.25. Heel 0.5 lands in h0, the first heel column
        // after the two trim ones, with fraction 0.5.
        assertEquals(1, model.firstColumn);
        assertEquals(0.25, model.fractionA, 1e-9);
        assertEquals(3, model.secondColumn);
        assertEquals(0.5, model.fractionB, 1e-9);
        assertEquals(1, model.tankType);
    }

    @Test
    public void lookupBlendsRowsAndColumnsAndTakesTheLastRowAtTheTop() {
        SoundTableViewModel model = model(1, 0.25, 0.5);
        // Row 1 blends to 13.5: t0 10 plus 0.25 of the step to t1 20, plus 0.5 of h1 2. Input 0.5
        // lies halfway from row 0, whose values are all 0, which gives 6.75. Inputs at and past
        // the top row both give 20.0.
        assertEquals(6.75, model.lookupSoundValue(0.5, "T"), 1e-9);
        assertEquals(20.0, model.lookupSoundValue(2.0, "T"), 1e-9);
        assertEquals(20.0, model.lookupSoundValue(3.0, "T"), 1e-9);
    }

    @Test
    public void typeTwoMapsThroughAllTanksUpToItsEndMark() {
        // Type 2 reads allTanks instead, whose last row marks the end with T = -1.
        SoundTableViewModel model = model(2, 0, 0);
        assertEquals(11.0, model.lookupSoundValue(0.5, "T"), 1e-9);
        assertEquals(20.0, model.lookupSoundValue(1.5, "T"), 1e-9);
    }

    @Test
    public void correctedVolumeUsesFourDensityBands() {
        // Four densities at 35 degrees each fall in a different band; a density of 0 gives exactly
        // 0.
        assertEquals(73.07893513, SoundTableViewModel.correctedVolume(100, 0.75, 35), 1e-6);
        assertEquals(75.67465065, SoundTableViewModel.correctedVolume(100, 0.775, 35), 1e-6);
        assertEquals(78.39781458, SoundTableViewModel.correctedVolume(100, 0.8, 35), 1e-6);
        assertEquals(88.49769379, SoundTableViewModel.correctedVolume(100, 0.9, 35), 1e-6);
        assertEquals(84.89, SoundTableViewModel.correctedVolume(100, 0.85, 15), 1e-9);
        assertEquals(0.0, SoundTableViewModel.correctedVolume(100, 0, 35), 0);
        // The third argument picks the rounding: with 4, 2.675 comes out 2.67, and with 0, 1.0001
        // goes up to 1.01.
        assertEquals(2.67, SoundTableViewModel.roundTo(2.675, 2, 4), 0);
        assertEquals(1.01, SoundTableViewModel.roundTo(1.0001, 2, 0), 0);
    }

    /** A database of one tank table T (trim and heel 0 to 1 by 1) and its allTanks column. */
    private static SoundTableViewModel model(int type, double trim, double heel) {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("calc.db");
        file.getParentFile().mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            db.execSQL("CREATE TABLE soundTableInfo(id, type, trimStep, trimMin, trimMax, heelStep, heelMin, heelMax, heel, trim)");
            // trimStep, trimMin and trimMax of 1, 0 and 1 give two trim columns, t0 and t1; the
            // heel settings likewise give h0 and h1.
            db.execSQL("INSERT INTO soundTableInfo VALUES (1, ?, 1, 0, 1, 1, 0, 1, ?, ?)", new Object[]{type, heel, trim});
            db.execSQL("CREATE TABLE T(sound, t0, t1, h0, h1)");
            for (int row = 0; row <= 2; row++) {
                db.execSQL("INSERT INTO T VALUES (?, ?, ?, 0, ?)", new Object[]{row * 100, row * 10, row * 20, row * 2});
            }
            db.execSQL("CREATE TABLE allTanks(level, T)");
            for (int row = 0; row <= 3; row++) {
                db.execSQL("INSERT INTO allTanks VALUES (?, ?)", new Object[]{row * 50, row == 3 ? -1 : row * 10});
            }
        }
        // commit finishes the write before initTables reads the name.
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("name", "calc.db").commit();
        SoundTableViewModel model = new SoundTableViewModel();
        model.initTables(context);
        return model;
    }
}
