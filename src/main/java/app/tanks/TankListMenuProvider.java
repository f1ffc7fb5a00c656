/*
 * Inflates the tank list's options menu and routes its items. The add-tank and trim items are
 * matched by id, and every other item goes to the total screen.
 */
package app.tanks;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.example.fuelcalculation.R;
import com.example.fuelcalculation.TankListFragment;

import navigation.NavController;
import navigation.Navigation;

public final class TankListMenuProvider implements MenuProvider {
    public final TankListFragment fragment;

    public TankListMenuProvider(TankListFragment tankListFragment) {
        this.fragment = tankListFragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // onMenuItemSelected handles the item ids from list_menu1.
        menuInflater.inflate(R.menu.list_menu1, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // The controller is looked up from the fragment's host on each selection.
        NavController navController = Navigation.findNavController(this.fragment.host);
        if (menuItem.getItemId() == R.id.list_menu_add_tank) {
            navController.navigate(R.id.action_tankListFragment_to_addTankFragment, null);
            return true;
        }
        if (menuItem.getItemId() == R.id.list_menu_modify_list_trim) {
            navController.navigate(R.id.action_tankListFragment_to_trimHeelFragment, null);
            return true;
        }
        // Any id not matched above ends up here, and the method always reports the item as
        // handled.
        navController.navigate(R.id.action_tankListFragment_to_totalFragment, null);
        return true;
    }
}
