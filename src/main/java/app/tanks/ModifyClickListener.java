/*
 * Handles the save and cancel buttons of the tank edit screen, chosen by type. Type 0 writes the
 * edited sound volume, density, temperature and alias to the tank's tankInfo row; any other value
 * only leaves the screen. A successful save and a cancel both navigate to the detail screen with
 * the fragment's detailArgs, so the same tank opens there again.
 */
package app.tanks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.example.fuelcalculation.ModifyFragment;
import com.example.fuelcalculation.R;

public final class ModifyClickListener implements View.OnClickListener {
    public final int type;
    public final ModifyFragment fragment;

    public ModifyClickListener(ModifyFragment modifyFragment, int type) {
        this.type = type;
        this.fragment = modifyFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ModifyFragment modifyFragment = this.fragment;
                // The helper comes from the view model, and initTables sets it only when the
                // database file exists.
                SQLiteOpenHelper sQLiteOpenHelper = modifyFragment.viewModel.dbHelper;
                SQLiteDatabase writableDatabase = sQLiteOpenHelper != null ? sQLiteOpenHelper.getWritableDatabase() : null;
                ContentValues contentValues = new ContentValues();
                // Empty or non-numeric text makes parseDouble throw: the form stays open with a
                // hint, and nothing is written.
                try {
                    contentValues.put("sound_volume", Double.parseDouble(modifyFragment.soundVolumeEdit.getText().toString()));
                    contentValues.put("density", Double.parseDouble(modifyFragment.densityEdit.getText().toString()));
                    contentValues.put("temperature", Double.parseDouble(modifyFragment.temperatureEdit.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(modifyFragment.requireContext(), modifyFragment.getString(R.string.hint_during_add), Toast.LENGTH_LONG).show();
                    return;
                }
                // tankName2 takes the alias text even when that text is empty.
                contentValues.put("tankName2", modifyFragment.aliasEdit.getText().toString());
                // Only the row with this tank id changes; tankName and oil_type keep their values.
                // Without a database (initTables has said so) nothing is written.
                if (writableDatabase != null) {
                    writableDatabase.update("tankInfo", contentValues, "id = ?", new String[]{String.valueOf(modifyFragment.tankId)});
                }
                // A failed parse has already returned, so this navigation only follows a write
                // attempt.
                modifyFragment.navController.navigate(R.id.action_modifyFragment_to_detailFragment, modifyFragment.detailArgs);
                return;
            default:
                ModifyFragment modifyFragment2 = this.fragment;
                // Cancel leaves the screen without touching the database.
                modifyFragment2.navController.navigate(R.id.action_modifyFragment_to_detailFragment, modifyFragment2.detailArgs);
                return;
        }
    }
}
