package app.tanks;

import android.content.DialogInterface;

/**
 * Deletes nothing; it only calls notifyDataSetChanged() on the fragment's current adapter.
 */
public final class RefreshListListener implements DialogInterface.OnClickListener {
    public final PendingTankAction action;

    public RefreshListListener(PendingTankAction pendingTankAction) {
        this.action = pendingTankAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.action.fragment.adapter.notifyDataSetChanged();
    }
}
