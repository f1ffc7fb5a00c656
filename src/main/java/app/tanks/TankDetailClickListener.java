/*
 * Opens the detail screen for the tank whose detail icon was tapped, passing its id in a bundle.
 */
package app.tanks;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.fuelcalculation.R;

import activity.ComponentHost;
import navigation.Navigation;

public final class TankDetailClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final TankListAdapter adapter;

    public TankDetailClickListener(TankListAdapter tankListAdapter, ImageView imageView) {
        this.adapter = tankListAdapter;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The key is the resource id written as a decimal string, so the detail screen must read
        // the same string.
        String key = String.valueOf(R.id.key_tank_id);
        // The tag is rewritten on every bind in onBindViewHolder, so it holds the id of the row
        // shown now.
        int intValue = ((Integer) this.imageView.getTag(R.id.key_tank_id)).intValue();
        bundle.putInt(key, intValue);
        // The adapter's view context is cast to ComponentHost to find the navigation controller.
        Navigation.findNavController((ComponentHost) this.adapter.view.getContext()).navigate(R.id.action_tankListFragment_to_detailFragment, bundle);
    }
}
