/*
 * Handles the two buttons of the add-tank form, chosen by type: 0 saves the form as a new tankInfo
 * row, and any other value cancels. Saving reads the fragment's text fields and oil spinner, maps
 * the spinner text to an oil code, parses the four numbers and inserts through the shared view
 * model's database helper. Every path, saved or not, ends by navigating back to the tank list,
 * whose adapter rereads tankInfo when it is built.
 */
package app.tanks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.example.fuelcalculation.AddTankFragment;
import com.example.fuelcalculation.R;

public final class AddTankClickListener implements View.OnClickListener {
    public final int type;
    public final AddTankFragment fragment;

    public AddTankClickListener(AddTankFragment addTankFragment, int type) {
        this.type = type;
        this.fragment = addTankFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AddTankFragment addTankFragment = this.fragment;
                // Spaces become underscores after trimming, so " Tank 1 " is stored as "Tank_1";
                // the list adapter turns underscores back into spaces when it shows a name.
                String tankName = addTankFragment.tankNameEdit.getText().toString().trim().replace(" ", "_");
                String soundEnd = addTankFragment.soundEndEdit.getText().toString();
                String soundVolume = addTankFragment.soundVolumeEdit.getText().toString();
                String temperature = addTankFragment.temperatureEdit.getText().toString();
                String density = addTankFragment.densityEdit.getText().toString();
                // Name, end sounding and volume are checked first, then temperature and density;
                // if either check fails, control falls through to the hint below.
                if (!tankName.isEmpty() && !soundEnd.isEmpty() && !soundVolume.isEmpty()) {
                    if (!temperature.isEmpty() && !density.isEmpty()) {
                        String selectedOil = addTankFragment.oilTypeSpinner.getSelectedItem().toString();
                        // The list adapter uses 11, 21 and 31 as its three tab codes, and it shows
                        // codes of 10 or more without a sound-table lookup. A selection matching
                        // neither string keeps 31.
                        int oilType = 31;
                        if (selectedOil.equals(addTankFragment.getString(R.string.bottom_button1))) {
                            oilType = 11;
                        } else if (selectedOil.equals(addTankFragment.getString(R.string.bottom_button2))) {
                            oilType = 21;
                        }
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("tankName", tankName);
                        contentValues.put("oil_type", Integer.valueOf(oilType));
                        // Only emptiness is checked above, so non-numeric text, such as a lone dot,
                        // is caught here and handled like a missing field: nothing is inserted.
                        try {
                            contentValues.put("soundEnd", Double.valueOf(soundEnd));
                            contentValues.put("sound_volume", Double.valueOf(soundVolume));
                            contentValues.put("density", Double.valueOf(density));
                            contentValues.put("temperature", Double.valueOf(temperature));
                        } catch (NumberFormatException e) {
                            Toast.makeText(addTankFragment.requireContext(), addTankFragment.getString(R.string.hint_during_add), Toast.LENGTH_LONG).show();
                            addTankFragment.navController.navigate(R.id.action_addTankFragment_to_tankListFragment, null);
                            return;
                        }
                        // tankName2 starts empty; the modify screen's alias field writes it later.
                        contentValues.put("tankName2", "");
                        SQLiteOpenHelper sQLiteOpenHelper = addTankFragment.viewModel.dbHelper;
                        SQLiteDatabase writableDatabase = sQLiteOpenHelper != null ? sQLiteOpenHelper.getWritableDatabase() : null;
                        // Without a database (initTables has said so) nothing is inserted.
                        if (writableDatabase != null) {
                            writableDatabase.insert("tankInfo", null, contentValues);
                            writableDatabase.close();
                        }
                        addTankFragment.navController.navigate(R.id.action_addTankFragment_to_tankListFragment, null);
                        return;
                    }
                }
                // With a missing field the form still navigates away, so
                // the entry is discarded.
                Toast.makeText(addTankFragment.requireContext(), addTankFragment.getString(R.string.hint_during_add), Toast.LENGTH_LONG).show();
                addTankFragment.navController.navigate(R.id.action_addTankFragment_to_tankListFragment, null);
                return;
            default:
                this.fragment.navController.navigate(R.id.action_addTankFragment_to_tankListFragment, null);
                return;
        }
    }
}
