/*
 * Moves a side sheet to a requested state. States 1 and 2 are refused with an exception. With a
 * live view in behavior.viewRef, a SettleRunnable settles the sheet, either posted to the view
 * when a layout is pending or run at once; otherwise the state is set directly. Every path that
 * does not throw returns true.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import settle.SettleRunnable;

import listeners.StateChangeListener;

public final class SideSheetStateListener implements StateChangeListener {
  public final SideSheetBehavior<?> behavior;

  public final int state;

  public SideSheetStateListener(SideSheetBehavior<?> sheetBehavior, int mode) {
    this.behavior = sheetBehavior;
    this.state = mode;
  }

  @Override
  public final boolean applyState(View child) {
    if (this.state == 1 || this.state == 2) {
      throw new IllegalArgumentException(
          "STATE_" + ((this.state == 1) ? "DRAGGING" : "SETTLING") + " should not be set externally.");
    }

    if (this.behavior.viewRef != null && this.behavior.viewRef.get() != null) {
      // The child argument is replaced by the view held in behavior.viewRef.
      child = (View)this.behavior.viewRef.get();

      Runnable settleRunnable = new SettleRunnable(this.behavior, this.state, 1);

      final ViewParent parent = child.getParent();

      // Wait for a pending layout pass before settling
      if (parent != null && parent.isLayoutRequested() && child.isAttachedToWindow()) {
        // Posting runs the settle on the view's message queue, after the requested layout has been
        // done.
        child.post(settleRunnable);
      } else {
        settleRunnable.run();
      }

      return true;
    }

    // Used only when behavior.viewRef holds no view.
    behavior.setStateInternal(this.state);

    return true;
  }
}
