// Stand-in for Material's SideSheetBehavior, which Material 1.4.0 lacks: the sheet's state and
// geometry fields, the delegate it settles with, r(state), and a layout at the state's offset.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

import drag.ViewDragCallback;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    // h state, k hide friction, l sheet width, m parent width, n parent inner edge, o inner margin,
    // p the sheet view.
    public int h = 5;
    public float k = 0.1f;
    public int l;
    public int m;
    public int n;
    public int o;
    public WeakReference<V> p;
    public ViewDragCallback delegate;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        p = new WeakReference<>(child);
        parent.onLayoutChild(child, layoutDirection);
        m = parent.getWidth();
        l = child.getWidth();
        // Placed at its state's offset, as the settle does: expanded (3) max, else min.
        int left = h == 3 ? delegate.getMaxOffset() : delegate.getMinOffset();
        ViewCompat.offsetLeftAndRight(child, left - child.getLeft());
        return true;
    }

    // Records the state; the sheet shows in every state but hidden (5).
    public final void r(int state) {
        h = state;
        V sheet = p != null ? p.get() : null;
        if (sheet != null) {
            sheet.setVisibility(state == 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
