/*
 * Handles clicks on the tank detail screen. Kind 0 navigates to the modify screen and hands over
 * the fragment's arguments bundle; any other kind returns to the tank list with no arguments.
 */
package app.tanks;

import android.view.View;

import com.example.fuelcalculation.R;
import com.example.fuelcalculation.detailFragment;

public final class DetailClickListener implements View.OnClickListener {
    // 0: open modify screen, other: back to tank list
    public final int kind;
    public final detailFragment fragment;

    public DetailClickListener(detailFragment fragment, int m) {
        this.kind = m;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                fragment.navController.navigate(R.id.action_detailFragment_to_modifyFragment, fragment.arguments);

                break;

            default:
                fragment.navController.navigate(R.id.action_detailFragment_to_tankListFragment, null);

                break;
        }
    }
}
