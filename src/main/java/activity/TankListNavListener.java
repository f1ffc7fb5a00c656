/*
 * Answers a bottom bar selection by rebuilding the tank list for that group: the item id is saved
 * on the fragment, becomes the new adapter's group key, and that adapter replaces the old one in
 * the RecyclerView.
 */
package activity;

import android.view.MenuItem;

import com.example.fuelcalculation.TankListFragment;
import com.google.android.material.navigation.NavigationBarView;

import app.tanks.TankListAdapter;

/**
 * Shows the oil group of the chosen bottom bar item, and keeps its id in the fragment.
 */
public final class TankListNavListener implements NavigationBarView.OnItemSelectedListener {
    public final TankListFragment fragment;

    public TankListNavListener(TankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The choice is kept on the fragment rather than only in the adapter, and TankListTest
        // finds it still set after a trip to the totals screen.
        fragment.selectedItemId = item.getItemId();
        fragment.adapter = new TankListAdapter(item.getItemId(), fragment.requireView(), fragment.requireHost());
        fragment.recyclerView.setAdapter(fragment.adapter);
        return true;
    }
}
