/*
 * Checks the side sheet helpers around Material's SideSheetBehavior: SideSheetStateListener
 * applying a state, SideSheetDragCallback's offsets for the right and left edges, and
 * SideSheetSavedState through a parcel. States use the library's numbers: 1 is dragging, 3
 * expanded and 5 hidden.
 */
package com.example.fuelcalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sidesheet.SideSheetDragCallback;
import app.sidesheet.SideSheetSavedState;
import app.sidesheet.SideSheetStateListener;

@RunWith(RobolectricTestRunner.class)
public class SideSheetTest {
    @Test
    public void theStateCommandSettlesTheSheetOrRecordsTheState() {
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View sheet = new View(parent.getContext());
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        // The callback made with 1 places the sheet against the parent's right edge, as the
        // offsets below show.
        behavior.delegate = new SideSheetDragCallback(behavior, 1);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // Measured and laid out by hand to 400 by 300, so the behaviour has widths to settle with
        // and no pending layout.
        parent.layout(0, 0, 400, 300);

        assertTrue(new SideSheetStateListener(behavior, 3).applyState(sheet));
        // Expanded puts the 100-wide sheet flush right: 400 − 100 = 300.
        assertEquals(300, sheet.getLeft());
        assertEquals(3, behavior.state);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        new SideSheetStateListener(behavior, 5).applyState(sheet);
        // Hidden moves the sheet fully past the right edge, to 400, and makes it invisible.
        assertEquals(400, sheet.getLeft());
        assertEquals(View.INVISIBLE, sheet.getVisibility());

        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> new SideSheetStateListener(behavior, 1).applyState(sheet));
        // Dragging can only come from touch, so applying it is refused with this message.
        assertEquals("STATE_DRAGGING should not be set externally.", refused.getMessage());
        SideSheetBehavior<View> unlaid = new SideSheetBehavior<>();
        // A behaviour that never saw a layout just records the state and moves nothing.
        new SideSheetStateListener(unlaid, 3).applyState(sheet);
        assertEquals(3, unlaid.state);
    }

    @Test
    public void aPendingLayoutPostsTheSettleAndLaterLayoutsKeepIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View sheet = new View(activity);
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        behavior.delegate = new SideSheetDragCallback(behavior, 1);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        activity.setContentView(parent);
        Screens.idle();
        parent.requestLayout();
        // With a layout pending, the settle is posted, so the state stays at the starting hidden 5
        // until the looper runs.
        new SideSheetStateListener(behavior, 3).applyState(sheet);
        assertEquals(5, behavior.state);
        Screens.idle();
        assertEquals(3, behavior.state);
        assertEquals(parent.getWidth() - 100, sheet.getLeft());
        // A layout after the settle keeps the expanded offset instead of resetting the sheet.
        parent.requestLayout();
        Screens.idle();
        assertEquals(parent.getWidth() - 100, sheet.getLeft());
    }

    @Test
    public void theSavedStateKeepsStateAndSuperStateThroughAParcel() {
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        behavior.state = 3;
        Parcel parcel = Parcel.obtain();
        new SideSheetSavedState(behavior).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The parcel is rewound to 0 before reading, or createFromParcel would start past the
        // written data.
        SideSheetSavedState restored = SideSheetSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(3, restored.state);
        assertSame(AbsSavedState.EMPTY_STATE, restored.getSuperState());
        parcel.recycle();
    }

    @Test
    public void theRightEdgeGeometryComesFromTheParentWidth() {
        SideSheetDragCallback right = new SideSheetDragCallback(behavior(), 1);
        // On the right edge the open offset is 400 − 100 − 10 = 290 and the closed one is the
        // parent width, 400. 345 lies halfway, since (400 − 345) / (400 − 290) = 0.5, and a
        // negative velocity flings toward the end.
        assertEquals(290, right.getMaxOffset());
        assertEquals(400, right.getMinOffset());
        assertEquals(0.5f, right.computeFraction(345), 1e-6f);
        assertTrue(right.isFlingTowardEnd(-1));
        ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(100, 100);
        // The margin comes from the parent width and the offset: 400 − 350 = 50.
        right.setMarginForOffset(margins, 350, 0);
        assertEquals(50, right.getMargin(margins));
        assertEquals(0, right.getDirection());
    }

    @Test
    public void theLeftEdgeGeometryComesFromTheSheetWidth() {
        SideSheetDragCallback left = new SideSheetDragCallback(behavior(), 0);
        // On the left edge the sheet is open at the inner margin 10 and closed at −(100 + 10) =
        // −110. −50 is halfway, since (−50 + 110) / (10 + 110) = 0.5. The start offset is −100,
        // one sheet width off screen.
        assertEquals(10, left.getMaxOffset());
        assertEquals(-110, left.getMinOffset());
        assertEquals(0.5f, left.computeFraction(-50), 1e-6f);
        assertEquals(-100, left.getStartOffset());
        assertTrue(left.isFlingTowardEnd(1));
        ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(100, 100);
        // Here the margin equals the third argument, −20.
        left.setMarginForOffset(margins, 350, -20);
        assertEquals(-20, left.getMargin(margins));
        assertEquals(1, left.getDirection());
    }

    /** Sheet 100 wide in a parent 400 wide, inner margin 10. */
    private static SideSheetBehavior<View> behavior() {
        // Widths are set by hand, so the geometry tests need no layout.
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        behavior.childWidth = 100;
        behavior.parentWidth = 400;
        behavior.innerMargin = 10;
        return behavior;
    }
}
