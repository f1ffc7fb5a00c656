/*
 * Sends the user from the totals screen back to the tank list when a click arrives and kind is 2;
 * any other kind does nothing here.
 */
package app.tanks;

import android.view.View;

import com.example.fuelcalculation.R;

import fragment.BaseFragment;
import navigation.Navigation;

/**
 * A click listener picked by kind; kind 2 takes the totals screen back to the tank list.
 */
public final class TotalClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TotalClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 2) {
            // target must be a BaseFragment for this cast; its host finds the navigation
            // controller that runs the totals-to-list action.
            Navigation.findNavController(((BaseFragment) this.target).host).navigate(R.id.action_totalFragment_to_tankListFragment, null);
        }
    }
}
