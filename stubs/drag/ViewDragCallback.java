// Stand-in for Material's side sheet delegate: the edge geometry a side sheet settles and drags
// with (app.sidesheet.SideSheetDragCallback gives both edges).
package drag;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewDragCallback {
    public abstract boolean isFlingTowardEnd(float velocityX);

    public abstract float computeFraction(int leftOffset);

    public abstract boolean isPastSettleThreshold(View pressedChild);

    public abstract boolean isHorizontalFling(float xVelocity, float yVelocity);

    public abstract int getMaxOffset();

    public abstract int getParentEdge(CoordinatorLayout parentView);

    public abstract boolean isDraggedPastHalf(View capturedChild, float draggingVelocity);

    public abstract int getViewEdgeOffset(View child);

    public abstract int getDirection();

    public abstract void setMarginForOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int left, int offset);

    public abstract int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getStartOffset();

    public abstract int getEdgeOffset();

    public abstract int getMinOffset();
}
