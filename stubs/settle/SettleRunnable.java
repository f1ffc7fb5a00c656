// Stand-in for Material's side sheet settle runnable: kind 1 moves the sheet to the delegate's
// offset for the state (expanded 3: max offset, hidden 5: min offset) and records the state.
package settle;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final SideSheetBehavior<?> behavior;
    public final int state;
    public final int kind;

    public SettleRunnable(SideSheetBehavior<?> behavior, int state, int kind) {
        this.behavior = behavior;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The sheet jumps straight to the offset; Material's settle animates there through its
            // drag helper.
            behavior.moveToOffset(behavior.viewRef.get(), state);
            behavior.setStateInternal(state);
        }
    }
}
