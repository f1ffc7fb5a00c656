package app.tanks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.example.fuelcalculation.R;
import com.example.fuelcalculation.TrimHeelFragment;

import java.math.BigDecimal;

/**
 * Handles the trim and heel step buttons and the leave buttons. Trim moves in steps of 0.01 and
 * heel in steps of 0.1.
 */
public final class TrimHeelClickListener implements View.OnClickListener {
    // 0/1: trim up/down, 2/3: heel up/down, 4: save and leave, other: leave
    public final int kind;
    public final TrimHeelFragment fragment;

    public TrimHeelClickListener(TrimHeelFragment fragment, int m) {
        this.kind = m;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                double progressValue;

                // A step is taken only while the value is inside the limit. The text below is
                // refreshed either way.
                if (fragment.trimValue < fragment.maxTrim) {
                    fragment.trimValue += 0.01;

                    // Seek bar progress counts hundredths above minTrim. For example, minTrim -2.0
                    // and trim 0.5 give 250. It is rounded to the nearest hundredth.
                    progressValue = (double) ((fragment.trimValue - fragment.minTrim) * 100);

                    fragment.seekBar.setProgress((int) Math.round(progressValue));
                }

                // Rounding half up to two decimals keeps the display tidy after repeated binary
                // 0.01 additions.
                fragment.trimText.setText(String.valueOf(fragment.viewModel.roundTo((double) fragment.trimValue, 2, BigDecimal.ROUND_HALF_UP)));

                break;

            case 1:
                if (fragment.trimValue > fragment.minTrim) {
                    fragment.trimValue -= 0.01;

                    progressValue = (double) ((fragment.trimValue - fragment.minTrim) * 100);

                    fragment.seekBar.setProgress((int) Math.round(progressValue));
                }

                fragment.trimText.setText(String.valueOf(fragment.viewModel.roundTo((double) fragment.trimValue, 2, BigDecimal.ROUND_HALF_UP)));

                break;

            case 2:
                // Heel has no seek bar, so only its text is updated. The limit is compared with the
                // heel rounded to two decimals, as case 4 compares, so drift from the 0.1
                // additions cannot take a step past it.
                if (fragment.viewModel.roundTo((double) fragment.heelValue, 2, BigDecimal.ROUND_HALF_UP) < fragment.maxHeel) {
                    fragment.heelValue += 0.1;
                }

                fragment.heelText.setText(String.valueOf(fragment.viewModel.roundTo((double) fragment.heelValue, 2, BigDecimal.ROUND_HALF_UP)));

                break;

            case 3:
                if (fragment.viewModel.roundTo((double) fragment.heelValue, 2, BigDecimal.ROUND_HALF_UP) > fragment.minHeel) {
                    fragment.heelValue -= 0.1;
                }

                fragment.heelText.setText(String.valueOf(fragment.viewModel.roundTo((double) fragment.heelValue, 2, BigDecimal.ROUND_HALF_UP)));

                break;

            case 4:
                // Values are compared after rounding to two decimals, so drift too small to show
                // does not count as a change.
                boolean isTrimChange = fragment.viewModel.roundTo((double) fragment.defaultTrim, 2, BigDecimal.ROUND_HALF_UP) != fragment.viewModel.roundTo((double) fragment.trimValue, 2, BigDecimal.ROUND_HALF_UP),
                        isHeelChange = fragment.viewModel.roundTo((double) fragment.defaultHeel, 2, BigDecimal.ROUND_HALF_UP) != fragment.viewModel.roundTo((double) fragment.heelValue, 2, BigDecimal.ROUND_HALF_UP);

                // Only write back when the rounded values differ from the stored ones
                if (isTrimChange | isHeelChange) {
                    SQLiteDatabase db = null;
                    if (fragment.viewModel.dbHelper != null) {
                        db = fragment.viewModel.dbHelper.getWritableDatabase();
                    }

                    ContentValues values = new ContentValues();
                    // Both columns are written even if only one changed. Only the row with id 1 is
                    // updated.
                    values.put("trim", fragment.trimValue);
                    values.put("heel", fragment.heelValue);

                    // Without a database (initTables has said so) nothing is written.
                    if (db != null) {
                        db.update("soundTableInfo", values, "id = ?", new String[] {"1"});
                    }
                }

                // Returns to the tank list whether or not anything was written.
                fragment.navController.navigate(R.id.action_trimHeelFragment_to_tankListFragment, null);

                break;

            default:
                fragment.navController.navigate(R.id.action_trimHeelFragment_to_tankListFragment, null);
        }
    }
}
