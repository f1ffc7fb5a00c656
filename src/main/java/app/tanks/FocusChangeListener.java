/*
 * Routes one focus-change callback to four kinds of target, chosen by type. The target is cast to
 * the matching class on every call, so the type and target passed to the constructor must agree.
 * Types 0 and 1 change a fragment's footer, 2 animates a clear-text icon, and any other value
 * updates a dropdown icon.
 */
package app.tanks;

import android.view.View;

import com.example.fuelcalculation.AddTankFragment;
import com.example.fuelcalculation.ModifyFragment;

import textfield.ClearTextEndIconDelegate;
import textfield.DropdownMenuEndIconDelegate;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public FocusChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object source = this.target;
        switch (this.type) {
            case 0:
                AddTankFragment addTankFragment = (AddTankFragment) source;
                if (hasFocus) {
                    // Losing focus does not restore the footer; that branch
                    // does nothing.
                    addTankFragment.footerView.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    addTankFragment.getClass();
                    return;
                }
            case 1:
                ((ModifyFragment) source).footerView.setVisibility(View.VISIBLE);
                return;
            case 2:
                ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) source;
                // hasFocus is ignored here too; the icon follows shouldBeVisible() alone.
                clearTextDelegate.animateIcon(clearTextDelegate.shouldBeVisible());
                return;
            default:
                DropdownMenuEndIconDelegate dropdownDelegate = (DropdownMenuEndIconDelegate) source;
                // The new focus state is stored on the delegate before refreshIconState() is
                // called, for gain and loss alike.
                dropdownDelegate.editTextHasFocus = hasFocus;
                dropdownDelegate.refreshIconState();
                if (hasFocus) {
                    return;
                }
                // Only on focus loss are the icon unchecked and dropdownPopupDirty reset, after
                // refreshIconState().
                dropdownDelegate.setEndIconChecked(false);
                dropdownDelegate.dropdownPopupDirty = false;
                return;
        }
    }
}
