/*
 * Shares the database helper and the sounding-table settings among the tank screens, and reads
 * table values by level. initTables must run first: it opens the database named in preferences and
 * reads soundTableInfo to choose two column pairs and their blend fractions. lookupSoundValue
 * interpolates a tank's table with those settings, and for tank type 2 it maps the result through
 * allTanks.
 */
package app.tanks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.example.fuelcalculation.R;

import appbar.ToolbarHost;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SoundTableViewModel extends ViewModel {
    public Context context;
    public TankDatabaseHelper dbHelper;
    public int firstColumn;
    public double fractionA;
    public double fractionB;
    public ToolbarHost listener;
    public int maxLevel;
    public int secondColumn;
    public int selectedMenu = R.id.button_menu_vlsfo;
    public int tankType;

    // Corrects a volume to 15 degrees using an expansion coefficient chosen by density range
    public static double correctedVolume(double volume, double density, double temperature) {
        double alpha;
        if (density <= 0.0d) {
            return 0.0d;
        }
        double deltaT = temperature - 15.0d;
        // The band limits use density times 1000, so 0.85 becomes 850 and falls in the last band,
        // giving α of about 0.00083.
        double densityKg = 1000.0d * density;
        if (densityKg <= 770.0d) {
            alpha = ((densityKg * 0.43884d) + 346.42278d) / Math.pow(densityKg, 2.0d);
        } else if (densityKg < 778.0d) {
            alpha = (2680.32d / Math.pow(densityKg, 2.0d)) + (-0.0033612d);
        } else if (densityKg < 839.0d) {
            alpha = ((0.0d * densityKg) + 594.5418d) / Math.pow(densityKg, 2.0d);
        } else {
            alpha = ((0.48618d * densityKg) + 186.9696d) / Math.pow(densityKg, 2.0d);
        }
        // The factor exp(−αΔT(1 + 0.8αΔT)) is rounded away from zero at six decimals, then
        // multiplied by the volume and by the density less 0.0011. At 15 degrees ΔT is 0 and the
        // factor is 1, so a density of 0.85 gives 0.8489 × volume.
        return (density - 0.0011d) * (roundTo(Math.pow(2.718281828459045d, -((alpha * deltaT * 0.8d) + 1.0d) * alpha * deltaT), 6, 0) * volume);
    }

    public static double roundTo(double value, int scale, int roundingMode) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 at scale 2 with mode 4
        // (half up) gives 2.67. Mode 0 rounds away from zero.
        return new BigDecimal(value).setScale(scale, roundingMode).doubleValue();
    }

    public final SQLiteDatabase readDatabase() {
        SQLiteOpenHelper sQLiteOpenHelper = this.dbHelper;
        if (sQLiteOpenHelper != null) {
            return sQLiteOpenHelper.getReadableDatabase();
        }
        return null;
    }

    // Interpolates the sounding table between neighbouring rows and between the two selected column pairs
    public final double lookupSoundValue(double level, String table) {
        double result;
        ArrayList arrayList = new ArrayList();
        Cursor cursor = readDatabase().query(table, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            arrayList.add(Integer.valueOf(cursor.getInt(0) * 10));
        }
        cursor.moveToLast();
        int lastLevel = cursor.getInt(0) * 10;
        this.maxLevel = lastLevel;
        double scaledLevel = level * 1000.0d;
        int levelIndex = (int) scaledLevel;
        // A level at or above the last key returns the last row's first A column as it is, without
        // row interpolation and without the B pair.
        if (levelIndex >= lastLevel) {
            result = cursor.getDouble(this.firstColumn);
        } else {
            if (levelIndex <= 0) {
                levelIndex = 0;
            }
            cursor.moveToFirst();
            int size = arrayList.size();
            int row = 0;
            // Keys were scaled by 10 to compare with level × 1000 as ints, and the scan stops at
            // the first key above the level, so row − 1 is the lower bracketing row. With keys 0,
            // 10, 20 and level 0.15, the index is 150, row ends at 2, rows keyed 10 and 20 are
            // used, and rowFraction is 0.5.
            while (row < size && levelIndex >= ((Integer) arrayList.get(row)).intValue()) {
                row++;
            }
            cursor.moveToPosition(row - 1);
            int lowerRow = cursor.getInt(0);
            // Table values are rounded half up to two decimals before any interpolation.
            double lowerA0 = roundTo(cursor.getDouble(this.firstColumn), 2, 4);
            double lowerA1 = roundTo(cursor.getDouble(this.firstColumn + 1), 2, 4);
            double lowerB0 = roundTo(cursor.getDouble(this.secondColumn), 2, 4);
            double lowerB1 = roundTo(cursor.getDouble(this.secondColumn + 1), 2, 4);
            cursor.moveToNext();
            int upperRow = cursor.getInt(0);
            double upperA0 = roundTo(cursor.getDouble(this.firstColumn), 2, 4);
            double upperA1 = roundTo(cursor.getDouble(this.firstColumn + 1), 2, 4);
            double upperB0 = roundTo(cursor.getDouble(this.secondColumn), 2, 4);
            double upperB1 = roundTo(cursor.getDouble(this.secondColumn + 1), 2, 4);
            double rowFraction = ((level * 100.0d) - lowerRow) / (upperRow - lowerRow);
            double baseA = ((upperA0 - lowerA0) * rowFraction) + lowerA0;
            double baseB = ((upperB0 - lowerB0) * rowFraction) + lowerB0;
            double valueA = (((((upperA1 - lowerA1) * rowFraction) + lowerA1) - baseA) * this.fractionA) + baseA;
            // Each pair is first interpolated between the two rows, then blended from its first
            // toward its second column by its fraction; the A and B results are added.
            result = (((((upperB1 - lowerB1) * rowFraction) + lowerB1) - baseB) * this.fractionB) + baseB + valueA;
        }
        cursor.close();
        // Type 2 tanks map the result through the allTanks table
        if (this.tankType == 2) {
            // The result times 10 is added to the scaled level and clamped to 0..maxLevel, which
            // puts it in the same units as allTanks keys times 10.
            double shifted = (result * 10.0d) + scaledLevel;
            double cell = 0.0d;
            if (shifted <= 0.0d) {
                shifted = 0.0d;
            } else if (shifted >= this.maxLevel) {
                shifted = this.maxLevel;
            }
            Cursor query = readDatabase().query("allTanks", null, null, null, null, null, null);
            int columnIndex = query.getColumnIndex(table);
            while (query.moveToNext()) {
                cell = query.getDouble(columnIndex);
                // The scan stops at the first key above the shifted value, or at a cell holding
                // −1, in the allTanks column named like the tank's table.
                if (shifted < query.getInt(0) * 10 || cell == -1.0d) {
                    break;
                }
            }
            // After a −1 cell, or when every key has been passed, the previous row's value is
            // returned without interpolation.
            if (cell == -1.0d || query.getPosition() == query.getCount()) {
                query.moveToPrevious();
                double previousValue = query.getDouble(columnIndex);
                query.close();
                return previousValue;
            }
            double upperLevel = query.getInt(0);
            double upperValue = query.getDouble(columnIndex);
            query.moveToPrevious();
            double lowerLevel = query.getInt(0);
            double lowerValue = query.getDouble(columnIndex);
            query.close();
            return ((upperValue - lowerValue) * (((shifted / 10.0d) - lowerLevel) / (upperLevel - lowerLevel))) + lowerValue;
        }
        return result;
    }

    /**
     * The database file name is read under "name" in the "data" preferences. If no such file
     * exists, dbHelper becomes null and the column fields keep their earlier values.
     */
    public final void initTables(Context context) {
        this.context = context;
        this.maxLevel = 0;
        String dbName = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("name", "");
        if (context.getDatabasePath(dbName).exists()) {
            this.dbHelper = new TankDatabaseHelper(context.getApplicationContext(), dbName, null, 1);
            // Column offsets and interpolation fractions come from the soundTableInfo row
            Cursor query = readDatabase().query("soundTableInfo", null, null, null, null, null, null);
            query.moveToNext();
            // Only the first row of soundTableInfo is read. The A pair uses column 2 as step, 3 as
            // start, 4 as end and 9 as target, each held as hundredths in an int.
            int rangeA = (int) ((query.getDouble(4) - query.getDouble(3)) * 100.0d);
            int targetA = (int) Math.round(roundTo(query.getDouble(9), 3, 4) * 100.0d);
            int stepA = (int) (roundTo(query.getDouble(2), 3, 4) * 100.0d);
            int startA = (int) (roundTo(query.getDouble(3), 3, 4) * 100.0d);
            int upperA = startA;
            // upperA climbs by stepA until it passes the target or rangeA. For example, start 0,
            // end 2, step 0.5 and target 0.7 give rangeA 200, stepA 50 and target 70; upperA goes
            // 0, 50, 100, so lowerA is 50, firstColumn is 2 and fractionA is 0.4.
            while (upperA <= rangeA && targetA >= upperA) {
                upperA += stepA;
            }
            int lowerA = upperA - stepA;
            this.firstColumn = ((lowerA - startA) / stepA) + 1;
            this.fractionA = (double) (targetA - lowerA) / (upperA - lowerA);
            int rangeB = (int) ((query.getDouble(7) - query.getDouble(6)) * 100.0d);
            int targetB = (int) Math.round(roundTo(query.getDouble(8), 3, 4) * 100.0d);
            int stepB = (int) (query.getDouble(5) * 100.0d);
            int startB = (int) (roundTo(query.getDouble(6), 3, 4) * 100.0d);
            int upperB = startB;
            while (upperB <= rangeB && targetB >= upperB) {
                upperB += stepB;
            }
            int lowerB = upperB - stepB;
            // B columns follow the rangeA / stepA + 1 A columns that begin at column 1. With four
            // A steps and lowerB equal to startB, secondColumn is 6.
            this.secondColumn = (rangeA / stepA) + (((lowerB - startB) / stepB) + 1) + 1;
            this.fractionB = (double) (targetB - lowerB) / (upperB - lowerB);
            this.tankType = query.getInt(1);
            query.close();
            return;
        }
        this.dbHelper = null;
        Toast.makeText(context, "Database is not ready!", Toast.LENGTH_SHORT).show();
    }
}
