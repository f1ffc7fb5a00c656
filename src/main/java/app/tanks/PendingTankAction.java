/*
 * Supplies the swipe callback for the tank list. A swiped row's tank id is read from its detail
 * icon tag, and a confirmation dialog is shown. The yes button deletes that tank through
 * DeleteTankListener, and the no button only refreshes the list.
 */
package app.tanks;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fuelcalculation.R;
import com.example.fuelcalculation.TankListFragment;

import touch.ItemTouchHelper;

public final class PendingTankAction extends ItemTouchHelper.Callback {
    public final TankListFragment fragment;

    public PendingTankAction(TankListFragment tankListFragment) {
        this.fragment = tankListFragment;
        this.mCachedMaxScrollSpeed = -1;
    }

    // A swiped row asks before its tank is deleted; leaving the dialog unanswered puts it back.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder) {
        // The tag holds the id that onBindViewHolder wrote for the row shown now, so it matches
        // the swiped tank.
        int tankId = (Integer) ((TankViewHolder) viewHolder).detailImageView.getTag(R.id.key_tank_id);
        new AlertDialog.Builder(this.fragment.requireContext())
                .setMessage(R.string.delete_tank)
                .setPositiveButton(R.string.yes, new DeleteTankListener(this, tankId))
                .setNegativeButton(R.string.no, new RefreshListListener(this))
                .setOnCancelListener(dialog -> this.fragment.adapter.notifyDataSetChanged())
                .show();
    }
}
