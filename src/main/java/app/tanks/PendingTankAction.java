package app.tanks;

import com.example.fuelcalculation.TankListFragment;

import m1.u_2;

/**
 * Carries the fragment so the dialog listeners can reach its adapter and database.
 */
public final class PendingTankAction extends u_2 {
    public final TankListFragment fragment;

    public PendingTankAction(TankListFragment tankListFragment) {
        this.fragment = tankListFragment;
        this.a = -1;
    }
}
