/*
 * Supplies the edge-specific geometry for dragging a side sheet, with every override switching on
 * mode: 0 takes the left-edge formulas and any other value the right-edge ones. Results are
 * computed from the behavior's parentWidth, childWidth, innerMargin and parentInnerEdge at call
 * time, so they follow whatever those fields hold when asked. computeFraction, getStartOffset and
 * isPastSettleThreshold build on getMinOffset and getMaxOffset, so changing either of those shifts
 * them too. setMarginForOffset and getMargin write and read the same margin side for a mode.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import drag.ViewDragCallback;

// mode 0: sheet anchored on the left edge, otherwise on the right edge
public final class SideSheetDragCallback extends ViewDragCallback {
  public final int mode;
  public final SideSheetBehavior<?> behavior;

  public SideSheetDragCallback(SideSheetBehavior<?> sheetBehavior, int m) {
    this.mode = m;
    this.behavior = sheetBehavior;
  }

  @Override
  public final boolean isFlingTowardEnd(float velocityX) {
    boolean bool;

    switch (this.mode) {
      case 0:
       // Left mode counts positive velocity as toward the end and right mode negative velocity;
       // zero velocity is never toward the end in either mode.
       bool = velocityX > 0.0F;

       break;

      default:
       bool = velocityX < 0.0F;
    }

    return bool;
  }

  @Override
  public final float computeFraction(int leftOffset) {
    float f1;
    float f2;

    switch (this.mode) {
      case 0:
        f1 = getMinOffset();

        // Example: childWidth 300, innerMargin 16, parentInnerEdge 0 give min -316 and max 16, so
        // leftOffset -150 yields 166 / 332 = 0.5. The result is not clamped, so offsets outside
        // min..max fall outside 0..1.
        f2 = (leftOffset - f1) / (getMaxOffset() - f1);

        break;

      default:
        f1 = this.behavior.parentWidth;

        // Example: parentWidth 1080, childWidth 300, innerMargin 16 give max 764, so leftOffset
        // 1080 yields 0 and 764 yields 1; getMinOffset is not used here.
        f2 = (f1 - leftOffset) / (f1 - getMaxOffset());
    }

    return f2;
  }

  @Override
  public final boolean isPastSettleThreshold(View pressedChild) {
    int left, viewEdgeOffset;

    boolean bool;

    switch (this.mode) {
      case 0:
        bool = pressedChild.getRight() < (getMaxOffset() - getMinOffset()) / 2;

        break;

      default:
        left = pressedChild.getLeft();

        viewEdgeOffset = this.behavior.parentWidth;

        // The threshold is the midpoint between getMaxOffset() and behavior.parentWidth.
        bool = left > (getMaxOffset() + viewEdgeOffset) / 2;
    }

    return bool;
  }

  @Override
  public final boolean isHorizontalFling(float xVelocity, float yVelocity) {
    boolean bool;

    switch (this.mode) {
      case 0:
        // Both modes share the same test: the horizontal speed must exceed the vertical speed and
        // 500, so equal speeds never count as horizontal.
        bool = Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;

        break;

      default:
        bool = Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
    }

    return bool;
  }

  @Override
  public final int getMaxOffset() {
    int n, maxOffset;

    switch (this.mode) {
      case 0:
        maxOffset = this.behavior.parentInnerEdge;

        // Math.max keeps the result at 0 or above even when parentInnerEdge plus innerMargin is
        // negative.
        n = Math.max(0, maxOffset + this.behavior.innerMargin);

        break;

      default:
        maxOffset = this.behavior.parentWidth;

        // Example: 1080 - 300 - 16 = 764; a child wider than the parent clamps to 0.
        n = Math.max(0, maxOffset - this.behavior.childWidth - this.behavior.innerMargin);
    }

   return n;
  }

  @Override
  public final int getParentEdge(CoordinatorLayout mParentView) {
    int edgeOfParent;

    switch (this.mode) {
      case 0:
        // View.getLeft and getRight are relative to the layout's own parent, not to the screen.
        edgeOfParent = mParentView.getLeft();

        break;

      default:
        edgeOfParent = mParentView.getRight();
    }

   return edgeOfParent;
 }

 @Override
  public final boolean isDraggedPastHalf(View capturedChild, float draggingVelocity) {
    float viewEdgeOffset;

    boolean bool;

    switch (this.mode) {
      case 0:
        // The edge is projected forward by the velocity scaled by hideFriction, and its absolute
        // value is compared with 0.5.
        viewEdgeOffset = Math.abs(capturedChild.getLeft() + draggingVelocity * this.behavior.hideFriction);

        this.behavior.getClass();

        bool = viewEdgeOffset > 0.5F;

        break;

      default:
        viewEdgeOffset = Math.abs(capturedChild.getRight() + draggingVelocity * this.behavior.hideFriction);

        this.behavior.getClass();

        bool = viewEdgeOffset > 0.5F;
    }

   return bool;
  }

  @Override
  public final int getViewEdgeOffset(View child) {
    int left, viewEdgeOffset;

    switch (this.mode) {
      case 0:
        left = child.getRight();

        viewEdgeOffset = this.behavior.innerMargin;

        break;

      default:
        left = child.getLeft();

        viewEdgeOffset = -this.behavior.innerMargin;
    }

   // Mode 0 uses the right edge plus innerMargin; the other mode uses the left edge minus it.
   return left + viewEdgeOffset;
  }

  @Override
  public final int getDirection() {
    int direction;

    switch (this.mode) {
      case 0:
        // Left mode reports direction 1 and every other mode 0.
        direction = 1;

        break;

      default:
        direction = 0;
    }

   return direction;
  }

  @Override
  public final void setMarginForOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int left, int offset) {
    switch (this.mode) {
      case 0:
        // Margins change only while left does not exceed behavior.parentWidth. In the right-edge
        // mode the margin is the gap from left up to parentWidth.
        if (left <= this.behavior.parentWidth) {
          marginLayoutParams.leftMargin = offset;
        }

        break;

      default:
        if (left <= this.behavior.parentWidth)
          marginLayoutParams.rightMargin = this.behavior.parentWidth - left;
   }

  }

  @Override
  public final int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
    int leftMargin;

    switch (this.mode) {
      case 0:
        // Returns the same side that setMarginForOffset writes for this mode.
        leftMargin = marginLayoutParams.leftMargin;

        break;

      default:
        leftMargin = marginLayoutParams.rightMargin;
    }

    return leftMargin;
  }

  @Override
  public final int getStartOffset() {
    int startOffset;

    switch (this.mode) {
      case 0:
        // Left mode starts with the sheet's right edge at x 0; right mode starts at the open
        // position from getMaxOffset.
        startOffset = -this.behavior.childWidth;

        break;

      default:
        startOffset = getMaxOffset();
    }

    return startOffset;
  }

  @Override
  public final int getEdgeOffset() {
    int edgeOffset;

    switch (this.mode) {
      case 0:
        edgeOffset = this.behavior.innerMargin;

        break;

      default:
        // Left mode returns the margin itself, right mode the full parent width.
        edgeOffset = this.behavior.parentWidth;
    }

    return edgeOffset;
  }

  @Override
  public final int getMinOffset() {
    int n, m;

    switch (this.mode) {
      case 0:
        // In right mode the minimum is parentWidth, which exceeds getMaxOffset, so min and max are
        // not ordered the same way in both modes.
        m = -this.behavior.childWidth - this.behavior.innerMargin;

        n = m;

        break;

      default:
        n = this.behavior.parentWidth;
    }

   return n;
  }
}
