// Stand-in for ItemTouchHelper's gesture listener; the swipe-only helper starts no drag on a long
// press.
package touch;

import android.view.GestureDetector;

/**
 * There is no onLongPress here, so no drag starts, unlike ItemTouchHelper's listener.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ItemTouchHelper helper;
    public boolean mShouldReactToLongPress = true;

    public GestureListener(ItemTouchHelper helper) {
        this.helper = helper;
    }
}
