/*
 * Turns seek bar progress into a trim value: minTrim plus progress in hundredths, clamped to
 * minTrim..maxTrim and shown rounded half up to two decimals. fromUser is not checked, so progress
 * set by code, such as the trim buttons, also rewrites trimValue.
 */
package app.tanks;

import android.widget.SeekBar;

import com.example.fuelcalculation.TrimHeelFragment;

import java.math.BigDecimal;

public final class TrimHeelSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final TrimHeelFragment fragment;

    public TrimHeelSeekBarListener(TrimHeelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // If the trim already lies outside the range, progress changes are ignored and the text is
        // left as it was.
        if (
                fragment.trimValue <= fragment.maxTrim &&
                fragment.trimValue >= fragment.minTrim
        ) {
            // Progress is counted in hundredths above the minimum trim
            fragment.trimValue = fragment.minTrim;
            // Dividing by 100.0 keeps the fraction; for example minTrim -2.0 and progress 250 give
            // 0.5.
            fragment.trimValue += progress / 100.0;

            fragment.trimValue = Math.max(fragment.minTrim, fragment.trimValue);
            fragment.trimValue = Math.min(fragment.maxTrim, fragment.trimValue);

            fragment.trimText.setText(String.valueOf(fragment.viewModel.roundTo((double) fragment.trimValue, 2, BigDecimal.ROUND_HALF_UP)));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
