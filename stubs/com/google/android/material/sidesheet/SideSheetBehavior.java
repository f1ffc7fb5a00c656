// Stand-in for Material's SideSheetBehavior, which Material 1.4.0 lacks: the sheet's state and
// geometry fields, the delegate it settles with, setStateInternal(state), and a layout at the
// state's offset.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

import drag.ViewDragCallback;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    // The state, the hide friction, the sheet and parent widths, the parent's inner edge, the inner
    // margin and the sheet view.
    public int state = 5;
    public float hideFriction = 0.1f;
    public int childWidth;
    public int parentWidth;
    public int parentInnerEdge;
    public int innerMargin;
    public WeakReference<V> viewRef;
    public ViewDragCallback delegate;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        viewRef = new WeakReference<>(child);
        parent.onLayoutChild(child, layoutDirection);
        parentWidth = parent.getWidth();
        childWidth = child.getWidth();
        // Placed at its state's offset, as the settle does.
        moveToOffset(child, state);
        return true;
    }

    // Moves the sheet to a state's offset: expanded (3) at the max offset, any other at the min.
    public final void moveToOffset(View sheet, int state) {
        int left = state == 3 ? delegate.getMaxOffset() : delegate.getMinOffset();
        ViewCompat.offsetLeftAndRight(sheet, left - sheet.getLeft());
    }

    // Records the state; the sheet shows in every state but hidden (5).
    public final void setStateInternal(int state) {
        // This records the state and sets visibility only; Material's setStateInternal also
        // notifies its state callbacks, which this stub does not keep.
        this.state = state;
        V sheet = viewRef != null ? viewRef.get() : null;
        if (sheet != null) {
            sheet.setVisibility(state == 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
