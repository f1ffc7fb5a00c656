/*
 * Runs when the delete dialog's yes button is pressed. It removes the swiped tank's row from
 * tankInfo by id, then rebuilds the list adapter for the bottom navigation's current tab so that
 * the removed row is gone from the list.
 */
package app.tanks;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.fuelcalculation.TankListFragment;

public final class DeleteTankListener implements DialogInterface.OnClickListener {
    public final PendingTankAction action;
    public final int tankId;

    public DeleteTankListener(PendingTankAction pendingTankAction, int tankId) {
        this.action = pendingTankAction;
        this.tankId = tankId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TankListFragment tankListFragment = this.action.fragment;
        // A selectedItemId of 10 or less deletes nothing; only the adapter's
        // notifyDataSetChanged() runs.
        if (tankListFragment.selectedItemId <= 10) {
            tankListFragment.adapter.notifyDataSetChanged();
            return;
        }
        SQLiteOpenHelper sQLiteOpenHelper = tankListFragment.viewModel.dbHelper;
        SQLiteDatabase writableDatabase = sQLiteOpenHelper != null ? sQLiteOpenHelper.getWritableDatabase() : null;
        // The row is matched on the id column alone, so two tanks with the same name are told
        // apart.
        writableDatabase.delete("tankInfo", "id = ?", new String[]{String.valueOf(this.tankId)});

        // The new adapter is also stored on the fragment, so later dialog refreshes call
        // notifyDataSetChanged on it rather than on the old one.
        tankListFragment.adapter = new TankListAdapter(tankListFragment.bottomNavigationView.getSelectedItemId(), tankListFragment.requireView(), tankListFragment.requireHost());

        tankListFragment.recyclerView.setAdapter(null);
        tankListFragment.recyclerView.setAdapter(tankListFragment.adapter);
    }
}
